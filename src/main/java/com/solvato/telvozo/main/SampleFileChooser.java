/*
 * Platform file chooser that also builds one-entry filter lists for audio and image files. The
 * filter descriptions are taken from configuration when the class is first initialised.
 */
package com.solvato.telvozo.main;

import java.awt.Window;
import java.io.File;
import java.util.AbstractSet;

import telvozo.Config;
import telvozo.ExtensionFilterSpec;
import telvozo.PlatformFileChooser;

import com.solvato.model.licensing.AudioEngine;

public class SampleFileChooser extends PlatformFileChooser {

	/**
	 * The English defaults are overwritten in the static block by configuration strings, and the
	 * setters can overwrite them again later.
	 */
	public static String audioFilesDescription = "Supported Audio Files";
	public static String imageFilesDescription = "Supported Image Files";
	static {
		audioFilesDescription = Config.getInstance().getString("fileChooser/message[@id='supported_audio_files']");
		imageFilesDescription = Config.getInstance().getString("fileChooser/message[@id='supported_image_files']");
		// allFilesLabel is not declared here, so it is inherited from PlatformFileChooser.
		allFilesLabel = Config.getInstance().getString("fileChooser/message[@id='all_files']");
	}
	
	public static void setAudioFilesDescription(String audioFilesDescription) {
		SampleFileChooser.audioFilesDescription = audioFilesDescription;
	}

	public static void setImageFilesDescription(String imageFilesDescription) {
		SampleFileChooser.imageFilesDescription = imageFilesDescription;
	}

	public SampleFileChooser(Window parentWindow, File initialDir, boolean dirOnly, boolean singleSelection) {
		super(parentWindow, initialDir, dirOnly, singleSelection);
	}
	
	/**
	 * Uses the same fixed extensions, png, jpeg, jpg, gif and bmp, that SampleFileTransferHandler
	 * accepts as images.
	 */
	public static ExtensionFilterSpec[] getImageFilters() {
		ExtensionFilterSpec imageFilter = new ExtensionFilterSpec(imageFilesDescription, "png", "jpeg", "jpg", "gif", "bmp");
		ExtensionFilterSpec[] filters = new ExtensionFilterSpec[] {imageFilter};
		return filters;
	}



	public static ExtensionFilterSpec[] getAudioFilters() {
		// The audio engine is asked for its extensions on each call. Copying them into a String
		// array requires every element to be a String.
		AbstractSet formats = AudioEngine.getSupportedFiles();
		ExtensionFilterSpec audioFilter = new ExtensionFilterSpec(audioFilesDescription, (String[])formats.toArray(new String[formats.size()]));
		ExtensionFilterSpec[] filters = new ExtensionFilterSpec[] {audioFilter};
		return filters;
	}

	
}

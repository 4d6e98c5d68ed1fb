/*
 * Singleton that drives recording through an AudioEngine: it creates the engine, opens a mixdown
 * output file built from preferences, and on stop can load that file into a target sample slot. A
 * Swing timer feeding TimerTick reads the shared startTime, recording flag, recorder and listener
 * to update the elapsed-time label and waveform view. Callers must set the display and waveform
 * listener before calling stop.
 */
package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.io.File;
import java.nio.IntBuffer;
import java.util.logging.Logger;

import javax.swing.Timer;

import telvozo.AntialiasedLabel;
import telvozo.AudioPlayer;

public class RecordingController {
	
	private static RecordingController instance;
	private SystemPreferences preferences;
	
	boolean recording = false;
	long startTime;
	private Timer elapsedTimer;
	private AntialiasedLabel display;
	
	AudioEngine recorder;
	WaveformView listener;
	
	private SampleBankSlot targetSlot;
	
	private Logger logger = Logger.getLogger(getClass().getName());
	private int recordDevice = 0;
	private String outputName;
	
	private File outputFile;
	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized RecordingController getInstance() {
		if (instance == null)
			instance = new RecordingController();
		return instance;
	}

	private RecordingController() {
		preferences = SystemPreferences.getInstance();
		
		// The timer fires every 55 ms once it is started or restarted.
		elapsedTimer = new Timer(55, new TimerTick(this));
		createRecorder(4);
		
		if (recorder != null) {
			recorder.setBitDepth(0);
			recorder.setCueIndex(0);
		}
	}
	
	public void start(){
		
		// Reapplies the device from preferences before the timer resumes feeding the waveform
		// view.
		if (recorder != null && !recorder.isClosed()){
			setRecordDevice( preferences.getRecordDevice() );
			
			recorder.getBufferedFrames();
			
			elapsedTimer.restart();
		}
	}
	
	public boolean startMixdown(){
		// Set before opening so the timer measures elapsed time from this call.
		recording = true;
		startTime = System.currentTimeMillis();
		
		String targetPath = preferences.getMixRecordingOutputDirectory();
		File targetFile = new File(targetPath);
		if (targetFile.exists()){
			// ok
		} else {
			targetFile.mkdir();
		}
		
		targetPath = targetFile.getAbsolutePath();
		
		String outputName = preferences.getMixRecordingOutputName();
		// The file name comes from preferences, not from the outputName field.
		targetPath = targetPath.concat(File.separator).concat(outputName); 
		
		targetFile = new File(targetPath);
		
		if (recorder != null && recorder.openSource(
				targetFile.getAbsolutePath(),
				preferences.getMixRecordingOutputFormat().getId(),
				preferences.getMixRecordingOutputBitrate(preferences.getMixRecordingOutputFormat())
				)
		){
			
			// Kept only on success, because saveToSlot needs it.
			this.outputFile = targetFile;
			
			elapsedTimer.restart();
			recorder.isRecording();
			
			return true;
		} else {
			System.out.println("MixdownStart fehlgeschlagen");
			return false;
		}
	}
	
	public void stop(boolean takeit){
	
		if (recorder != null){
			recorder.dispose();
			recorder.isFinished();
		}
				
		recording = false;
		listener.updateBuffer((IntBuffer)null);
		display.setText("00:00");
		
		if (takeit) {
			saveToSlot();
		}
		
		start();
	}
	
	public void stopTimer() {
		if (elapsedTimer != null)
			elapsedTimer.stop();
	}
	
	/**
	 * Does nothing unless a target slot was set and a mixdown opened successfully; otherwise the
	 * slot is pointed at the recorded file's absolute path and reloaded.
	 */
	private void saveToSlot() {
		if (targetSlot == null || this.outputFile == null) {
			return;
		}
		
		SystemPreferences.getInstance().setLastSampleFile(this.outputFile);
		
		targetSlot.setSampleFile(this.outputFile.getAbsolutePath());
		SampleBankManager.getInstance().loadSlot(targetSlot);
	}

	public AntialiasedLabel getDisplay() {
		return display;
	}

	public void setDisplay(AntialiasedLabel display) {
		this.display = display;
	}

	public AudioPlayer createRecorder(int type) {
		recorder = null;
		
		// Construction exceptions are swallowed, leaving recorder null; callers in this class
		// check for null.
		try {
			recorder = new AudioEngine(type);
		} catch(Exception e) {
		}
		
		if (recorder != null) {
			setRecordDevice(preferences.getRecordDevice());
			recorder.setBitDepth(0);
		}
		return recorder;
	}
	
	public void setRecordDevice(int deviceNum){
		recordDevice = deviceNum;
		if (recorder == null) {
			return;
		}
		recorder.setPriority(preferences.getSoundcard());
		recorder.measureDuration("record://" + deviceNum);
	}

	public AudioEngine getRecorder() {
		if (recorder == null) {
			// Retries creation lazily, so this can still return null.
			createRecorder(4);
		}
		return recorder;
	}

	public void setListener(WaveformView waveFormComponent) {
		this.listener = waveFormComponent;
	}
	
	/** Sets the record volume; the given value is scaled by 100. */
	public void setVolume(int volume) {
		if (recorder == null)
			return;
		// Example: 5 becomes an offset of 500.
		recorder.setOffset(volume * 100);
	}

	public void setTargetSlot(SampleBankSlot slot) {
		this.targetSlot = slot;
		
	}
	
	public String getOutputName() {
		return outputName;
	}

	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}

	public boolean isRecording() {
		if (recorder != null && recording)
			return true;
		else
			return false;
	}
	
}

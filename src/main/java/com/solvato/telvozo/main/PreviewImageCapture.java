/*
 * Run through invokeAndWait by PreviewImageWorker, it snapshots the sampler grid and puts the
 * image in slot 0 of the shared array.
 */
package com.solvato.telvozo.main;

import java.awt.image.BufferedImage;

import telvozo.ImageUtils;

class PreviewImageCapture implements Runnable {

	final BufferedImage[] images;
	final PreviewImageWorker worker;
	
	PreviewImageCapture(PreviewImageWorker worker, BufferedImage[] images) {
		this.worker = worker;
		this.images = images;
	}
	

	@Override
	public void run() {
		BufferedImage shot = ImageUtils.snapshotComponent(worker.owner.getSamplerGrid(), false);
		images[0]= shot;
	}

}

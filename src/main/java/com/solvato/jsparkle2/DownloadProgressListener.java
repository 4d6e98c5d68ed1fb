/*
 * Turns the download task's property events into dialog updates. "progress" and
 * "download_progress" move the bar and the size label, "length" leaves indeterminate mode once the
 * size is known, and the DONE state picks the next step from the app's install type.
 */
package com.solvato.jsparkle2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingWorker;

class DownloadProgressListener implements PropertyChangeListener {

	final DownloadDialog dialog;

	DownloadProgressListener(DownloadDialog d) {
		dialog = d;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("progress")) {

			int progress = (Integer) evt.getNewValue();

			dialog.progressBar.setValue(progress);

		}
		else if (evt.getPropertyName().equals("state"))
		{
			if(evt.getNewValue().equals(SwingWorker.StateValue.DONE))
			{
				// A cancelled task gets no further handling here.
				if(dialog.downloadTask.isCancelled())
				{
					return;
				}
				// Anything other than Boolean.TRUE, including null, counts as a failed download.
				if(!Boolean.TRUE.equals(dialog.downloadTask.getResult()))
				{
					dialog.showDownloadFailed();
				}
				else if(dialog.app.getType().equals(InstallType.TYPE_ZIP_INSTALLER))
				{
					dialog.unzipInBackground(dialog.downloadTask.getFile());
				}
				else if(dialog.app.getType().equals(InstallType.TYPE_ZIP_APP))
				{
					// Unpacked next to the local file, then the local file is launched as installer
					dialog.app.setInstallDir(dialog.app.getLocalFile());
					dialog.unzipInBackground(dialog.downloadTask.getFile());
				}
				else if(dialog.app.getType().equals(InstallType.TYPE_APP))
				{
					dialog.showReadyToInstall();
				}
				else if(dialog.app.getType().equals(InstallType.TYPE_INSTALLER))
				{
					// The downloaded file itself becomes the installer that runInstall launches.
					dialog.app.setInstallDir(dialog.downloadTask.getFile());
					dialog.showReadyToInstall();
				}
				
				
			}
		}
		else if (evt.getPropertyName().equals("length")) {
			Long value = (Long)evt.getNewValue();
			if(value != null)
			{
				// Only a length of 0 or more switches the bar to determinate; -1 or null keeps it
				// indeterminate.
				if(value > -1)
				{
					dialog.progressBar.setIndeterminate(false);
				}
			}
			
		}
		else if (evt.getPropertyName().equals("download_progress"))
		{
		    DownloadProgress progress =(DownloadProgress)evt.getNewValue();
			dialog.updateDownloadProgress(progress);
		}
	}

}

/*
 * Defines a public type constructed from a MixRecordingPanel, keeping no fields.
 */
package com.solvato.telvozo.main;

import telvozo.MixRecordingPanel;

public class MixRecordingPanelWrapper {
	
	public MixRecordingPanelWrapper(MixRecordingPanel recordingPanel) {

	
	}
}

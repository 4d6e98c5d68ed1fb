/*
 * Shows the progress and outcome of an update check for the app described by an UpdateChecker. The
 * constructor builds and displays the dialog, and showChecking, showUpToDate and showError switch
 * it between states. Each state rewrites the labels, swaps the single button's listener and
 * repacks the dialog, since the text lengths change.
 */
package com.solvato.jsparkle2;

import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import telvozo.AntialiasedLabel;
import telvozo.BaseDialog;
import telvozo.MainFrames;
import telvozo.MultiFireButton;
import telvozo.ValueSlider;

public class UpdateCheckDialog extends BaseDialog {

	private AntialiasedLabel statusLabel;
	private AntialiasedLabel extraLabel;
	private MultiFireButton cancelButton;

	private UpdateChecker updateInfo;

	private ValueSlider progressBar;

	private AntialiasedLabel detailLabel;

	public UpdateCheckDialog(UpdateChecker updateChecker) {
		super((Window) MainFrames.getMainWindow());
		this.updateInfo = updateChecker;

		buildUi();

		pack();
		setLocationRelativeTo(null);
		setVisible(true);

	}

	/**
	 * Left empty; the button listeners dispose the dialog instead.
	 */
	@Override
	public void cancel() {

	}

	@Override
	public void ok() {

	}

	private void buildUi() {
		JLabel iconLabel = new JLabel(updateInfo.getIcon());

		this.statusLabel = new AntialiasedLabel("Aktualisierung laden...");
		this.statusLabel.setFont(statusLabel.getFont().deriveFont(Font.BOLD,
				(float) 13));

		this.extraLabel = new AntialiasedLabel();
		
		this.detailLabel = new AntialiasedLabel();
		this.detailLabel.setFont(detailLabel.getFont().deriveFont(Font.PLAIN,
				(float) 11));
		// Hidden until a result is shown. It shares cell 1 1 with the progress bar, and hidemode 2
		// gives the hidden one no space, so the two take turns in the same place.
		this.detailLabel.setVisible(false);

		cancelButton = new MultiFireButton("Abbrechen");

		progressBar = new ValueSlider(0, 100);

		MigLayout migLayout = new MigLayout(
				"ins 20, w :430:, hidemode 2", "[][]push[]",
				"[top][][]20:push");
		setLayout(migLayout);

		add(iconLabel,
				"spany 3,top, gapright 20");

		add(statusLabel, "span 2");

		add(progressBar, "cell 1 1,grow, span 2, gaptop 3");
		add(detailLabel, "cell 1 1,grow, span 2, gaptop 6, gapbottom 20, gapleft 0");

		add(extraLabel, "newline, skip 1, gapright 20");

		add(cancelButton, "");

	}

	/**
	 * Removes all registered ActionListeners from the given AbstractButton
	 * 
	 * @param button
	 */
	private static void removeAllActionListeners(JButton button) {
		// Clears every listener so that the next addActionListener leaves the button with a single
		// action.
		ActionListener[] listeners = button.getActionListeners();
		if (listeners != null) {
			for (ActionListener listener : listeners) {
				button.removeActionListener(listener);
			}
		}
	}

	public void showChecking() {
		progressBar.setIndeterminate(true);
		this.statusLabel.setText("Nach Aktualisierung suchen ...");
		this.detailLabel.setVisible(false);

		removeAllActionListeners(this.cancelButton);
		this.cancelButton.setText("Abbrechen");
		// IgnoreActionListener does nothing, so the button has no effect while checking.
		this.cancelButton.addActionListener(new IgnoreActionListener(this));
		
		this.extraLabel.setVisible(false);
		pack();

	}

	public void showUpToDate() {
		progressBar.setIndeterminate(false);
		this.progressBar.setVisible(false);
		this.statusLabel.setText("Sie sind auf dem neuesten Stand!");
		// For example, app name "MyApp" and version "2.1" give "MyApp 2.1 ist die aktuellste
		// Version."; both values come from the UpdateChecker passed to the constructor.
		this.detailLabel.setText(String.format("<html>%s %s ist die aktuellste Version.</html>", updateInfo.getAppName(), updateInfo.getVersion()));
		this.detailLabel.setVisible(true);
		this.cancelButton.setText("Ok");
		removeAllActionListeners(this.cancelButton);
		this.cancelButton.addActionListener(new CloseDialogListener(this));
		// pack resizes the dialog to the new texts now that the detail label has replaced the
		// progress bar.
		pack();
	}

	public void showError() {
		progressBar.setIndeterminate(false);
		this.progressBar.setVisible(false);
		this.statusLabel.setText("Aktualisierung fehlgeschlagen!");
		this.detailLabel.setText("<html>" + "Beim Abfragen der Aktualisierungsdaten ist ein Fehler aufgetreten. Bitte versuchen Sie es später erneut." + "</html>");
		this.detailLabel.setVisible(true);
		this.cancelButton.setText("Aktualisierung abbrechen");
		removeAllActionListeners(this.cancelButton);
		this.cancelButton.addActionListener(new CloseDialogOnErrorListener(this));
		pack();
	}
}

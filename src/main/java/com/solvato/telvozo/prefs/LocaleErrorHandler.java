/*
 * Receives SAX parse callbacks for LocaleXml and logs each one with the owner's logger and current
 * URL. Only recoverable errors also show a dialog, whose title and message text are read from
 * Config.
 */
package com.solvato.telvozo.prefs;

import java.util.logging.Level;

import javax.swing.JFrame;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

import telvozo.Dialogs;

class LocaleErrorHandler implements ErrorHandler {
	final LocaleXml owner;

	LocaleErrorHandler(LocaleXml localeXml) {
		this.owner=localeXml;
	}

	public void warning(SAXParseException e) {
		owner.logger.log(Level.WARNING,"XML error ("+owner.xmlUrl+")", e);
	}

	public void error(SAXParseException e)
	{
		owner.logger.log(Level.WARNING,"XML error ("+owner.xmlUrl+")", e);
		// The "$1" placeholder in the message is replaced with the file part of the URL, so the
		// dialog names the file that failed.
		String title=owner.config.getValue("setup/dialogs/dialog[@id='locale_corrupt_error']/title");
		String text=owner.config.getValue("setup/dialogs/dialog[@id='locale_corrupt_error']/message");
		// At least one frame must exist, because index 0 of the frame array is used as the dialog
		// parent.
		Dialogs.showPlainDialog(JFrame.getFrames()[0], text.replace("$1", owner.xmlUrl.getFile()), title);
	}

	public void fatalError(SAXParseException e)
	{
		owner.logger.log(Level.WARNING,"XML error ("+owner.xmlUrl+")", e);
	}
}

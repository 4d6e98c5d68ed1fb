/*
 * Logs at WARNING any exception that ends a thread, through the logger that AppLogger.configure
 * sets before installing this handler.
 */
package telvozo;

import java.util.logging.Level;

class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

	final AppLogger owner;

	UncaughtExceptionLogger(AppLogger owner) {
		this.owner = owner;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {
		AppLogger.logger.log(Level.WARNING, "Unhandeled Exception", throwable);
	}
}

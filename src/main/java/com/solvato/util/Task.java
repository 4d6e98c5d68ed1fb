package com.solvato.util;

/**
 * A persistence task: its execute() configures the XStream instance before it is used.
 */
public abstract class Task extends ObjectPersistence {

	protected abstract void execute();

	@Override
	protected void configure() {
		execute();
	}
}

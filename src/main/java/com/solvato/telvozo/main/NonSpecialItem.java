/*
 * Exclusive task pane placed in the given group with its special flag turned off.
 */
package com.solvato.telvozo.main;

import telvozo.ExclusiveTaskPane;
import telvozo.TaskPaneGroup;

public class NonSpecialItem extends ExclusiveTaskPane {
	public NonSpecialItem(TaskPaneGroup theGroup) {
		super(theGroup);
		setSpecial(false);
	}
}

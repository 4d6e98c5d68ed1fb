/*
 * On each click, sets the view busy, refreshes the editor text through owner.refreshText, then
 * clears busy; all three steps run synchronously inside the listener.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import telvozo.SearchResultView;

class RunSearchListener implements ActionListener {

    final SearchResultView panel;
    final EditorFrame owner;

    RunSearchListener(EditorFrame owner, SearchResultView panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        
        panel.setBusy(true);        
        owner.refreshText();
        panel.setBusy(false);
        
        
    }
}

/*
 * Button listener that calls owner.openTotalCommander on each action; that method tries to open a
 * fixed executable and then exits the program.
 */
package com.solvato.gui.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestartListener implements ActionListener {


    final SearchDemoFrame owner;

    RestartListener(SearchDemoFrame owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
       
        owner.openTotalCommander();
        
    }

}

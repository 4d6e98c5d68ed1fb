/*
 * Prints the new value of each property change it receives; SearchDemoFrame registers it for
 * "text_changed".
 */
package com.solvato.gui.test;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SearchTextChangeListener implements PropertyChangeListener {

    final SearchDemoFrame owner;

    SearchTextChangeListener(SearchDemoFrame owner) {
        this.owner =owner;
    } 
    
    @Override
    public void propertyChange(PropertyChangeEvent arg0) {
        
        // Cast to String, so a new value of another type throws ClassCastException.
        String txt = (String) arg0.getNewValue();
        System.out.println("txt = " + txt);

        
    }

}

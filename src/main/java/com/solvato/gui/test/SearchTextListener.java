/*
 * On each textChanged callback, reads the current text from the field itself, since the callback
 * carries no value, and prints it.
 */
package com.solvato.gui.test;

import telvozo.SearchFieldController;
import telvozo.TextChangeListener;

class SearchTextListener implements TextChangeListener {

    final SearchFieldController field;
    final SearchMenuPanel owner;

    SearchTextListener(SearchMenuPanel owner, SearchFieldController field) {
        this.owner = owner;
        this.field = field;
        
    }
    

    @Override
    public void textChanged() {
        String txt = field.getText();
        System.out.println("txt = " + txt);
        
        
        
        
    }

}

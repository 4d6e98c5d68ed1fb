/*
 * Edit toggle button that marks its owning layer dirty after each change of selected state, so the
 * layer repaints the button it draws by hand.
 */
package com.solvato.telvozo.main;

class EditToggleButton extends ColoredButton {

    final EditButtonLayerUI owner;

    EditToggleButton(EditButtonLayerUI editButtonLayerUI, String s) {

        super(s);
        this.owner = editButtonLayerUI;


    }

    @Override
    public void setSelected(boolean b, boolean b1) {
        super.setSelected(b, b1);
        owner.setDirty(true);
    }

    @Override
    public void setSelected(boolean b) {
        super.setSelected(b);
        owner.setDirty(true);
    }
}

/*
 * JXTable whose column control component is replaced by a plain button labelled "ok", built when
 * the table asks for its default control.
 */
package com.solvato.gui.test;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.jdesktop.swingx.JXTable;

class ColumnControlTable extends JXTable {
   final TablePanel panel;

   ColumnControlTable(TablePanel panel) {
      this.panel = panel;
   }

   @Override
   protected JComponent createDefaultColumnControl() {
      return new JButton("ok");
   }
}

/*
 * Fixed list entry named "Sounds" with widget ID "sounds"; RadioGroupTest preselects it in the
 * second ChooserCombo.
 */
package com.solvato.gui.test;

import telvozo.WidgetItem;

class SoundsItem implements WidgetItem
{
    final RadioGroupTest outer;

    SoundsItem(RadioGroupTest radioGroupTest)
        {
        outer = radioGroupTest;
        }

    @Override
    public String getName()
        {
        return "Sounds";
        }

    @Override
    public String getWidgetID()
        {
        return "sounds";
        }
}

/*
 * Fixed list entry named "Drums" with widget ID "drums"; RadioGroupTest selects it by that ID
 * through selectByWidgetID.
 */
package com.solvato.gui.test;

import telvozo.WidgetItem;

class DrumsItem implements WidgetItem
{
    final RadioGroupTest outer;

    DrumsItem(RadioGroupTest radioGroupTest)
        {
        outer = radioGroupTest;
        }

    @Override
    public String getName()
        {
        return "Drums";
        }

    @Override
    public String getWidgetID()
        {
        return "drums";
        }
}

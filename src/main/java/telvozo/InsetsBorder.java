/*
 * Abstract border whose subclasses supply separate inner and outer insets.
 */
package telvozo;

import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public abstract class InsetsBorder
    extends AbstractBorder
{

  abstract Insets getInnerInsets();

  abstract Insets getOuterInsets();
}

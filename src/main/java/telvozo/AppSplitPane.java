/*
 * A JXMultiSplitPane subclass that adds no behaviour of its own.
 */
package telvozo;

import org.jdesktop.swingx.JXMultiSplitPane;

public class AppSplitPane extends JXMultiSplitPane {
}

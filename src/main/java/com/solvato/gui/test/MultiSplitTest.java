/*
 * Window with a JXMultiSplitPane: a tree on the left beside a vertical split of two trees, plus
 * three buttons whose listeners receive this panel and, for hide and show, the two right-hand
 * leaves. The split model is a tree of DividerRestoringSplit nodes laid out by a
 * VisibilitySplitLayout, and components are bound to leaves by name. restoreLayout puts the
 * original rootSplit back as the model when collapsed is set.
 */
package com.solvato.gui.test;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXMultiSplitPane;
import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Divider;
import org.jdesktop.swingx.MultiSplitLayout.Leaf;

import telvozo.DividerRestoringSplit;
import telvozo.VisibilitySplitLayout;

public class MultiSplitTest extends JPanel
{
    JXMultiSplitPane splitPane;
    private JFrame frame;
    private String text;
    /**
     * restoreLayout acts only while this is true and clears it after reinstalling the model.
     */
    boolean collapsed = false;
    /**
     * Top of the model built in the constructor; restoreLayout reinstalls this same instance.
     */
    private MultiSplitLayout.Split rootSplit;

    public MultiSplitTest()
        {
        splitPane = new JXMultiSplitPane();
        splitPane.getMultiSplitLayout().setLayoutMode(MultiSplitLayout.DEFAULT_LAYOUT);

        // Later getMultiSplitLayout calls return this layout, so both splits below are created
        // against it.
        splitPane.setLayout(new VisibilitySplitLayout());
        rootSplit = new DividerRestoringSplit(splitPane.getMultiSplitLayout());
        rootSplit.setWeight(0.0);
        rootSplit.setName("mainSplit");

        // Row layout places leaf1, the divider and subSplit side by side.
        rootSplit.setRowLayout(true);
        Leaf leaf1 = new Leaf("leaf1");

        // Weights share out extra space: in the root row leaf1 takes 0.2 of the extra width and
        // subSplit none.
        leaf1.setWeight(.2);

        Leaf leaf2 = new Leaf("leaf2");
        // Within subSplit, leaf2 takes none of the extra height and leaf3 takes 0.8 of it.
        leaf2.setWeight(0);

        Leaf leaf3 = new Leaf("leaf3");
        leaf3.setWeight(.8);

        Divider divider = new Divider();
        Divider divider2 = new Divider();

        // add the second split with child splits... the lazy way ;) //
        MultiSplitLayout.Split splitxy = new DividerRestoringSplit(splitPane.getMultiSplitLayout());
        splitxy.setWeight(0);
        splitxy.setParent(rootSplit);
        splitxy.setName("subSplit");
        splitxy.setRowLayout(false);
        // With row layout off, leaf2 sits above leaf3 with divider2 between them.
        splitxy.setChildren(leaf2, divider2, leaf3);


        rootSplit.setChildren(leaf1, divider, splitxy);


        splitPane.setModel(rootSplit);

        JTree tree = new JTree();
        final JButton hideLeft = new JButton("hide left right");
        hideLeft.addActionListener(new HideLeavesListener(this, leaf2, leaf3));
        final JButton show = new JButton("show left right");
        show.addActionListener(new ShowLeavesListener(this, leaf2, leaf3));

        JButton test = new JButton("Test");
        test.addActionListener(new RevalidateListener(this));

        JTree tree2 = new JTree();


        // Each constraint string must equal a Leaf name; that is how the pane places the component
        // in the model.
        splitPane.add(new JScrollPane(tree), "leaf1");
        splitPane.add(new JTree(), "leaf2");
        splitPane.add(new JScrollPane(tree2), "leaf3");
        // One column; row 0 holds the three buttons side by side and row 1 gives the split pane
        // the remaining height.
        setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", "[][grow,fill]"));

        add(show, "cell 0 0");
        add(hideLeft, "cell 0 0");
        add(test, "cell 0 0");
        add(splitPane, "grow, cell 0 1");


        splitPane.addComponentListener(new ComponentListener()
        {
            @Override
            public void componentResized(ComponentEvent e)
                {

                }

            @Override
            public void componentMoved(ComponentEvent e)
                {

                }

            @Override
            public void componentShown(ComponentEvent e)
                {


                }

            @Override
            public void componentHidden(ComponentEvent e)
                {

                }
        });

        frame = new JFrame("TestJXMultiSplitPane");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        splitPane.revalidate();

        splitPane.addComponentListener(new ResizeListener(this));


        }


    private void restoreLayout()
        {
        MultiSplitLayout.Split model = (MultiSplitLayout.Split) splitPane.getMultiSplitLayout().getModel();

        // Nothing to do unless a collapse was recorded and the pane currently has a model.
        if (!collapsed || model == null)
            return;

        // Puts back the full original split tree with all three leaves.
        splitPane.setModel(rootSplit);
        splitPane.getLayout();
        // Resets the current layout to default mode before revalidating, so the restored model is
        // laid out in that mode.
        splitPane.getMultiSplitLayout().setLayoutMode(MultiSplitLayout.DEFAULT_LAYOUT);
        splitPane.revalidate();
        splitPane.getLayout();

        // Cleared so further calls return early until collapsed is set again.
        collapsed = false;

        }

    private void noop()
        {
        }


    public static void main(String[] args)
        {
        new MultiSplitTest();
        }
}

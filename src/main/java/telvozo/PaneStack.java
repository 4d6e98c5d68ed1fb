/*
 * Container for the sidebar panes that removes its border each time the look and feel is applied.
 */
package telvozo;

class PaneStack extends TaskPaneGroup {
    PaneStack(SamplebankSidebar samplebankSidebar) {
        this.owner = samplebankSidebar;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        setBorder(null);
    }

    final SamplebankSidebar owner;
}

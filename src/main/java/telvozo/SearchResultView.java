package telvozo;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.jxlayer.JXLayer;

/**
 * Shows a scroll pane of results under a busy layer that dims it and spins while loading.
 */
public class SearchResultView {

    private final JScrollPane scrollPane;
    private JXLayer<JComponent> view;
    private BusyLayer busyLayer;

    public SearchResultView(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public void build() {
        busyLayer = new BusyLayer();
        view = new JXLayer<JComponent>(scrollPane, busyLayer);
    }

    public JXLayer<JComponent> getView() {
        if (view == null) {
            build();
        }
        return view;
    }

    public JXLayer<JComponent> getPanel() {
        return getView();
    }

    public void setBusy(boolean busy) {
        getView();
        busyLayer.setLocked(busy);
    }

    public void setLoading(boolean loading, String message) {
        getView().setToolTipText(loading ? message : null);
        setBusy(loading);
    }
}

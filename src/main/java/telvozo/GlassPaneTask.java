/*
 * Runnable that locks or unlocks the owner's layered UI around a glass-pane card. Locking hides
 * any current card, locks the UI, records the glass pane as the owner's current card, installs it
 * on the layer, and then fades it in or shows it. Unlocking releases the lock and fades out or
 * hides the given pane.
 */
package telvozo;

class GlassPaneTask implements Runnable {

        final LayeredPanel owner;

        final boolean locking;
        final CardPanel glassPane;
        final boolean animate;

        GlassPaneTask(LayeredPanel owner, boolean locking, CardPanel glassPane, boolean animate) {
            this.owner = owner;
            this.locking = locking;
            this.glassPane = glassPane;
            this.animate = animate;
        }

        public void run() {
            if (locking) {

                if (owner.card != null) {
                    owner.card.setVisible(false);
                }

                owner.lockableUI.setLocked(true);
                owner.card = glassPane;

                owner.layer.setGlassPane(glassPane);

                if (animate) {
                    glassPane.fadeCard(true);
                } else {
                    glassPane.setVisible(true);
                }
            } else {

                owner.lockableUI.setLocked(false);

                // Unlocking accepts a null pane; then only the lock is released.
                if (glassPane != null) {
                    if (animate) {
                        glassPane.fadeCard(false);
                    } else {
                        glassPane.setVisible(false);
                    }
                }
            }
        }
    }

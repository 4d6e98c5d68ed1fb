/*
 * Work handed to a card's execute the first time SetupDialog shows it: stop the card, pack the
 * frame, reload the card, then clear the current card's content.
 */
package telvozo;

class CardActivationTask implements Runnable {

        final BusyPanel card;
        final SetupDialog dialog;

        CardActivationTask(SetupDialog dialog, BusyPanel card) {
            this.dialog = dialog;
            this.card = card;
        }

        @Override
        public void run() {
            card.stop();
            dialog.frame.pack();
            card.reload();
            dialog.currentCard.setContent((BorderedPanel) null);
        }
    }

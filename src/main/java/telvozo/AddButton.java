/*
 * Footer button for a sample bank panel that installs an image-based ButtonSkin; the on image
 * serves rollover, while the pressed state reuses the off image.
 */
package telvozo;

class AddButton extends MultiFireButton {

			final SampleBankPanel outer;

    AddButton(SampleBankPanel outer) {
         this.outer = outer;
    }

    @Override
          public void updateUI() {
                  ButtonSkin ui = new ButtonSkin();
                  ui.setOffImage(getClass().getResource("/res/pics/b_add_off.png"));
                  ui.setOnImage(getClass().getResource("/res/pics/b_add_on.png"));
                  ui.setPressedImage(ui.getOffImage());
                  ui.setRolloverImage(getClass().getResource("/res/pics/b_add_on.png"));
                  setUI(ui);
                }
}

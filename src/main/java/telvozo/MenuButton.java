/*
 * Footer button for a sample bank panel with an image-based ButtonSkin; rollover shows the on
 * image, and pressing reuses the off image.
 */
package telvozo;

class MenuButton extends MultiFireButton {

			final SampleBankPanel outer;

    MenuButton(SampleBankPanel outer) {
        this.outer = outer;
    }

    @Override
      public void updateUI() {
         ButtonSkin ui = new ButtonSkin();
         ui.setOffImage(getClass().getResource("/res/pics/b_menu_off.png"));
         ui.setOnImage(getClass().getResource("/res/pics/b_menu_on.png"));
         ui.setPressedImage(ui.getOffImage());
         ui.setRolloverImage(getClass().getResource("/res/pics/b_menu_on.png"));
         setUI(ui);
       }
}

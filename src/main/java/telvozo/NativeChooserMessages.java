/*
 * Eagerly created singleton that holds the resource bundle for chooser messages; a missing bundle
 * makes class initialization fail. setBundle swaps the bundle for every later caller, including
 * PlatformFileChooser's extension warning.
 */
package telvozo;

import java.util.ResourceBundle;

public class NativeChooserMessages {

    private static NativeChooserMessages instance = new NativeChooserMessages();

    public static NativeChooserMessages getInstance() {
        return instance;
    }

    private java.util.ResourceBundle bundle;

    private NativeChooserMessages() {
        this.bundle = java.util.ResourceBundle.getBundle("com.solvato.nativefilechooser.JNativeFileChooser");
    }

    public ResourceBundle getBundle() {
        return bundle;
    }

    public void setBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }
}

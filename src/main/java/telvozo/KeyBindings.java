/*
 * Binds key presses on a component to a KeyPressAction through the component's default input map
 * and its action map.
 */
package telvozo;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyBindings
{

  public static void bindKeyCode(JComponent c, int keyCode)
  {
    InputMap inputMap = c.getInputMap();
    ActionMap actionMap = c.getActionMap();
    // A fresh Object is used as the action key, so this binding never shares an action-map entry
    // with any other binding.
    Object key = new Object();
    inputMap.put(KeyStroke.getKeyStroke(keyCode, 0), key);
    actionMap.put(key, new KeyPressAction(c, keyCode));
  }

  public static void bindKeyStroke(JComponent c, KeyStroke keyStroke)
  {
    InputMap inputMap = c.getInputMap();
    ActionMap actionMap = c.getActionMap();
    Object key = new Object();
    inputMap.put(keyStroke, key);
    // Only the key code reaches the action. The stroke's modifiers matter only when the input map
    // matches the key.
    actionMap.put(key, new KeyPressAction(c, keyStroke.getKeyCode()));
  }
}

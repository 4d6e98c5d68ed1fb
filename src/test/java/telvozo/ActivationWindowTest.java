package telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

public class ActivationWindowTest {

	private ActivationWindow window;

	@Before
	public void openForm() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				window = ActivationWindow.getInstance(null);
				window.showActivationForm();
			}
		});
	}

	@AfterClass
	public static void dispose() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ActivationWindow.getInstance(null).dispose();
			}
		});
	}

	private void fill(final String name, final String order, final String key) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				window.orderNumberField.setText(order);
				window.licenceKeyField.setText(key);
				window.userNameField.setText(name);
			}
		});
	}

	private static AbstractButton findButton(Container c, Class<? extends ActionListener> listener) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton) {
				for (ActionListener l : ((AbstractButton) child).getActionListeners()) {
					if (listener.isInstance(l)) {
						return (AbstractButton) child;
					}
				}
			}
			if (child instanceof Container) {
				AbstractButton b = findButton((Container) child, listener);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	@Test
	public void inventedKeyIsRefusedAndBackKeepsTheValues() throws Exception {
		String storedKey = SystemPreferences.getInstance().getActivationID();
		fill("Jane Doe", "12345", "ABCD-1234-EFGH");
		assertTrue(window.activateButton.isEnabled());

		click(window.activateButton);
		AbstractButton back = findButton(window.getContentPane(), BackToActivationListener.class);
		assertNotNull("failure page shown", back);
		assertFalse(window.isLicenced());
		assertEquals(storedKey, SystemPreferences.getInstance().getActivationID());

		click(back);
		assertEquals("Jane Doe", window.userNameField.getText());
		assertEquals("12345", window.orderNumberField.getText());
		assertEquals("ABCD-1234-EFGH", window.licenceKeyField.getText());
	}

	@Test
	public void emptyUserNameKeepsActivateDisabled() throws Exception {
		fill("Jane Doe", "12345", "ABCD-1234-EFGH");
		assertTrue(window.activateButton.isEnabled());
		fill("", "12345", "ABCD-1234-EFGH");
		assertFalse(window.activateButton.isEnabled());
	}
}

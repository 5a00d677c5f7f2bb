/*
 * Records "title: message" for each opened dialog whose first content component is a JOptionPane,
 * then disposes it; the listener is registered once, when the class is first initialized.
 */
import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: closes each option-pane dialog as it opens and keeps "title: message". */
class Dialogs {
	/**
	 * Copy-on-write because the event thread adds entries while the test thread clears and reads
	 * them.
	 */
	static final List<String> seen = new CopyOnWriteArrayList<>();

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog d
					&& d.getContentPane().getComponent(0) instanceof JOptionPane p) {
				seen.add(d.getTitle() + ": " + p.getMessage());
				SwingUtilities.invokeLater(d::dispose);
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}
}

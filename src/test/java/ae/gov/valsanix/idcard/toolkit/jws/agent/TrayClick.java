package ae.gov.valsanix.idcard.toolkit.jws.agent;

import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Test helper, run in a child JVM: starts ServiceLauncher.main with its arguments, and for each
 * line on standard input prints the launcher's STATUS and clicks the tray item of that label.
 */
public class TrayClick {

	public static void main(final String[] args) throws Exception {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ServiceLauncher.main(args);
			}
		}).start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String label; (label = in.readLine()) != null;) {
			System.out.println("STATUS: " + ServiceLauncher.STATUS);
			click(label);
		}
	}

	/**
	 * Posts an action event for the tray menu item of this label, as the tray does on a click.
	 */
	static void click(String label) {
		EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		for (TrayIcon icon : SystemTray.getSystemTray().getTrayIcons()) {
			PopupMenu menu = icon.getPopupMenu();
			for (int i = 0; i < menu.getItemCount(); i++) {
				MenuItem item = menu.getItem(i);
				if (item.getLabel().equals(label)) {
					queue.postEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
				}
			}
		}
	}

}

/*
 * Puts an icon with a Status item and an Exit item in the system tray, using the jws_icon.png
 * classpath resource. Status shows ServiceLauncher.STATUS in a dialog. Exit calls the native stop
 * only when that text contains "running", then ends the process with code 0. If the tray is
 * unsupported, or adding the icon fails, the method just returns, so the launcher goes on to
 * native init.
 */
package ae.gov.valsanix.idcard.toolkit.jws.agent;

import ae.gov.valsanix.idcard.toolkit.jws.agent.jni.ServiceLauncherJNI;
import ae.gov.valsanix.idcard.toolkit.util.Console;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JOptionPane;

public class ServiceTray {

	public static void showSystemTray() {
		URL url = ServiceTray.class.getClassLoader().getResource("jws_icon.png");
		System.out.println("url =" + url.toString());
		if (!SystemTray.isSupported()) {
			Console.error("System tray is not supported, launch goes on without a tray");
			return;
		}
		SystemTray systemTray = SystemTray.getSystemTray();

		PopupMenu trayPopupMenu = new PopupMenu();

		MenuItem statusItem = new MenuItem("Status");
		statusItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				JOptionPane.showMessageDialog(null, ServiceLauncher.STATUS);
			}
		});
		trayPopupMenu.add(statusItem);

		MenuItem exitItem = new MenuItem("Exit");
		exitItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Read once so that the null check and the contains test see the same value.
				String status = ServiceLauncher.STATUS;
				// Stop the native agent only if it was started
				if(status != null && status.contains("running")) {
					ServiceLauncherJNI.ToolkitAgentStop();	
				}
				
				System.exit(0);

				Console.debug("Agent is stopped");
			}
		});
		trayPopupMenu.add(exitItem);


		Image img = Toolkit.getDefaultToolkit()
				.getImage(ServiceTray.class.getClassLoader().getResource("jws_icon.png"));
		TrayIcon trayIcon = new TrayIcon(img, "ToolkitAgent", trayPopupMenu);

		// Scales the image to the size the tray gives the icon.
		trayIcon.setImageAutoSize(true);

		try {
			systemTray.add(trayIcon);
		} catch (AWTException e) {
			e.printStackTrace();
		}
	}
}

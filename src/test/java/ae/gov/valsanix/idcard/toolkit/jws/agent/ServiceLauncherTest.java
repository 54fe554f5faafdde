/*
 * Checks the launcher end to end, mostly in a child JVM. launch runs TrayClick with the given
 * settings, reads its standard output, and either clicks Exit or ends the process once the agent
 * reports it runs. It returns output, error text and exit code. startThenExit makes one tray
 * launch before any test, and the first two tests share it through the static running array. The
 * failing-setting and headless tests make their own launches, while the Status test shows the tray
 * in this JVM and watches for the dialog.
 */
package ae.gov.valsanix.idcard.toolkit.jws.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The launcher's jobs on the desktop named by DISPLAY: runs that end the process start it in a
 * child JVM, as a user does; the Status dialog is checked in this one.
 */
public class ServiceLauncherTest {

	/**
	 * Output line marking a started agent: launch reacts to it, and tests use its position to
	 * order events.
	 */
	private static final String AGENT_RUNS = "Agent runs until stopped";

	/** Standard output, standard error and exit code of one launch that runs until Exit. */
	private static String[] running;

	@BeforeClass
	public static void startThenExit() throws Exception {
		// The empty argument between the two settings must produce no setting line, as
		// startPassesEachSettingOnceAndRunsTheAgent expects exactly port and log.
		running = launch(true, "port=5678", "", "log=debug");
	}

	/**
	 * Runs the launcher through TrayClick, which clicks Exit once the agent says it runs; with no
	 * tray (a headless JVM) the agent is ended at that point instead.
	 */
	private static String[] launch(boolean tray, String... args) throws Exception {
		// The child uses this JVM's Java and class path; headless is the inverse of tray, so
		// tray=false gives a JVM with no system tray.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Djava.awt.headless=" + !tray, "-cp", System.getProperty("java.class.path"), TrayClick.class.getName()));
		command.addAll(Arrays.asList(args));
		// Standard error goes to a file rather than a pipe, since only standard output is read
		// while the child runs.
		File err = File.createTempFile("launcher", ".err");
		err.deleteOnExit();
		final Process process = new ProcessBuilder(command).redirectError(err).start();
		if (!tray) {
			// With no tray, TrayClick's input reaches its end at once, so its loop clicks nothing.
			process.getOutputStream().close();
		}
		// The daemon timer kills the child after 60 s so a hung launch cannot stall the run;
		// cancel stops it once the child has exited.
		Timer watchdog = new Timer(true);
		watchdog.schedule(new TimerTask() {
			@Override
			public void run() {
				process.destroyForcibly();
			}
		}, 60000);
		StringBuilder out = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		for (String line; (line = reader.readLine()) != null;) {
			out.append(line).append('\n');
			if (line.equals(AGENT_RUNS)) {
				if (!tray) {
					// With no tray there is nothing to click, so the child is ended and reading
					// stops; no test checks this exit code.
					process.destroy();
					break;
				}
				// TrayClick prints the STATUS line and then clicks Exit; reading goes on until the
				// child closes its output.
				process.getOutputStream().write("Exit\n".getBytes());
				process.getOutputStream().flush();
			}
		}
		int exit = process.waitFor();
		watchdog.cancel();
		return new String[] { out.toString(), new String(Files.readAllBytes(err.toPath())), String.valueOf(exit) };
	}

	@Test
	public void startPassesEachSettingOnceAndRunsTheAgent() {
		String out = running[0];
		assertEquals(out, "Agent setting: port=5678\nAgent setting: log=debug\n",
				out.replaceAll("(?m)^(?!Agent setting: ).*\n", ""));
		assertTrue(out, out.contains("STATUS: Agent is running\n"));
	}

	@Test
	public void exitStopsTheRunningAgentAndEndsTheProcess() {
		// A missing stop line gives -1, which fails the comparison, so the stop must be printed
		// and come after the run line.
		assertTrue(running[0], running[0].indexOf("Agent run stopped\n") > running[0].indexOf(AGENT_RUNS));
		assertEquals("0", running[2]);
	}

	@Test
	public void settingWithoutValueFailsTheStart() throws Exception {
		String[] failed = launch(true, "port=5678", "verbose");
		assertTrue(failed[1], failed[1].contains("Starting agent failed : 1 : Not a name=value setting: verbose\n"));
		assertFalse(failed[0], failed[0].contains(AGENT_RUNS));
	}

	@Test
	public void startWithoutSystemTrayStillRunsTheAgent() throws Exception {
		String out = launch(false, "port=5678")[0];
		assertTrue(out, out.contains("Agent setting: port=5678\n") && out.contains(AGENT_RUNS));
	}

	@Test
	public void statusShowsTheCurrentStatus() throws Exception {
		ServiceTray.showSystemTray();
		// Setting the static STATUS directly gives the dialog a known value to show.
		ServiceLauncher.STATUS = "Agent is initializing";
		TrayClick.click("Status");
		// Polls up to 100 times at 100 ms, about ten seconds, since the click is handled later on
		// the event thread.
		for (int tries = 0; tries < 100; tries++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// The dialog is disposed before the assert, so a failure leaves no window
					// open.
					window.dispose();
					assertEquals("Agent is initializing", pane.getMessage());
					return;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no Status dialog");
	}

}

/*
 * Starts the agent: joins the launch arguments into a newline-separated config string, shows the
 * tray, then calls native init and, only when init reports success, native run. The static STATUS
 * text is overwritten at each stage and read by the tray's Status and Exit items.
 */
package ae.gov.valsanix.idcard.toolkit.jws.agent;

import ae.gov.valsanix.idcard.toolkit.jws.agent.jni.ServiceLauncherJNI;
import ae.gov.valsanix.idcard.toolkit.util.Console;
import ae.gov.valsanix.idcard.toolkit.util.Result;

public class ServiceLauncher {

	private static final String TAG = "Class ServiceLauncher :: ";
	public static String STATUS = null;

	public static void main(String[] args) {
		String configParams = "";
		Result result = null;
		Console.debug(TAG + "Number of arguments: " + args.length);
		// Null and empty arguments are dropped, so args {"a", "", "b"} give "a\nb\n".
		for (int i = 0; i < args.length; i++) {
			if (args[i] != null && !args[i].isEmpty()) {
				configParams += args[i] + "\n";
			}

		}

		try {

			Console.debug(TAG + "Config Value: " + configParams);
			ServiceTray.showSystemTray();
			STATUS = "Agent is initializing";
			result = ServiceLauncherJNI.ToolkitAgentInit(configParams);

			STATUS = "Agent is initlized";
			Console.debug(TAG + "Agent is Initlized");
			Console.debug(TAG + "Service result: " + result);
			if (null != result) {
				Console.debug(TAG + "Service Status: " + result.getStatus());
				if (result.isSuccess()) {
					Console.debug(TAG + "Starting service...");
					// Set before the run call so that the tray's Exit item sees "running" and
					// stops the native agent.
					STATUS = "Agent is running";
					result = ServiceLauncherJNI.ToolkitAgentRun();
				} else {
					STATUS = "Starting agent failed : " + result.getStatus() + " : " + result.getMessage();
					Console.error(TAG + STATUS);
					System.exit(1);
				}
			} else {
				// A null result is only logged, and main then returns without exiting.
				STATUS = "Agent initlization failed";
				Console.error(STATUS + ": Initlization failed");
			}

		} catch (Exception e) {
			STATUS = "Service initialization failed : " + e;
			Console.error(TAG + "Service initialization failed ");
			e.printStackTrace();

		}
	}

}

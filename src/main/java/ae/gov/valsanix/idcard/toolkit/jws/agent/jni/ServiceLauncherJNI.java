/*
 * Loads the native library for agent type "JWS" from the jar when the class is first used, and
 * exits with code 1 if loading fails, so the native methods run only after a load. ServiceLauncher
 * calls init, then run; ServiceTray calls stop.
 */
package ae.gov.valsanix.idcard.toolkit.jws.agent.jni;

import ae.gov.valsanix.idcard.toolkit.util.Console;
import ae.gov.valsanix.idcard.toolkit.util.NativeUtils;
import ae.gov.valsanix.idcard.toolkit.util.Result;
import ae.gov.valsanix.idcard.toolkit.util.ToolkitException;

/**
 * Native bridge to the toolkit agent library.
 */
public class ServiceLauncherJNI {

	private static final String AGENT_TYPE = "JWS";

	private static final String TAG = "Class ServiceLauncherJNI :: ";

	static {
		Console.debug(TAG + "Loading library...");
		initReaderJNI();
		Console.debug(TAG + "Library loaded successfully.");
	}

	private static String filePath = null;

	private static void initReaderJNI() {
		try {
			NativeUtils.loadLibraryFromJar(AGENT_TYPE);

		} catch (ToolkitException e) {
			e.printStackTrace();
			System.exit(1);
		}

	}

	/**
	 * configParams is the newline-separated argument string built by ServiceLauncher.
	 */
	public static native Result ToolkitAgentInit(String configParams);

	public static native Result ToolkitAgentRun();

	public static native Result ToolkitAgentStop();

}

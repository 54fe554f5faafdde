package ae.gov.valsanix.idcard.toolkit.util;

/**
 * Log lines of the agent: debug to standard output, errors to standard error.
 */
public class Console {

	public static void debug(String message) {
		System.out.println(message);
	}

	public static void error(String message) {
		System.err.println(message);
	}

}

package ae.gov.valsanix.idcard.toolkit.util;

/**
 * Raised when the toolkit cannot do what it was asked, such as loading its native library.
 */
public class ToolkitException extends Exception {

	private static final long serialVersionUID = 1L;

	public ToolkitException(String message) {
		super(message);
	}

}

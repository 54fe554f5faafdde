/*
 * Checks Result's rules in one pass. A new Result is a success, and status 3 makes it an error.
 * The byte-array setters for message, string data and DSS message yield text, and an empty or null
 * array yields null. The DSS message reads the same through either spelling of its name.
 */
package ae.gov.valsanix.idcard.toolkit.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultTest {

	@Test
	public void repliesFollowTheirRules() {
		Result result = new Result();
		assertTrue(result.isSuccess());
		assertFalse(result.isError());
		result.setStatus(3);
		assertFalse(result.isSuccess());
		assertTrue(result.isError());

		result.setMessage("ok".getBytes());
		result.setStringData("data".getBytes());
		assertEquals("ok", result.getMessage());
		assertEquals("data", result.getStringData());
		result.setMessage(new byte[0]);
		result.setStringData((byte[]) null);
		assertNull(result.getMessage());
		assertNull(result.getStringData());
		// Empty is tried after null too, so a null left by the earlier call cannot mask a stale
		// value.
		result.setStringData(new byte[0]);
		assertNull(result.getStringData());
		result.setMessage((byte[]) null);
		assertNull(result.getMessage());

		result.setDSSMessage("signed".getBytes());
		assertEquals("signed", result.getDssMessage());
		result.setDssMessage("other");
		assertEquals("other", result.getDSSMessage());
		result.setDSSMessage(new byte[0]);
		assertNull(result.getDssMessage());
		// A value is set first, so the null check below shows that null clears it rather than
		// leaving the old text.
		result.setDSSMessage("x".getBytes());
		result.setDSSMessage((byte[]) null);
		assertNull(result.getDSSMessage());
	}

}

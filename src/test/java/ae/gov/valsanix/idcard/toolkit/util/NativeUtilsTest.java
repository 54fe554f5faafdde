/*
 * Checks that naming a library absent from the class path raises ToolkitException.
 */
package ae.gov.valsanix.idcard.toolkit.util;

import org.junit.Test;

public class NativeUtilsTest {

	@Test(expected = ToolkitException.class)
	public void libraryThatNoJarHoldsIsRefused() throws Exception {
		NativeUtils.loadLibraryFromJar("NoSuchAgent");
	}

}

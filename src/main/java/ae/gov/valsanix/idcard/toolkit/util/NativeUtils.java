package ae.gov.valsanix.idcard.toolkit.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class NativeUtils {

	/**
	 * Loads the platform's library for name (System.mapLibraryName) from the program's own jar:
	 * it is copied to a temporary file, since a library can't be loaded from inside a jar.
	 */
	public static void loadLibraryFromJar(String name) throws ToolkitException {
		String fileName = System.mapLibraryName(name);
		try (InputStream in = NativeUtils.class.getClassLoader().getResourceAsStream(fileName)) {
			if (in == null) {
				throw new ToolkitException("Library " + fileName + " is not in the jar");
			}
			File temp = File.createTempFile(name, fileName);
			temp.deleteOnExit();
			Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.load(temp.getAbsolutePath());
		} catch (IOException | UnsatisfiedLinkError e) {
			throw new ToolkitException("Library " + fileName + " could not be loaded: " + e.getMessage());
		}
	}

}

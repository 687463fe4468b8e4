/*
 * Gives this app install a random UUID string that persists in a file named INSTALLATION in the
 * app's files directory. id creates the file on first use, reads it back and caches the text in a
 * static field; synchronized keeps concurrent first calls from writing twice. Any I/O failure is
 * rethrown as RuntimeException.
 */
package com.welvinor.brandsaferq.utill;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
	private static String cachedId = null;
	public static synchronized String id(Context context) {
		if (cachedId != null) {
			return cachedId;
		} else {
			File installation = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installation.exists())
					writeInstallationFile(installation);
				String ret = readInstallationFile(installation);
				cachedId = ret;
				return ret;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static String readInstallationFile(File installation)
			throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeInstallationFile(File installation)
			throws IOException {
		FileOutputStream out = new FileOutputStream(installation);

		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}

}

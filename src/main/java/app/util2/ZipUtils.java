/*
 * Extracts a zip archive into a directory, mapping each entry name to a file and using canonical
 * paths to check that the result stays inside the target. unzip walks the entries in order.
 * Directory entries are created with mkdir, and file entries go through buildEntryFile, which
 * re-decodes names and creates parent folders. requireInside throws for any path that escapes,
 * which stops extraction with earlier files already written. The archive and both streams are
 * closed in finally blocks, and the elapsed time is logged at the end.
 */
package app.util2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
	// Drops the extension and re-decodes each path part from ISO-8859-1 bytes as GB2312
	public static File buildEntryFile(String targetDir, String zipEntryName)
	{		
		// Only a dot past the first character of the last path part counts, so folder dots
		// are ignored and a name that starts with a dot is kept whole.
		int dotIndex = zipEntryName.lastIndexOf(".");
		if (dotIndex > zipEntryName.lastIndexOf("/") + 1) {
			zipEntryName = zipEntryName.substring(0, dotIndex);
		}
		// For example, "a/b.c/file.txt" becomes "a/b.c/file" and splits into "a", "b.c" and
		// "file".
		String[] parts = zipEntryName.split("/");
		
		File file = new File(targetDir);
		// Kept apart from file, which grows part by part, so every check compares against the
		// untouched target.
		final File base = new File(targetDir);
		if(parts.length > 1){	
			for (int i = 0; i < parts.length - 1; i++) {
				String newPart = parts[i];
				try {
					// If the charset is missing, the part keeps its original text.
					newPart = new String(newPart.getBytes("8859_1"), "GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				file = new File(file, newPart);				
			}
			// Parents are checked before mkdirs, so no folder is created outside the target.
			requireInside(base, file);
			if (!file.exists()) {
				file.mkdirs();
			}
			String newPart = parts[parts.length - 1];
			try {
				newPart = new String(newPart.getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}			
			file = new File(file, newPart);
			
			return requireInside(base, file);
		} else {
			// Single-part names are used as they are, with no GB2312 re-decoding.
			return requireInside(base, new File(file, zipEntryName));
		}
	}
	
	private static File requireInside(File base, File file) {
		try {
			// Canonical paths resolve ".." segments and symbolic links before the comparison.
			String basePath = base.getCanonicalPath();
			String path = file.getCanonicalPath();
			// The separator suffix stops a sibling such as /out2 from passing as inside /out.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			if (!path.equals(basePath) && !path.startsWith(prefix)) {
				throw new IllegalArgumentException("Zip entry is outside the target directory: " + file);
			}
		} catch (IOException e) {
			// A path that cannot be canonicalized is rejected the same way.
			throw new IllegalArgumentException(e);
		}
		return file;
	}

    /**
     * Directory entries join targetDir and the name by string concatenation, so targetDir needs a
     * trailing separator; otherwise "out" and "dir/" make "outdir/", which requireInside rejects.
     */
    public static void unzip(final File zipFile, final String targetDir) throws Exception {
    	Long startTime =  System.currentTimeMillis();
        final ZipFile zfile = new ZipFile(zipFile);
        try {
        final Enumeration<? extends ZipEntry> zList = zfile.entries();
        // One 1 KB buffer is reused for every entry.
        byte[] buf = new byte[1024];
        ZipEntry ze = null;
        while (zList.hasMoreElements()) {
            ze = (ZipEntry)zList.nextElement();
            if (ze.isDirectory()) {
            	final String dirstr = targetDir + ze.getName();
            	final String newDirStr = new String(dirstr.getBytes("8859_1"), "GB2312");
                final File f = new File(newDirStr);
                // The base is re-decoded the same way as the joined path, so both sides of the
                // check match.
                requireInside(new File(new String(targetDir.getBytes("8859_1"), "GB2312")), f);
                f.mkdir();
            }
            else {
            	final File buildFile = buildEntryFile(targetDir, ze.getName());
            	// The output is opened before the input, and the nested finally blocks close the
            	// input first, then the output.
            	final OutputStream os = new BufferedOutputStream(new FileOutputStream(buildFile));
                try {
                final InputStream is = new BufferedInputStream(zfile.getInputStream(ze));
                try {
                int readLen = 0;
                while ((readLen = is.read(buf, 0, 1024)) != -1) {
                    os.write(buf, 0, readLen);
                }
                } finally { is.close(); }
                } finally { os.close(); }
            }
        }
        } finally {
        zfile.close();
        }
        Logger.logInfo("robin 解压耗时：  "+(System.currentTimeMillis() - startTime));
    }

}

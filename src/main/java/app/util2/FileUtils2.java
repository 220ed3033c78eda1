/*
 * Streams a file through an MD5 digest in 8 KB chunks and returns the hex text. Any failure, such
 * as a missing file, is logged and gives "" instead of an exception.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils2 {

    /**
     * MD5 of the file as 32 lower-case hex digits; "" when the file cannot be read.
     */
    public static String calculateMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            // Signum 1 keeps the number positive. %032x pads leading zeros, so a digest whose
            // first byte is 0x0a still gives 32 digits rather than 31.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            Logger.logError(e);
            return "";
        }
    }
}

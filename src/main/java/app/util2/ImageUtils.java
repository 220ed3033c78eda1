/*
 * Converts between Base64 text, raw bytes and Bitmaps. Decoding strips spaces and then uses
 * Base64.DEFAULT; encoding either compresses a Bitmap to JPEG or reads a file's bytes. Null or
 * empty input and failures give null, except that the file encoder returns an empty string.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class ImageUtils {
    public static Bitmap decodeBase64ToBitmap(String base64) {
        if (base64 == null || "".equals(base64)) {
            return null;
        }
        // Only literal space characters are removed; any other whitespace is passed to the
        // decoder.
        String base64Temp = base64.replaceAll(" ", "");
        Bitmap img = null;
        try {
            byte[] bytes = Base64.decode(base64Temp, Base64.DEFAULT);
            // Base64.decode throws on malformed input, and that is caught below. decodeByteArray
            // returns null for bytes that are not a supported image.
            img = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
             Logger.logError(ImageUtils.class, e.getMessage(), e);
        }
        return img;
    }

    public static byte[] decodeBase64(String base64) {
        if (base64 == null || "".equals(base64)) {
            return null;
        }
        String base64Temp = base64.replaceAll(" ", "");
        byte[] bytes = null;
        try {
            bytes = Base64.decode(base64Temp, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.logError(ImageUtils.class, e.getMessage(), e);
        }
        return bytes;
    }

    //图片专转为 Base64 Str
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String base64=null;
        ByteArrayOutputStream outputStream=null;
        try {
            if (bitmap!=null){
                outputStream=new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent pixels do not survive the round trip.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                outputStream.flush();
                outputStream.close();
                // NO_WRAP produces one line without breaks. encodeFileToBase64 uses DEFAULT, which
                // wraps its output into lines.
                base64=Base64.encodeToString(outputStream.toByteArray(),Base64.NO_WRAP);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }finally {
            // Flushing and closing again is harmless, because closing a ByteArrayOutputStream has
            // no effect.
            if (outputStream!=null){
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
        Logger.logWarn("Bitmap2Base64 "+base64);
        return base64;
    }


    //转换文件:file to base64 string
    public static String encodeFileToBase64(String filePathStr) {
        // The file is read in 1024-byte chunks and is closed by try-with-resources. A missing file
        // or a read error returns an empty string.
        try (FileInputStream inputFile = new FileInputStream(filePathStr)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputFile.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}

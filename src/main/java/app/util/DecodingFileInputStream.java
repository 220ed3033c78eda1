/*
 * A FileInputStream that, when decoding is switched on, passes every block it reads through the
 * shared decoder's getDecodeInfo before returning it to the caller. Only the three-argument path
 * constructor turns decoding on. The other constructors leave plain pass-through reads. All three
 * read overloads hand over the same fixed decodeOffset on every call, whatever the current stream
 * position.
 */
package app.util;

import com.elterio.enyacore.EnyaCoreApp;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public class DecodingFileInputStream extends FileInputStream {

    /**
     * Both fields are set once, at construction. With the defaults, every read goes straight to
     * FileInputStream.
     */
    private boolean decodeEnabled = false;
    private int decodeOffset = 0;

    public DecodingFileInputStream(String path, boolean decodeEnabled, int decodeOffset) throws FileNotFoundException {
        super(path);
        this.decodeEnabled = decodeEnabled;
        this.decodeOffset = decodeOffset;
    }

    public DecodingFileInputStream(String path) throws FileNotFoundException {
        super(path);
    }

    public DecodingFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }

    public DecodingFileInputStream(FileDescriptor descriptor) {
        super(descriptor);
    }

    @Override
    public int read() throws IOException {
        if (decodeEnabled) {
            int read = -1;
            byte[] data = new byte[1];
            // Reads the byte through the superclass and hands it to getDecodeInfo here.
            // The value returned is 0–255, or -1 at end of stream.
            int count = super.read(data, 0 , 1);
            if (count != -1 && count <= 1)
                EnyaCoreApp.decoder.getDecodeInfo(data, decodeOffset, count);
            if(count != -1) {
                read = data[0] & 0xff;
            }

            return read;
        } else {
            return super.read();
        }
    }


    @Override
    public int read(byte[] buffer) throws IOException {
        if (decodeEnabled) {
            int read = super.read(buffer);
            // The decoder gets the whole array with the count of bytes just read, which for this
            // overload start at index 0.
            if (read != -1 && read <= buffer.length)
                EnyaCoreApp.decoder.getDecodeInfo(buffer, decodeOffset, read);
            return read;
        } else {
            return super.read(buffer);
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (decodeEnabled) {
            int read = super.read(buffer, byteOffset, byteCount);
            if (read != -1 && read <= buffer.length) {
                // A zero-based copy of just the filled region is decoded, and any changes are
                // written back into the caller's buffer at byteOffset. Bytes outside that region
                // stay untouched.
                byte[] chunk = Arrays.copyOfRange(buffer, byteOffset, byteOffset + read);
                EnyaCoreApp.decoder.getDecodeInfo(chunk, decodeOffset, read);
                System.arraycopy(chunk, 0, buffer, byteOffset, read);
            }
            return read;
        } else {
            return super.read(buffer, byteOffset, byteCount);
        }
    }
}

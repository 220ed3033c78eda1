/*
 * Joins WAV files into one output file. The first file is copied whole, header included. For each
 * later file, parseWavHeader leaves a stream positioned at its sample data, so only samples are
 * appended. The output's own header is then parsed again to find where its data size field sits.
 * Finally RandomAccessFile overwrites the RIFF size and the data chunk size to match the bytes
 * written. The merged file keeps the first file's fmt chunk unchanged.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class WavFileMerger {
    /**
     * WAV header fields are stored little-endian, so every number is decoded and encoded in that
     * byte order.
     */
    private static int readIntLittleEndian(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static short readShortLittleEndian(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    private static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    // 辅助函数，将short转换为字节数组
    private static byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    /**
     * Compares four bytes at offset with an ASCII chunk id; offset+3 must lie inside the array.
     */
    private static boolean isDataChunk(byte[] chunkId, int offset) {
        return chunkId[offset + 0] == 'd' && chunkId[offset + 1] == 'a' && chunkId[offset + 2] == 't' && chunkId[offset + 3] == 'a';
    }

    private static boolean isFmtChunk(byte[] chunkId, int offset) {
        return chunkId[offset + 0] == 'f' && chunkId[offset + 1] == 'm' && chunkId[offset + 2] == 't' && chunkId[offset + 3] == ' ';
    }

    private static boolean isRiffChunk(byte[] chunkId, int offset) {
        return chunkId[offset + 0] == 'R' && chunkId[offset + 1] == 'I' && chunkId[offset + 2] == 'F' && chunkId[offset + 3] == 'F';
    }

    public static void mergeWavFiles(ArrayList<File> wavFiles, File outputFile) throws IOException {
        // An empty list returns without creating the output file.
        if (wavFiles.size() < 1) {
            return;
        }

        // 将第一个音频文件写入到新文件
        FileInputStream fis = new FileInputStream(wavFiles.get(0));
        // 创建输出文件的FileOutputStream
        FileOutputStream fos = null;
        byte[] buffer = new byte[2048];
        // Counts every byte written to the output, header included, as an int, matching the 32-bit
        // size fields it is later written into.
        int totalBytesWritten = 0;

        try {
            fos = new FileOutputStream(outputFile);
            int bytesRead = 0;
            // read returns -1 only at end of stream; a zero-length read just writes nothing.
            while ((bytesRead = fis.read(buffer)) > -1) {
                fos.write(buffer, 0, bytesRead);
                totalBytesWritten += bytesRead;
            }
            fis.close();


            // 处理剩余的音频文件
            for (int i = 1; i < wavFiles.size(); i++) {
                WavHeader header = parseWavHeader(wavFiles.get(i));
                fis = header.stream;

                // The stream is already past the header, so only the sample data is copied
                bytesRead = 0;
                while ((bytesRead = fis.read(buffer)) > -1) {
                    fos.write(buffer, 0, bytesRead);
                    totalBytesWritten += bytesRead;
                }
                fis.close();
            }

            fos.flush();
        } finally {
            // This closes the last stream opened, which may already be closed; closing a
            // FileInputStream twice has no effect.
            try {
                fis.close();
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }

        // Only the offsets are needed, so the stream that parseWavHeader opened is closed straight
        // away.
        WavHeader outputHeader = parseWavHeader(outputFile);
        fis = outputHeader.stream;
        fis.close();

        int newDataChunkSizeOffset = outputHeader.dataSizeOffset;

        // 修改新WAV文件的RIFF文件头中的数据大小（4-7字节）
        RandomAccessFile raf = new RandomAccessFile(outputFile, "rw");
        try {
            raf.seek(4);
            // The RIFF size excludes the 8 bytes of the "RIFF" id and its size field. For example,
            // a 44-byte header plus 1000 data bytes gives 1044 total and 1036 stored.
            raf.write(intToBytes(totalBytesWritten - 8), 0, 4);

            raf.seek(newDataChunkSizeOffset);
            // The data size is everything after dataStart. With a 16-byte fmt chunk,
            // dataSizeOffset is 40 and dataStart is 44, so 1044 total gives 1000 stored.
            raf.write(intToBytes(totalBytesWritten - outputHeader.dataStart), 0, 4);
        } finally {
            raf.close();
        }

    }

    /**
     * Offsets are byte positions from the start of the file. The stream is left open just past the
     * data size field, and the caller must close it.
     */
    public static class WavHeader {
        public FileInputStream stream;

        public int riffSize;

        public int riffSizeOffset;

        public int dataSize;

        public int dataStart;

        public int dataSizeOffset;
    }

    private static WavHeader parseWavHeader(File file) throws IOException {
        FileInputStream stream = new FileInputStream(file);

        byte[] header = new byte[4];
        byte[] temp = new byte[2048];
        WavHeader wavHeader = new WavHeader();

        // RIFF (4 bytes)
        stream.read(header);

        // RIFF Chunk Data Size (4 Bytes)
        stream.read(header);
        int riffSize = readIntLittleEndian(header);
        wavHeader.riffSize = riffSize;

        wavHeader.riffSizeOffset = 4;

        // WAV Chunk ID (4 Bytes)
        stream.read(header);

        // Sub Chunk - fmt
        // fmt chunk header (8 bytes)
        stream.read(header);
        stream.read(header);
        int fmtChunkSize = readIntLittleEndian(header);
        // The fmt body is skipped by reading it into temp. A fmt chunk larger than 2048 bytes
        // makes read throw IndexOutOfBoundsException.
        stream.read(temp, 0, fmtChunkSize);

        stream.read(header);

        // 20 is the 12-byte RIFF header plus the 8-byte fmt header, so offset is where the next
        // chunk id starts. For a 16-byte fmt chunk that is 36.
        int offset = 20 + fmtChunkSize;

        // Steps past the 4-byte chunk id to its size field, for example from 36 to 40.
        offset += 4;

        // If the chunk after fmt is another "fmt " chunk, its body and its 8-byte header are
        // skipped, and the id read next is treated as preceding the data size.
        if (isFmtChunk(header, 0)) {
            stream.read(header);
            int fmtChunk2Size = readIntLittleEndian(header);
            stream.read(temp, 0, fmtChunk2Size);

            stream.read(header);
            offset += fmtChunk2Size + 8;
        }

        // Data Chunk Data Size (4 bytes)
        stream.read(header);
        int dataChunkSize = readIntLittleEndian(header);
        wavHeader.dataSize = dataChunkSize;

        wavHeader.dataSizeOffset = offset;

        // Samples begin right after the 4-byte size field, for example at 44.
        wavHeader.dataStart = offset + 4;

        wavHeader.stream = stream;

        return wavHeader;
    }
}

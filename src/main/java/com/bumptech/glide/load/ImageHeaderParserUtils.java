/*
 * Finds an image's type or EXIF orientation by asking each parser in list order and returning the
 * first definite answer, or UNKNOWN or -1 when none gives one. A stream without mark support is
 * wrapped in a RecyclableBufferedInputStream backed by the array pool. The stream is marked once
 * and reset after every parser, so each parser reads from the same start. The file descriptor
 * variants rewind the descriptor and delegate to the stream variants.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        // A null stream answers -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark covers 5242880 bytes (5 MiB); a parser that reads further may make reset fail
        // with an IOException.
        is.mark(5242880);
        int size = parsers.size();
        int result;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Runs in finally, so the stream is back at the mark even when a parser throws;
                // the next parser, or the caller, starts there.
                is.reset();
            }

            // -1 means the parser could not tell: with parsers [A returning -1, B returning 6],
            // B's 6 is returned.
            if (result != -1) {
                return result;
            }
        }
        // Reached for an empty list, or when every parser returned -1.
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Same mark limit and per-parser reset as getOrientation; the first type other than
        // UNKNOWN wins.
        is.mark(5242880);
        int parserCount = parsers.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The same probe for a buffer: each parser reads a duplicate, so the buffer's position stays.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = parser.getType(buffer.duplicate());
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The same probes for a file descriptor, read from the start of its file. The stream is left
     * open, since closing it would close the descriptor.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder,
                                                      ArrayPool byteArrayPool) throws IOException {
        return getType(parsers, new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
    }

    /**
     * Orientation counterpart of the descriptor-based getType, with the stream likewise left open.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder,
                                     ArrayPool byteArrayPool) throws IOException {
        return getOrientation(parsers, new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
    }
}

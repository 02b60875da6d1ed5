/*
 * Helpers that try a list of image header parsers in order on one input and return the first
 * definite answer. a returns the first orientation other than -1, while b and c return the first
 * type other than UNKNOWN. A null stream, an empty list, or a list in which every parser fails all
 * yield that sentinel. a and b wrap a stream that lacks mark support in a buffered stream built
 * with the pool. They then mark it with a 5242880-byte (5 MiB) read limit.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.BufferPool;
import reader.StreamOrientationReader;

public final class d_2 {

    /**
     * Reads a type using one parser; an IOException it throws propagates out of c and ends the
     * loop.
     */
    public interface a_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public static int a(BufferPool pool, InputStream inputStream , List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // The wrapper, not the caller's stream, is what gets marked and passed on.
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Mark the stream so each parser can read it from the start
        inputStream.mark(5242880);
        StreamOrientationReader reader = new StreamOrientationReader(inputStream, pool);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // -1 means this parser found no orientation, and the first other value wins, so list
            // order sets priority. For example, parsers returning -1, 6 and 3 give 6.
            int orientation = reader.getOrientation((ImageHeaderParser) list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(BufferPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        // The fully qualified name picks the package-level a_2 rather than the nested interface;
        // it must implement that interface to be passed to c.
        return c(list, new com.bumptech.glide.load.a_2(inputStream));
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, a_2 typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeReader.a(list.get(i));
            // If the first parser gives UNKNOWN and the second gives a known type, the second's
            // type is returned and later parsers are not called.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

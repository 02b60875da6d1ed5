package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    /**
     * Buffered data is stored in {@code buffer}. As long as no exception occurs,
     * 0 <= position <= limit and the data in the range [position,limit) is buffered for reading.
     * At end of input, if there is an unterminated line, we set limit == -1, otherwise
     * limit == position. If the underlying {@code InputStream} throws an {@code IOException},
     * limit may remain as either position or -1.
     */
    public byte[] buffer;
    public int position;
    public int limit;

    public final InputStream inputStream;
    public final Charset charset;

    /**
     * Constructs a new {@code LineReader} using the specified charset, from which bytes will be read.
     *
     * @param inputStream the input stream from which to read characters.
     * @param charset     the encoding used for the input stream.
     * @throws IllegalArgumentException if the specified encoding is not supported.
     */
    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset fails here with NullPointerException, before the encoding check.
        if (charset == null) {
            throw new NullPointerException();
        }

        // Only IoUtil.LINE_CHARSET is accepted; any other charset is rejected.
        if (!charset.equals(IoUtil.LINE_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = inputStream;
        this.charset = charset;
        buffer = new byte[8192];
    }

    /**
     * Closes this reader. If the reader is already closed then invoking this
     * method has no effect.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        // Locking on the stream keeps close and readLine from interleaving. A null buffer marks
        // the reader closed, so a second close does nothing.
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }

    /**
     * Reads the next line of text from the input stream.
     *
     * @return the line read, without its line terminator.
     * @throws EOFException if the end of the stream is reached before a line terminator.
     * @throws IOException  if the reader is already closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Refill only when nothing is buffered. End of stream here throws EOFException even
            // though no partial line exists.
            if (position >= limit) {
                int result = inputStream.read(buffer, 0, buffer.length);

                if (result == -1) {
                    throw new EOFException();
                }

                position = 0;

                limit = result;
            }

            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    int length;
                    // The '\r' is dropped only if it lies inside this line's range. For example,
                    // with "ab\r\n" at position 0, i is 3, length is 2, and the result is "ab".
                    if (i != position && buffer[i - 1] == '\r') {
                        length = i - 1;
                    } else {
                        length = i;
                    }

                    String res = new String(buffer, position, length - position, charset.name());

                    // Skips past the '\n', so the next call starts on the following line.
                    position = i + 1;

                    return res;
                }
            }

            // The line runs past the buffered bytes. It is collected across refills, with capacity
            // for the remaining bytes plus 80.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80) {
                @Override
                public String toString() {
                    // Strips a trailing '\r' here because it may have arrived in an earlier chunk
                    // than the '\n'.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;

                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException ex) {
                        // Since we control how charset is constructed,
                        // the chances of this happening are non-existent
                        throw new AssertionError(ex);
                    }
                }
            };

            do {
                out.write(buffer, position, limit - position);

                // Mark unfilled
                limit = -1;

                int result = inputStream.read(buffer, 0, buffer.length);

                // A line with no terminator before end of stream is discarded.
                if (result == -1) {
                    // throw an exception because line(s) didn't finish
                    throw new EOFException();
                }

                position = 0;

                limit = result;

                for (int i = 0; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        // Position is 0 here, so a '\n' at index 0 adds nothing.
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }

                        position = i + 1;

                        return out.toString();
                    }
                }
            } while (true);
        }
    }
}

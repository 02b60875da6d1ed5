package app.http.body;

import java.io.IOException;

import dk.f_2;
import rj.q_2;
import rj.v_2;

public final class ByteArrayBody extends v_2 {
	public final q_2 contentType;
	public final int length;
	public final byte[] bytes;
	public final int offset;

	/**
	 * The parameter order is bytes, length, offset, but the body always covers bytes[offset,
	 * offset + length) and reports length as its size.
	 */
	public ByteArrayBody(q_2 contentType, byte[] bytes, int length, int offset) {
		this.contentType = contentType;
		this.length = length;
		this.bytes = bytes;
		this.offset = offset;
	}

	// Number of bytes in the body.
	@Override
	public final long a() {
		return length;
	}

	// Media type of the body.
	@Override
	public final q_2 b() {
		return contentType;
	}

	// Writes the byte range to the sink.
	@Override
	public final void c(f_2 sink) throws IOException {
		// Only the given range is written, so the byte count matches a() as long as offset and
		// length fit within the array.
		sink.N(bytes, offset, length);
	}
}

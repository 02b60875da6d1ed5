package app.http.body;

import java.io.IOException;

import dk.f_2;
import okio.ByteString;
import rj.q_2;
import rj.v_2;

/**
 * A body backed by an immutable okio ByteString; its size comes from the same ByteString that c
 * writes.
 */
public final class ByteStringBody extends v_2 {
	public final q_2 contentType;
	public final ByteString bytes;

	public ByteStringBody(q_2 contentType, ByteString bytes) {
		this.contentType = contentType;
		this.bytes = bytes;
	}

	// Number of bytes in the body.
	@Override
	public final long a() {
		return bytes.f();
	}

	// Media type of the body.
	@Override
	public final q_2 b() {
		return contentType;
	}

	// Writes the bytes to the sink.
	@Override
	public final void c(f_2 sink) throws IOException {
		sink.d0(bytes);
	}
}

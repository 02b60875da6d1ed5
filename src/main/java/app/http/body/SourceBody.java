package app.http.body;

import dk.d_2;
import dk.g;
import rj.q_2;
import rj.w_2;

/**
 * Unlike the byte bodies, this one extends w_2 and hands out a source instead of writing to a
 * sink.
 */
public final class SourceBody extends w_2 {
	public final g source;
	public final q_2 contentType;
	public final long contentLength;

	/**
	 * The declared length is stored as given and never checked against how many bytes the source
	 * actually yields.
	 */
	public SourceBody(q_2 contentType, long contentLength, d_2 source) {
		this.contentType = contentType;
		this.contentLength = contentLength;
		this.source = source;
	}

	// Number of bytes in the body.
	@Override
	public final long a() {
		return contentLength;
	}

	// Media type of the body.
	@Override
	public final q_2 b() {
		return contentType;
	}

	// Source the body is read from.
	@Override
	public final g g() {
		return source;
	}
}

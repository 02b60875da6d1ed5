/*
 * Pairs a content-capture session with its host view and forwards calls to ContentCaptureSession.
 * createAutofillId first gets the host view's autofill id through AutofillCompat. It then asks the
 * session for a virtual child id under that host. It does this only on API 29 and later. The
 * nested static helpers each pass a single call straight to the session.
 */
package compat.view;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import f.s_2;

import j$.util.Objects;

public final class ContentCaptureSessionCompat {
	/**
	 * Held as Object and cast to ContentCaptureSession only inside the API-level check in
	 * createAutofillId.
	 */
	public final Object session;
	public final View view;

	public ContentCaptureSessionCompat(ContentCaptureSession session, View view) {
		this.session = session;
		this.view = view;
	}

	public final AutofillId createAutofillId(long childId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentCaptureSession captureSession = (ContentCaptureSession) session;
			s_2 hostId = AutofillCompat.createAutofillIdCompat(view);
			// AutofillCompat gives null only below API 26, so on this API 29 path the host id is
			// expected; a null here throws NullPointerException.
			Objects.requireNonNull(hostId);
			return ContentCaptureSessionApi.newAutofillId(
					captureSession,
					(AutofillId) hostId.a,
					childId
			);
		}

		// Below API 29 no child id is created and callers receive null.
		return null;
	}

	public static final class ContentCaptureSessionApi {
		public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId, long virtualChildId) {
			return session.newAutofillId(hostId, virtualChildId);
		}

		public static ViewStructure newViewStructure(ContentCaptureSession session, View node) {
			return session.newViewStructure(node);
		}

		public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
			return session.newVirtualViewStructure(parentId, virtualId);
		}

		public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure node) {
			session.notifyViewAppeared(node);
		}

		public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
			session.notifyViewTextChanged(id, text);
		}

		public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId hostId, long[] virtualIds) {
			session.notifyViewsDisappeared(hostId, virtualIds);
		}
	}
}

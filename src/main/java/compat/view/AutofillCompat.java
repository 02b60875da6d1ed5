/*
 * Static helpers that call View autofill and content-capture methods. createAutofillIdCompat wraps
 * the view's autofill id in s_2, and only does so on API 26 and later.
 */
package compat.view;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import f.s_2;

public final class AutofillCompat {
	public static s_2 createAutofillIdCompat(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AutofillId id = ViewAutofillApi.getAutofillId(view);
			return new s_2(id);
		}

		// Below API 26 no autofill id exists, so callers get null.
		return null;
	}

	public static final class ViewImportanceApi {
		public static void setImportantForContentCapture(View view, int mode) {
			view.setImportantForContentCapture(mode);
		}
	}

	public static final class ViewContentCaptureApi {
		public static ContentCaptureSession getContentCaptureSession(View view) {
			return view.getContentCaptureSession();
		}
	}

	public static final class ViewAutofillApi {
		public static AutofillId getAutofillId(View view) {
			return view.getAutofillId();
		}
	}
}

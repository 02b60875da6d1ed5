/*
 * Static pass-throughs to platform methods. They build a WindowInsets.Builder from existing insets
 * and set system window or gesture insets on it. They also bind a service with an Executor.
 */
package compat.view;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class WindowInsetsApi {
	public static WindowInsets.Builder newBuilder(WindowInsets insets) {
		return new WindowInsets.Builder(insets);
	}

	public static void setSystemWindowInsets(
			WindowInsets.Builder builder,
			Insets systemWindowInsets
	) {
		builder.setSystemWindowInsets(systemWindowInsets);
	}

	public static boolean bindService(
			int flags,
			Context context,
			Intent service,
			ServiceConnection conn,
			Executor executor
	) {
		// The parameter order here differs from Context.bindService, which takes the intent,
		// flags, executor, then connection.
		return context.bindService(service, flags, executor, conn);
	}

	public static void setSystemGestureInsets(
			WindowInsets.Builder builder,
			Insets insets
	) {
		builder.setSystemGestureInsets(insets);
	}
}

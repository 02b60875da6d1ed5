/*
 * Wraps a remote binder and its descriptor, relying wholly on its base class.
 */
package app.telemetry;

import android.os.IBinder;

import db.BaseBinderProxy;

public final class TelemetryProxy extends BaseBinderProxy {

    public TelemetryProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

/*
 * Tells the service-connection base class how to reach the telemetry service: which action starts
 * it, which descriptor its binder has, which extras go with the request and which features it
 * offers. The options given at construction are kept only to supply the request extras.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import apicall.ConnectionFailedListener;
import apicall.ConnectionListener;

import serviceclient.BaseServiceClient;
import serviceclient.ClientConfig;
import serviceclient.TelemetryOptions;

import db.TelemetryFeatures;

public final class TelemetryServiceClient extends BaseServiceClient {

    public final TelemetryOptions apiOptions;

    public TelemetryServiceClient(
            Context context,
            Looper looper,
            ClientConfig clientSettings,
            TelemetryOptions apiOptions,
            ConnectionListener connectedListener,
            ConnectionFailedListener connectionFailedListener
    ) {
        super(context, looper, 270, clientSettings, connectedListener, connectionFailedListener);

        this.apiOptions = apiOptions;
    }

    @Override
    public int minApkVersion() {
        return 203400000;
    }

    @Override
    public String startServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public String serviceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * A null binder gives null. Otherwise a local TelemetryProxy is reused if the binder returns
     * one, and any other case gets a new proxy over the remote binder with the same descriptor.
     */
    @Override
    public IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface(this.serviceDescriptor());

            return iInterface instanceof TelemetryProxy ? (TelemetryProxy) iInterface
                    : new TelemetryProxy(iBinder, this.serviceDescriptor());
        }
    }

    /**
     * The bundle gets an "api" string only when the options name one; with a null api it goes out
     * empty.
     */
    @Override
    public Bundle serviceRequestExtras() {
        TelemetryOptions options = this.apiOptions;

        Bundle bundle = new Bundle();
        String str = options.api;

        if (str != null) {
            bundle.putString("api", str);
        }

        return bundle;
    }

    @Override
    public boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public Feature[] apiFeatures() {
        return TelemetryFeatures.API_FEATURES;
    }
}

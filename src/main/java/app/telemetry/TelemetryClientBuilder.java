/*
 * Makes the telemetry API's client: it casts the generic options to TelemetryOptions and passes
 * them, with the context, looper, settings and both listeners, to a new TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import apicall.ConnectionFailedListener;
import apicall.ConnectionListener;

import serviceclient.ClientConfig;
import serviceclient.TelemetryOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryOptions> {
    @Override
    public Api.Client buildClient(

        Context context,
        Looper looper,
        ClientConfig clientSettings,
        Api.ApiOptions apiOptions,
        ConnectionListener connectedListener,
        ConnectionFailedListener connectionFailedListener
    ) {
        // Throws ClassCastException if options of another type are passed.
        TelemetryOptions options = (TelemetryOptions) apiOptions;

        return new TelemetryServiceClient(context, looper, clientSettings, options, connectedListener, connectionFailedListener);
    }
}

/*
 * Sends telemetry data through a service API defined once when the class loads. The static API
 * pairs a name, a client key and a TelemetryClientBuilder, which builds the
 * TelemetryServiceClient. sendTelemetryData wraps the data in a remote call, sets the call's
 * features and flags on a builder, and hands the built call to b.
 */
package app.telemetry;

import android.content.Context;

import androidx.fragment.app.o_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;

import remotecall.TelemetryRemoteCall;

import tasks.PendingTask;

import apicall.BuiltTaskCall;
import apicall.TaskCall;

import serviceclient.TelemetryOptions;

import db.TelemetryFeatures;

/**
 * Client that sends telemetry data to the telemetry service.
 */
public final class TelemetryClient extends GoogleApi<TelemetryOptions> {

    public static final Api<TelemetryOptions> TELEMETRY_API;

    static {
        // Created once in the static block, so every use of the API shares this key.
        Api.ClientKey<TelemetryServiceClient> uniqueClientKey = new Api.ClientKey<>();

        Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryOptions> builder = new TelemetryClientBuilder();

        TELEMETRY_API = new Api<>("ClientTelemetry.API", builder, uniqueClientKey);
    }

    public TelemetryClient(Context context, o_2 host, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, host, api, options, settings);
    }

    /**
     * Sends the telemetry data to the service.
     * @param telemetryData TelemetryData to send
     * @return the task of the call
     */
    public PendingTask sendTelemetryData(TelemetryData telemetryData) {
        // BuiltTaskCall is given the builder's features, autoResolve and methodKey as they stand
        // when it is built, so each must be set before that line.
        TaskCall.Builder callBuilder = new TaskCall.Builder<>();

        callBuilder.autoResolve = true;
        callBuilder.methodKey = 0;
        callBuilder.features = new Feature[]{TelemetryFeatures.TELEMETRY};
        callBuilder.autoResolve = false;
        callBuilder.remoteCall = new TelemetryRemoteCall(telemetryData);

        return b(2, new BuiltTaskCall(callBuilder, callBuilder.features, callBuilder.autoResolve, callBuilder.methodKey));
    }
}

/*
 * Makes one blocking gRPC call on EventSenderBase's shared channel. It hands the string result to
 * the callback, or an empty string when the call fails with a gRPC error.
 */
package app.ads.support;

import android.content.Context;

import com.google.protobuf.Empty;

import io.grpc.StatusRuntimeException;

import java.util.concurrent.TimeUnit;

import mediation.MediationServiceGrpc;
import xyz.brivodor.base.SdkLogger;

/**
 * Fetches the SDK's remote config: the ExtAdConfig value of the mediation service at the SDK's
 * endpoint. A failed call (no server, no such service, deadline) gives "", so the start-up events
 * that wait for the config still follow.
 */
public final class RemoteConfigLoader {

    private static final String TAG = "RemoteConfigLoader";

    public interface Callback {
        void onLoaded(String response);
    }

    private RemoteConfigLoader() {
    }

    /**
     * Blocks the calling thread for up to 10 seconds, then calls back on it.
     */
    public static void fetch(Context context, Callback callback) {
        String config = "";
        try {
            // The deadline bounds the wait; when it passes, the call ends with a
            // StatusRuntimeException, which is caught below.
            config = MediationServiceGrpc.newBlockingStub(EventSenderBase.ensureChannel())
                    .withDeadlineAfter(10L, TimeUnit.SECONDS)
                    .extAdConfig(Empty.getDefaultInstance())
                    .getValue();
        } catch (StatusRuntimeException e) {
            // Only gRPC status errors are caught here; any other exception leaves this method and
            // the callback is not called.
            SdkLogger.error(TAG, "remote config: " + e.getStatus());
        }
        callback.onLoaded(config);
    }
}

/*
 * gRPC call credentials that put two ASCII headers, x-user-id and x-crash-path, on each call; the
 * user id is read from EventSdk afresh for every call, while the path is fixed when the object is
 * built.
 */
package xyz.brivodor.event.utils;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.concurrent.Executor;

import xyz.brivodor.event.EventSdk;

/**
 * Adds the SDK's user id and the value it is made with (GrpcEventSender gives the crash report
 * path) as headers to every call.
 */
public class EventCallCredentials extends CallCredentials {

    public static final Metadata.Key<String> USER_ID =
            Metadata.Key.of("x-user-id", Metadata.ASCII_STRING_MARSHALLER);

    public static final Metadata.Key<String> CRASH_PATH =
            Metadata.Key.of("x-crash-path", Metadata.ASCII_STRING_MARSHALLER);

    private final String crashPath;

    public EventCallCredentials(String crashPath) {
        // A null path becomes an empty string, so the header is always sent, empty when no path
        // was given.
        this.crashPath = crashPath == null ? "" : crashPath;
    }

    @Override
    public void applyRequestMetadata(RequestInfo requestInfo, Executor appExecutor, MetadataApplier applier) {
        Metadata headers = new Metadata();
        headers.put(USER_ID, EventSdk.getUserId());
        headers.put(CRASH_PATH, crashPath);
        // The headers are applied at once, on the thread that asked for them.
        applier.apply(headers);
    }

    @Override
    public void thisUsesUnstableApi() {
    }
}

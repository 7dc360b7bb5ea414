/*
 * Queues every send onto one shared daemon thread, so sends run one at a time in call order and
 * never block the caller. Subclasses implement sendEvent and build their requests from
 * buildExtInfo and buildRequest, reaching the server through the one channel ensureChannel keeps
 * for all senders.
 */
package app.ads.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import protocol.EventOuterClass;
import xyz.brivodor.event.EventSdk;

/**
 * Base of the event senders: send hands each event to one background thread, in call order (so
 * first-open goes before app-start); subclasses do the sending in sendEvent. The gRPC channel to
 * EventSdk's host and port is shared and rebuilt when they change.
 */
public abstract class EventSenderBase {

    /**
     * One thread for all senders in the process; as a daemon it does not keep the process alive,
     * so queued events may be lost when the process ends.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "event-sender");
        thread.setDaemon(true);
        return thread;
    });

    protected static ManagedChannel channel;

    /**
     * The host:port the current channel was built for; a mismatch triggers a rebuild.
     */
    private static String channelTarget;

    public void send(String title, String content, HashMap<String, Object> params, EventCallback callback) {
        // sendEvent's boolean result is discarded here; only the callback can carry the outcome
        // back.
        SENDER.execute(() -> sendEvent(title, content, params, callback));
    }

    public abstract boolean sendEvent(String title, String content,
                                      HashMap<String, Object> params, EventCallback callback);

    /**
     * The loopback host (the stand-in server) speaks plaintext; any other host gets TLS.
     */
    protected static synchronized ManagedChannel ensureChannel() {
        String host = EventSdk.getHost();
        String target = host + ":" + EventSdk.getPort();
        // Example: when the host changes from localhost to another name, the target string
        // differs, so the old channel is shut down and a new TLS one is built; the same host and
        // port reuse the channel.
        if (channel == null || !target.equals(channelTarget)) {
            if (channel != null) {
                channel.shutdownNow();
            }
            ManagedChannelBuilder<?> builder = ManagedChannelBuilder.forAddress(host, EventSdk.getPort());
            if ("127.0.0.1".equals(host) || "localhost".equals(host)) {
                builder.usePlaintext();
            } else {
                builder.useTransportSecurity();
            }
            channel = builder.build();
            channelTarget = target;
        }
        return channel;
    }

    protected String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID falls back to the SDK's user id, so device id and user id are then the
        // same.
        return androidId != null ? androidId : EventSdk.getUserId();
    }

    protected EventOuterClass.EventExtInfo.Builder buildExtInfo(Context context, String deviceId) {
        String appVersion = EventSdk.getAppVersion();
        // A null SDK version is read from the package's versionName, falling back to an empty
        // string if the package is not found.
        if (appVersion == null) {
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "";
            }
        }
        // The null checks matter because generated protobuf setters throw on null.
        return EventOuterClass.EventExtInfo.newBuilder()
                .setDeviceId(deviceId)
                .setUserId(EventSdk.getUserId())
                .setPackageName(context.getPackageName())
                .setAppVersion(appVersion == null ? "" : appVersion)
                .setOsVersion(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
    }

    /**
     * time is when the event happened, in epoch milliseconds; null means now.
     */
    protected EventOuterClass.EventRequest.Builder buildRequest(Context context,
                                                                EventOuterClass.EventExtInfo.Builder extInfo,
                                                                EventOuterClass.Event.Builder event, Long time) {
        return EventOuterClass.EventRequest.newBuilder()
                .setExtInfo(extInfo)
                .setEvent(event)
                .setTimestamp(time != null ? time : System.currentTimeMillis());
    }
}

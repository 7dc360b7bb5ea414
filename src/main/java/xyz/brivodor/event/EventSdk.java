/*
 * Keeps the SDK's process-wide state in static fields: context, crash report path, server host and
 * port, ready flag, user id and remote config. It starts that state once. init and initWithConfig
 * differ only in how they set the endpoint. Both store the context, install the crash handler and
 * start a thread that loads the user id and fetches the remote config. The fetch callback sends
 * the first-open and app-start events and runs the startup tasks. The user id and remote config
 * getters return an empty string until that thread has set them.
 */
package xyz.brivodor.event;

import app.ads.support.RemoteConfigLoader;

import android.content.Context;

import xyz.brivodor.base.ImpConfig;
import xyz.brivodor.base.SdkLogger;
import xyz.brivodor.event.utils.CrashHandler;
import xyz.brivodor.event.utils.CrashReporterNotInitializedException;
import xyz.brivodor.event.utils.IdentityProvider;
import xyz.brivodor.event.utils.StartupTasks;

public class EventSdk {

    private static final String TAG = "EventSDK";

    private static String userId;
    private EventSdk() {
    }

    public static String getUserId() {
        return userId == null ? "" : userId;
    }

    private static Context appContext;

    private static String crashReportPath = "";

    public static String getAppVersion() {
        return appVersion;
    }

    private static String appVersion;

    private static String remoteConfig;

    public static String getRemoteConfig() {
        return remoteConfig == null ? "" : remoteConfig;
    }

    public static Context getContext() {
        // Before init, the exception is thrown and caught at once only to print its stack trace,
        // and null is still returned.
        if (appContext == null) {
            try {
                throw new CrashReporterNotInitializedException("init EventSDK : call EventSDK.init(context, crashReportPath)");
            } catch (Exception e) {
                //在这里捕获到了异常
                e.printStackTrace();
            }
        }
        return appContext;
    }

    /**
     * Set by init and initWithConfig once the context and the endpoint are in place; senders send
     * nothing before.
     */
    private static boolean ready;

    private static boolean initialized;

    /**
     * 端口
     */
    private static int port = 443;
    /**
     * 域名
     */
    private static String host = "";

    public static int getPort() {
        return port;
    }

    public static String getHost() {
        return host;
    }

    /**
     * System property naming the Eventd server as host:port. It points init and initWithConfig at
     * it; without it init uses port 50051 of this machine and initWithConfig the config's host.
     */
    public static final String ENDPOINT_PROPERTY = "eventsdk.endpoint";

    private static final String LOCAL_ENDPOINT = "127.0.0.1:50051";

    private static void setEndpoint(String endpoint) {
        int colon = endpoint.lastIndexOf(':');
        setHost(endpoint.substring(0, colon));
        setPort(Integer.parseInt(endpoint.substring(colon + 1)));
    }

    public static void init(final Context context, String crashReportPath) {
        // Only the first call does anything; later calls are ignored whatever their arguments.
        if (!initialized) {
            SdkLogger.debug(TAG, "init");
            appContext = context;
            setCrashReportPath(crashReportPath);
            setEndpoint(System.getProperty(ENDPOINT_PROPERTY, LOCAL_ENDPOINT));
            // The ready flag and the crash handler are set on the calling thread, while the user
            // id and remote config arrive later from the thread below.
            setReady(true);
            // Must come after appContext is assigned, since the handler is built with it.
            installCrashHandler();
            Thread t = new Thread(() -> {
                //初始化userId
                setUserId(IdentityProvider.getUserId(appContext));
                RemoteConfigLoader.fetch(context, response -> {
                    setRemoteConfig(response);
                    //获取远程配置后发送激活事件
                    EventTracker.getInstance().trackFirstOpen(context);
                    EventTracker.getInstance().trackAppStart(context);
                    //初始化
                    StartupTasks.run(context);
                });

            });
            t.start();
            initialized = true;
        }
    }

    public static void initWithConfig(final Context context, ImpConfig config, String crashReportPath) {
        if (!initialized) {
            SdkLogger.debug(TAG, "init");
            appContext = context;
            setCrashReportPath(crashReportPath);
            // Of the config, only the host is copied here; the endpoint property wins over it.
            setHost(config.getHost());
            // Without the property the port keeps its current value, which is 443 unless setPort
            // changed it.
            if (System.getProperty(ENDPOINT_PROPERTY) != null) {
                setEndpoint(System.getProperty(ENDPOINT_PROPERTY));
            }
            setReady(true);
            installCrashHandler();
            Thread t = new Thread(() -> {
                //初始化userId
                setUserId(IdentityProvider.getUserId(appContext));
                RemoteConfigLoader.fetch(context, response -> {
                    setRemoteConfig(response);
                    //获取远程配置后发送激活事件
                    EventTracker.getInstance().trackFirstOpen(context);
                    EventTracker.getInstance().trackAppStart(context);
                    //初始化
                    StartupTasks.run(context);
                });

            });
            t.start();
            initialized = true;
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setUserId(String userId) {
        EventSdk.userId = userId;
    }

    public static String getCrashReportPath() {
        return crashReportPath;
    }

    private static void setCrashReportPath(String crashReportPath) {
        EventSdk.crashReportPath = crashReportPath;
    }

    public static void setAppVersion(String appVersion) {
        EventSdk.appVersion = appVersion;
    }

    public static void setRemoteConfig(String remoteConfig) {
        EventSdk.remoteConfig = remoteConfig;
    }

    public static void setReady(boolean isReady) {
        EventSdk.ready = isReady;
    }

    public static void setPort(int port) {
        EventSdk.port = port;
    }

    public static void setHost(String host) {
        EventSdk.host = host;
    }

    private static void installCrashHandler() {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Skips the install when a CrashHandler is already the default, so repeated installs don't
        // stack handlers; any other earlier default is replaced.
        if (!(defaultHandler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext));
        }
    }
}

/*
 * Runs the event SDK against a local gRPC server that exposes both EventdStandInServer and
 * MediationStandInServer. Before each test the server starts and a system property points the SDK
 * at its port; after each test the property is cleared and the server stopped. The SDK keeps
 * static state, so each test clears it by reflection before calling init. Each test then counts
 * the start-up events it receives and indexes later events after that count. The tests cover
 * first-open versus app-start events, tracked parameters, the five-minute performance batch, a
 * failed send, crash reporting on the next start and the Unity bridge.
 */
package xyz.brivodor.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.ads.support.ActionLogger;
import app.ads.support.DefaultEventSender;
import app.ads.support.EventResult;

import com.ralrobex.app.security.tool.SecurityAApplication;

import com.unity3d.player.UnityPlayer;

import io.grpc.Server;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import mediation.MediationStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import protocol.EventOuterClass;
import protocol.EventdStandInServer;
import protocol.LocalGrpcServer;
import xyz.brivodor.event.utils.EventCallCredentials;

/**
 * The event SDK against the stand-in Eventd (and mediation, for the remote config) server on
 * 127.0.0.1. A plain Application, so that no start runs before the server is up; the app's own
 * start is run by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventSdkTest {

    /**
     * JUnit builds a new test object per test method, so each test gets a fresh eventd whose
     * received events start empty.
     */
    private final EventdStandInServer eventd = new EventdStandInServer();
    private Server server;

    @Before
    public void start() throws Exception {
        server = LocalGrpcServer.start(eventd, new MediationStandInServer("{\"ads\":true}"));
        // Set after the server is up, since the port is only known then, and before any init reads
        // it.
        System.setProperty(EventSdk.ENDPOINT_PROPERTY, "127.0.0.1:" + server.getPort());
    }

    @After
    public void stop() throws Exception {
        // Cleared so a later test does not reach the port of a stopped server.
        System.clearProperty(EventSdk.ENDPOINT_PROPERTY);
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }

    /** Clears a static of the SDK: initialized lets the next init (another start) take effect. */
    private static void reset(Class<?> type, String field) throws Exception {
        // Only static fields work, since the value is set on a null instance. A boolean field gets
        // false and any other field null, so a non-boolean primitive field would be rejected.
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, f.getType() == boolean.class ? (Object) false : null);
    }

    private List<String> names(int count) throws InterruptedException {
        // As used here, names(0) reads the names received so far without waiting for more.
        return eventd.awaitEvents(count, 10_000).stream().map(r -> r.getEvent().getName()).collect(Collectors.toList());
    }

    @Test
    public void appStartSendsFirstOpenOnceAndAppStartEveryStart() throws Exception {
        SecurityAApplication app = new SecurityAApplication();
        // A directly constructed Application has no base context; attachBaseContext is protected
        // on ContextWrapper, so it is called by reflection to attach the Robolectric application
        // before onCreate.
        java.lang.reflect.Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        // Without this, init would see the SDK already initialized and send nothing.
        reset(EventSdk.class, "initialized");
        app.onCreate();
        assertEquals(List.of("ev_first_open", "ev_app_start"), names(2));
        assertEquals("{\"ads\":true}", EventSdk.getRemoteConfig());
        // The user id header of the last call must equal the SDK's own user id.
        assertEquals(EventSdk.getUserId(), eventd.getLastHeaders().get(EventCallCredentials.USER_ID));

        reset(EventSdk.class, "initialized");
        app.onCreate();
        // The second start adds only ev_app_start, so first open is sent just once.
        assertEquals(List.of("ev_first_open", "ev_app_start", "ev_app_start"), names(3));
    }

    /** Starts the SDK and waits for its start-up events; returns how many arrived. */
    private int initSdk() throws Exception {
        reset(EventSdk.class, "initialized");
        EventSdk.init(RuntimeEnvironment.getApplication(), "");
        return started();
    }

    /**
     * Waits for one event. If that is not ev_app_start (for example ev_first_open came first), it
     * waits for two. The last must be ev_app_start, and the count returned is the offset where
     * later events begin, such as 2 after [ev_first_open, ev_app_start].
     */
    private int started() throws Exception {
        List<String> names = names(1);
        if (!names.contains("ev_app_start")) {
            names = names(2);
        }
        assertEquals("ev_app_start", names.get(names.size() - 1));
        return names.size();
    }

    @Test
    public void trackedEventsArriveWithNameAndParams() throws Exception {
        int n = initSdk();
        EventTracker.getInstance().trackEventWithParams("ev_clean", new EventParam("size", 42));
        ActionLogger.log(ActionLogger.ACTION_BOOST);
        EventTracker.getInstance().trackScreenView("home");

        // The three events sent after start-up are expected at indexes n, n + 1 and n + 2, in the
        // order they were tracked.
        List<EventOuterClass.EventRequest> got = eventd.awaitEvents(n + 3, 10_000);
        assertEquals("ev_clean", got.get(n).getEvent().getName());
        assertEquals("{\"size\":42}", got.get(n).getEvent().getParam());
        assertEquals(ActionLogger.ACTION_BOOST, got.get(n + 1).getEvent().getName());
        // trackScreenView sends the screen under the key screen_name.
        assertEquals("{\"screen_name\":\"home\"}", got.get(n + 2).getEvent().getParam());
        assertEquals("com.ralrobex.app.security.tool", got.get(n + 2).getExtInfo().getPackageName());
    }

    @Test
    public void performanceBatchGoesOutEveryFiveMinutesWithTheResultsSinceTheLast() throws Exception {
        // Cleared so the tracker is built anew after this init rather than reused from an earlier
        // test.
        reset(EventTracker.class, "instance");
        initSdk();
        // Advances the main looper five minutes at a time, up to 50 rounds. The 100 ms sleep gives
        // sends off the main thread time to reach the server, until the first _im_rpc_request
        // batch appears.
        for (int i = 0; i < 50 && batches().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            Thread.sleep(100);
        }
        Thread.sleep(300);
        List<String> batches = batches();
        // The batch parameter records results of earlier FireEvent calls; it is passed as the
        // failure message to show the batch when the check fails.
        assertTrue(batches.get(0), batches.get(0).contains("\"method\":\"Eventd.FireEvent\""));

        int sent = names(0).size();
        EventTracker.getInstance().trackEvent("ev_between");
        eventd.awaitEvents(sent + 1, 10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        Thread.sleep(300);
        // Four minutes after the ev_between send is not enough; no new batch may have arrived.
        assertEquals(batches.size(), batches().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The fifth minute completes the period; sent + 2 counts ev_between plus the new batch
        // event.
        eventd.awaitEvents(sent + 2, 10_000);
        List<String> now = batches();
        assertEquals(batches.size() + 1, now.size());
        // Only the result of the event since the last batch: the server took the earlier ones.
        assertEquals(1, now.get(now.size() - 1).split("\"method\"", -1).length - 1);
    }

    /**
     * Batch events are those named _im_rpc_request; their parameters hold the JSON results.
     */
    private List<String> batches() throws InterruptedException {
        return eventd.awaitEvents(0, 0).stream().filter(r -> r.getEvent().getName().equals("_im_rpc_request"))
                .map(r -> r.getEvent().getParam()).collect(Collectors.toList());
    }

    @Test
    public void serverDownGivesFailedResult() throws Exception {
        initSdk();
        // Stopped after init, so the next send finds nothing listening.
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        List<EventResult> results = new ArrayList<>();

        assertFalse(new DefaultEventSender().sendEvent("ev_lost", null, null, results::add));
        // The reported code is the numeric value of gRPC's UNAVAILABLE status.
        assertEquals(io.grpc.Status.Code.UNAVAILABLE.value(), results.get(0).getCode());
        // Tracking while the server is down must not throw.
        EventTracker.getInstance().trackEvent("ev_lost");
    }

    @Test
    public void crashIsReportedOnTheNextStart() throws Exception {
        // The crashes folder under the app's files dir is handed to init as the place to keep
        // crash files.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crashes");
        Thread.setDefaultUncaughtExceptionHandler(null); // handlers that earlier tests' starts chained
        reset(EventSdk.class, "initialized");
        EventSdk.init(RuntimeEnvironment.getApplication(), dir.getPath());
        int n = started();
        // Calls the handler init installed directly, rather than crashing a thread, and expects
        // one crash file written.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, dir.list().length);

        reset(EventSdk.class, "initialized");
        EventSdk.init(RuntimeEnvironment.getApplication(), dir.getPath());
        // The second start sends ev_app_start plus the crash report, so n + 2 events; reduce keeps
        // the last event that is not ev_app_start.
        EventOuterClass.Event crash = eventd.awaitEvents(n + 2, 10_000).stream().map(EventOuterClass.EventRequest::getEvent)
                .filter(e -> !e.getName().equals("ev_app_start")).reduce((first, last) -> last).get();
        assertEquals("fatal_crash", crash.getName());
        assertTrue(crash.getValue(), crash.getValue().contains("IllegalStateException: boom"));
        // The file is removed after the report, off the test thread, so this polls up to 5 s (50 ×
        // 100 ms).
        for (int i = 0; i < 50 && dir.list().length > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, dir.list().length);
    }

    @Test
    public void unityBridgeWorksThroughThePlayer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The bridge takes its context from UnityPlayer.currentActivity, which the next assertions
        // expect to be this activity.
        UnityPlayer.currentActivity = activity;
        UnityBridge bridge = new UnityBridge();
        reset(EventSdk.class, "initialized");
        bridge.initSdk("");
        assertEquals(activity, EventSdk.getContext());
        int n = started();

        bridge.sendTestEvent();
        EventOuterClass.Event event = eventd.awaitEvents(n + 1, 10_000).get(n).getEvent();
        assertEquals("event name", event.getName());
        assertTrue(event.getParam(), event.getParam().contains("\"para2\":10086"));

        assertTrue(bridge.showToast("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The operator name is set on the shadow TelephonyManager that getCarrierName reads.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Stand-in Mobile");
        assertEquals("Stand-in Mobile", bridge.getCarrierName());
        assertTrue(bridge.sendUnityMessage("Main", "OnEvent", "ok"));
        // UnityPlayer records each sent message as object, method and message joined by slashes.
        assertEquals("Main/OnEvent/ok", UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1));
    }
}

/*
 * Sends analytics events through one DefaultEventSender owned by a lazily built singleton, and
 * gathers the results for performance reporting. Every send passes the shared callback, which adds
 * each non-null EventResult to a static list. A main-thread Handler loop, started when the
 * singleton is built, serializes that list to JSON with Gson and sends it every five minutes.
 * Adding, reporting and clearing all lock on the class, so callbacks from other threads cannot
 * change the list while it is being serialized.
 */
package xyz.brivodor.event;

import app.ads.support.DefaultEventSender;
import app.ads.support.EventCallback;
import app.ads.support.EventResult;
import app.ads.support.EventSenderBase;
import app.ads.support.PerformanceEventSender;
import app.ads.support.SdkPreferences;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.brivodor.base.SdkLogger;

public class EventTracker {

    private static volatile EventTracker instance;
    private static Handler handler;
    private static final int MSG_STOP_PERFORMANCE = 0;
    private static final int MSG_PERFORMANCE_LOOP = 1;
    private static final String FIRST_OPEN_FLAG = "first_open";

    private EventTracker() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_STOP_PERFORMANCE:
                        //停止性能信息上报
                        handler.removeMessages(MSG_PERFORMANCE_LOOP);
                        break;
                    case MSG_PERFORMANCE_LOOP:
                        //上报性能信息并定时下一次
                        handler.removeMessages(MSG_PERFORMANCE_LOOP);
                        SdkLogger.debug(TAG, "performance loop point");
                        EventTracker.reportPerformanceInfo();
                        handler.sendEmptyMessageDelayed(MSG_PERFORMANCE_LOOP, PERFORMANCE_INTERVAL_MS);
                        break;
                }
            }
        };
        // The first report runs as soon as the main looper handles this message, and the loop then
        // repeats until a MSG_STOP_PERFORMANCE message arrives.
        handler.sendEmptyMessage(MSG_PERFORMANCE_LOOP);
    }

    private static List performanceInfos = new ArrayList<EventResult>();

    private static final int PERFORMANCE_INTERVAL_MS = 300000;

    public static EventCallback callback = EventTracker::addPerformanceInfo;

    private static synchronized void addPerformanceInfo(EventResult result) {
        if (result != null) {
            performanceInfos.add(result);
        }
    }

    public static synchronized void clearPerformanceInfo() {
        SdkLogger.debug(TAG, "clearPerformanceInfo");
        performanceInfos.clear();
    }

    public static EventTracker getInstance() {
        // Double-checked locking; because instance is volatile, another thread never sees a
        // half-built tracker.
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    SdkLogger.error(TAG, "CurrentThread" + Thread.currentThread().getName());
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    private EventSenderBase eventApi = new DefaultEventSender();

    private static String EVENT_APP_START = "ev_app_start";

    private static String EVENT_SCREEN_VIEW = "ev_screen_view";

    private static String EVENT_FIRST_OPEN = "ev_first_open";

    private static final String TAG = EventTracker.class.getSimpleName();

    private static synchronized void reportPerformanceInfo() {
        // Reporting leaves the list unchanged and only clearPerformanceInfo empties it, so each
        // report carries every result gathered so far.
        if (performanceInfos.size() > 0) {
            EventSenderBase performanceSender = new PerformanceEventSender();
            String infos = new Gson().toJson(performanceInfos);
            performanceSender.send("_im_rpc_request", infos, null, null);
            SdkLogger.debug(TAG, "performanceInfo:" + infos);
        }
    }

    void trackAppStart(Context context) {
        trackEvent(EVENT_APP_START);
    }

    public void trackScreenView(String screenName) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("screen_name", screenName);
        eventApi.send(EVENT_SCREEN_VIEW, "", parameters, callback);
    }

    public void trackEvent(String name) {
        eventApi.send(name, null, null, callback);
    }

    public void trackEventWithMap(String name, HashMap<String, Object> parameter) {
        eventApi.send(name, null, parameter, callback);
    }

    public void trackEventWithParams(String name, EventParam... parameter) {
        // A null array sends a plain event, while an empty one sends an empty map. A duplicate
        // name keeps its last value, and a null element throws NullPointerException.
        if (parameter == null) {
            trackEvent(name);
            return;
        }
        HashMap<String, Object> parameters = new HashMap<>();
        for (EventParam eventParam : parameter) {
            parameters.put(eventParam.getName(), eventParam.getValue());
        }
        eventApi.send(name, null, parameters, callback);
    }

    void trackFirstOpen(Context context) {
        // The flag defaults to true when unset. It is written false right after the event is
        // handed to the sender, without waiting for the callback, so the event is sent once while
        // the stored flag lasts.
        boolean isFirstOpen = SdkPreferences.getBoolean(FIRST_OPEN_FLAG, true);
        if (isFirstOpen) {
            trackEvent(EVENT_FIRST_OPEN);
            SdkPreferences.putBoolean(FIRST_OPEN_FLAG, false);
        }
    }
}

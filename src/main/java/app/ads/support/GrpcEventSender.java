package app.ads.support;

import android.content.Context;

import com.google.gson.Gson;

import io.grpc.StatusRuntimeException;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import protocol.EventOuterClass;
import protocol.EventdGrpc;
import xyz.brivodor.base.SdkLogger;
import xyz.brivodor.event.EventSdk;
import xyz.brivodor.event.utils.EventCallCredentials;

/**
 * Sends one event per call over a blocking gRPC stub and reports the status code and elapsed
 * milliseconds to the callback.
 */
public class GrpcEventSender extends EventSenderBase {

    @Override
    public boolean sendEvent(String title, String content,
                                       HashMap<String, Object> params, EventCallback callback) {

        // Until EventSdk.init has set the context and the endpoint there is nowhere to send to.
        if (!EventSdk.isReady()) {
            return false;
        }
        long timeStart = System.currentTimeMillis();

        Context context = EventSdk.getContext();
        try {
            String deviceId = getDeviceId(context);
            ensureChannel();

            EventdGrpc.EventdBlockingStub grpcStub = EventdGrpc.newBlockingStub(channel)
                    .withCallCredentials(new EventCallCredentials(EventSdk.getCrashReportPath()));

            EventOuterClass.EventExtInfo.Builder extInfo = buildExtInfo(context, deviceId);

            EventOuterClass.Event.Builder event = EventOuterClass.Event.newBuilder();
            event.setName(title);
            // Crash events carry content as the value. Other events carry non-empty content as the
            // param, or else their params as a JSON object.
            if (title.startsWith("fatal_crash")){
                event.setValue(content);
            }else if (content != null && !content.isEmpty()){
                event.setParam(content);
            } else if (params != null && !params.isEmpty()) {
                event.setParam(new Gson().toJson(params));
            }

            // The timestamp entry (params may be null) must be a Long or absent. Any other type
            // throws ClassCastException, which is caught below and only printed.
            Long time = params == null ? null : (Long) params.get("timestamp");
            EventOuterClass.EventRequest.Builder eventRequest = buildRequest(context, extInfo, event, time);

            // Blocks for up to 10 seconds. When the deadline passes, the call throws
            // StatusRuntimeException, which is handled below.
            EventOuterClass.EventResponse result = grpcStub.withDeadlineAfter(10L, TimeUnit.SECONDS).fireEvent(eventRequest.build());
            SdkLogger.error("EventdGrpc-Resend", "result:" + result);

            // The callback, when there is one, gets code 0 for a true status and 1 otherwise.
            EventResult eventResult = new EventResult("Eventd.FireEvent", result.getStatus()?0:1, (int) (System.currentTimeMillis() - timeStart));
            if (callback != null) {
                callback.onResult(eventResult);
            }
            return result.getStatus();
        } catch (StatusRuntimeException e) {
            // gRPC failures report the numeric status code. Other exceptions skip the callback and
            // return false.
            EventResult eventResult = new EventResult("Eventd.FireEvent", e.getStatus().getCode().value(), (int) (System.currentTimeMillis() - timeStart));
            if (callback != null) {
                callback.onResult(eventResult);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}

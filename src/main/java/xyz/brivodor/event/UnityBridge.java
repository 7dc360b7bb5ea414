/*
 * Reaches UnityPlayer through reflection, so a missing class only makes these calls fail. It uses
 * Unity's current activity as the context for SDK init, toasts and the carrier lookup.
 */
package xyz.brivodor.event;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class UnityBridge {

    private Activity activity;

    boolean sendUnityMessage(final String targetUnityObjectName,
                             final String call,
                             final String message) {
        try {
            // Any reflective failure, including a missing UnityPlayer class, returns false instead
            // of throwing.
            Class<?> playerClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method sendMessage = playerClass.getMethod("UnitySendMessage", new Class[]{String.class, String.class, String.class});
            // UnitySendMessage is static, so the receiver argument is ignored.
            sendMessage.invoke(playerClass, targetUnityObjectName, call, message);
            return true;
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return false;
    }

    Activity getUnityActivity() {
        // A found activity is cached from then on; a failed lookup leaves null and is tried again
        // on the next call.
        if (activity == null) {
            try {
                //选择Class
                Class<?> playerClass = Class.forName("com.unity3d.player.UnityPlayer");
                //获取在这个Class类型的currentActivity属性。这里是在Java反射获取属性。
                java.lang.reflect.Field currentActivityField = playerClass.getDeclaredField("currentActivity");
                //获取属于UnityPlayer实例的currentActivity属性。这里是在Java反射获取这个静态属性的值。与上面的获取是不同的。
                activity = (Activity) currentActivityField.get(playerClass);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return activity;
    }

    protected String getCarrierName() {
        // Throws NullPointerException when no Unity activity is found, because getUnityActivity
        // then returns null.
        TelephonyManager tm = (TelephonyManager) getUnityActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // 通信运营商名称
        return tm.getNetworkOperatorName();
    }

    public void initSdk(String crashReportPath) {
        EventSdk.init(getUnityActivity(), crashReportPath);
    }

    public void sendTestEvent() {
        // send custom business event
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("para1", "value1");
        parameter.put("para2", 10086);
        // Sends a fixed event with one string and one integer parameter through the shared
        // tracker, which is built on first use.
        EventTracker.getInstance().trackEventWithMap("event name", parameter); // 上传
    }

    public boolean showToast(String param) {
        Toast.makeText(getUnityActivity(), param, Toast.LENGTH_SHORT).show();
        return true;
    }
}

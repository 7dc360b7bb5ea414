/*
 * Static AdMob helpers: turn a load error code into short text and build ad requests, adding this
 * device as a test device when asked.
 */
package app.ads.support;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * AdMob helpers: the text of a load error code and this device's test-device id.
 */
public class AdUtils {

    public static String errorMessage(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "internal error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "network error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "no fill";
            default:
                // Codes outside the four known ones keep their number, e.g. 7 gives "unknown error
                // 7".
                return "unknown error " + errorCode;
        }
    }

    /** A request; in test mode it registers this device as a test device. */
    public static AdRequest buildRequest(Context context, boolean testMode) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (testMode) {
            builder.addTestDevice(getTestDeviceId(context));
        }
        return builder.build();
    }

    /**
     * AdMob's id for this device: the upper-case MD5 of ANDROID_ID.
     */
    public static String getTestDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // String.valueOf turns a null ANDROID_ID into the text "null", so a digest is still
            // made; any exception leaves the id empty.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            // BigInteger(1, digest) reads the 16 bytes as a positive number, and %032X pads it
            // with leading zeros to 32 hex digits, so digests starting with zero bytes keep full
            // length.
            return String.format("%032X", new BigInteger(1, digest)).toUpperCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Makes one random id on first use and stores it, so later calls and later starts get the same
 * value.
 */
package xyz.brivodor.event.utils;

import android.content.Context;

import app.ads.support.SdkPreferences;

import java.util.UUID;

/**
 * The SDK's user id: a random UUID made on the first start and kept in SdkPreferences.
 */
public final class IdentityProvider {

    private static final String KEY_USER_ID = "user_id";

    private IdentityProvider() {
    }

    public static String getUserId(Context context) {
        String userId = SdkPreferences.getString(KEY_USER_ID, null);
        if (userId == null) {
            // A version 4 UUID in its 36-character text form.
            userId = UUID.randomUUID().toString();
            SdkPreferences.putString(KEY_USER_ID, userId);
        }
        return userId;
    }
}

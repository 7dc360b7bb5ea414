/*
 * Starts SecurityAService as a foreground service for every broadcast it receives, whatever the
 * intent's action.
 */
package com.ralrobex.app.security.tool.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class SecurityAReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, new Intent(context, SecurityAService.class));
    }
}

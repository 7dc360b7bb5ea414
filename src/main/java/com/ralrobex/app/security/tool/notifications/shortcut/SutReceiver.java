/*
 * Handles broadcasts from the shortcut notification. TYPE_TOGGLE_FLASH sets the torch to the
 * opposite of the stored flag and flips the flag only if setTorch succeeds. It then redraws the
 * notification with the current used-memory percentage. TYPE_CLOSE_SHORTCUT shows a toast and
 * opens the close confirmation screen.
 */
package com.ralrobex.app.security.tool.notifications.shortcut;

import app.ads.support.MemoryUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralrobex.app.security.tool.SecurityAApplication;

public class SutReceiver extends BroadcastReceiver {
    public static final int TYPE_TOGGLE_FLASH = 0;
    public static final int TYPE_CLOSE_SHORTCUT = 1;


    public static final String ACTION_SHORTCUT_RECEIVER = "co.zen.SHORTCUT_RECEIVER";
    public static final String EXTRA_SHORTCUT_TYPE = "SHORTCUT_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra falls back to TYPE_TOGGLE_FLASH. A value that matches neither case does
        // nothing.
        int type = intent.getIntExtra(EXTRA_SHORTCUT_TYPE, TYPE_TOGGLE_FLASH);
        switch (type) {
            case TYPE_TOGGLE_FLASH:
                // update state
                boolean enabled = SecurityAApplication.isFlashlightOn();
                // Toggles from the stored flag, not from the hardware. The flag flips only when
                // setTorch reports that the torch changed.
                if (FlashlightUtil.setTorch(!enabled)) {
                    // The notification below is redrawn even when setTorch fails, so its icon
                    // shows the unchanged flag.
                    SecurityAApplication.setFlashlightOn(!enabled);
                }
                //update notification
                ShortcutNotificationManager.getInstance().showProgressNotification(SecurityAApplication.getContext(), MemoryUtils.getUsedMemoryPercent(SecurityAApplication.getContext()));

                break;
            case TYPE_CLOSE_SHORTCUT:
                Toast.makeText(context, "close", Toast.LENGTH_SHORT).show();

                Intent activityIntent = new Intent(context, CloseSecurityAShortcutActivity.class);
                // The receiver's context is not an activity, so a new task is needed to start the
                // screen from it.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIntent);
                break;
        }
    }
}

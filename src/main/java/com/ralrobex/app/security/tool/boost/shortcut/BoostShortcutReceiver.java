/*
 * Registers a broadcast receiver whose onReceive has an empty body, so anything it receives is
 * ignored.
 */
package com.ralrobex.app.security.tool.boost.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BoostShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

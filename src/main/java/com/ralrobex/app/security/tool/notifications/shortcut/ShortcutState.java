/*
 * An event carrying whether the shortcut notification is enabled. CloseSecurityAShortcutActivity
 * posts it with false on EventBus.
 */
package com.ralrobex.app.security.tool.notifications.shortcut;

public class ShortcutState {
    private boolean enabled;


    public ShortcutState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

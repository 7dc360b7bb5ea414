/*
 * Full-screen ad listener of the cooling screen; a loaded ad counts as one of the two onReady
 * events.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;

class CoolingAdListener extends ZenAdBaseActivity.FullScreenAdListener {

    final CSecurityAPUCCActivity activity;

    CoolingAdListener(CSecurityAPUCCActivity activity) {
        // the listener is an inner class of the ad activity
        activity.super();
        // The same activity is both the enclosing instance and the target of onReady.
        this.activity = activity;
    }

    /**
     * Feeds ad loading into the same onReady path the animation end uses. The super call keeps the
     * base listener's handling.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.onReady();
    }
}

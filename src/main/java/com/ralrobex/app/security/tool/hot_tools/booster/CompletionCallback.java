/*
 * Full-screen ad listener for BSecurityACActivity that runs the base handling when the ad loads
 * and then calls the activity's onReady.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;

class CompletionCallback extends ZenAdBaseActivity.FullScreenAdListener {


    final BSecurityACActivity activity;

    CompletionCallback(final BSecurityACActivity ctx) {
        // FullScreenAdListener is an inner class of ZenAdBaseActivity, so it needs the activity as
        // its enclosing instance.
        ctx.super();
        activity = ctx;
    }

    @Override
    public void onAdLoaded() {

        super.onAdLoaded();

        activity.onReady();
    }
}

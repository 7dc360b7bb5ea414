/*
 * Full-screen ad listener for CompleteActivity. It calls the activity's onReady once the base
 * listener has handled a loaded ad.
 */
package com.ralrobex.app.security.tool.boost;

import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;

class CompleteActivityCallback extends ZenAdBaseActivity.FullScreenAdListener {
  final CompleteActivity activity;

  CompleteActivityCallback(CompleteActivity activity) {
    // FullScreenAdListener is an inner class, so its constructor needs an enclosing
    // ZenAdBaseActivity instance.
    activity.super();
    this.activity = activity;
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    activity.onReady();
  }
}

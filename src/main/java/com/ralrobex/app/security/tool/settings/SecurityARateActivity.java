/*
 * Rate prompt with three exits, each of which finishes the screen; opening it writes the shown
 * flag to the default MMKV store.
 */
package com.ralrobex.app.security.tool.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.common.AppPrefKeys;
import com.security.base.BaseActivity;
import com.tencent.mmkv.MMKV;

/**
 * The rate prompt RateDialogHelper asks for: rate in the store, send advice, or close. It is
 * marked as shown as soon as it opens, so it comes once.
 */
public class SecurityARateActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    protected void initLayout() {
        // The title feature has to be requested before super.initLayout sets the content view, or
        // the window refuses it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.initLayout();
    }

    @Override
    protected void initComponents() {
        // The flag is written when the prompt opens, not when the user picks an option, so leaving
        // with back also counts as shown.
        MMKV.defaultMMKV().encode(AppPrefKeys.PLAY_RATE_SHOWED_KEY, true);
    }

    public void clickStars() {
        Uri market = Uri.parse("market://details?id=" + getPackageName());
        // The store app is tried first; if no app handles the market URI, the store web page opens
        // instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, market));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        finish();
    }

    public void clickAdvice() {
        // A mailto URI with no address leaves the recipient to the mail app; only the subject is
        // filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no mail app: the prompt just closes
        }
        finish();
    }

    public void clickClose() {
        finish();
    }
}

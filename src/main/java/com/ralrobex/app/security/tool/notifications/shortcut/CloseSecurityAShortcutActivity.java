/*
 * Asks whether to turn off the shortcut notification. Turn off stores false under ENABLE_KEY in
 * the default MMKV store, posts ShortcutState(false) on the default EventBus and closes. Not now
 * only closes.
 */
package com.ralrobex.app.security.tool.notifications.shortcut;

import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class CloseSecurityAShortcutActivity extends BaseActivity {

    public static final String ENABLE_KEY = "SHORTCUT_ENABLE";

    @OnClick(R.id.btnTurnOff)
    public void clickTurnOff() {
        MMKV.defaultMMKV().encode(ENABLE_KEY, false);
        EventBus.getDefault().post(new ShortcutState(false));
        finish();
    }

    @OnClick(R.id.btnNotNow)
    public void clickNotNow() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_shortcut_confirm;
    }

    @Override
    protected void initComponents() {

    }
}

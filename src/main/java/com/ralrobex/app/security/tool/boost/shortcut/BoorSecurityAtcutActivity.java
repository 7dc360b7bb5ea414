/*
 * Shows how much memory a one-tap boost freed. It reads available memory, asks the system to kill
 * the background processes of every package in the list that SecurityAService holds, reads
 * available memory again, and shows the difference. Back presses are swallowed, so the close
 * button is the only way to leave the screen.
 */
package com.ralrobex.app.security.tool.boost.shortcut;

import app.ads.support.MemoryUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;
import com.ralrobex.app.security.tool.service.SecurityAService;
import com.security.base.utils.packages.AppInfo;

import java.util.Iterator;
import java.util.List;

public class BoorSecurityAtcutActivity extends ZenAdBaseActivity {

    @BindView(R.id.relativeLayout_ad)
    RelativeLayout relativeLayoutAd;
    @BindView(R.id.text_view_memory)
    TextView textViewMemory;

    @OnClick(R.id.close)
    public void clickClose() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // back navigation is ignored on this screen
    }

    @Override
    protected void initComponents() {
        // Sampled before any process is killed, so the second reading has something to be compared
        // against.
        long availableBefore = MemoryUtils.getMemoryInfo(this).getAvailableMemory();

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<AppInfo> list = SecurityAService.getAppList();
        // A null or empty list skips the kill loop, so the two readings are taken back to back and
        // the shown amount is usually close to zero.
        if (list != null && list.size() > 0) {
            AppInfo info = null;
            for (Iterator<AppInfo> it = list.iterator(); it.hasNext(); ) {
                info = it.next();
                am.killBackgroundProcesses(info.getPackageName());
            }
        }

        long availableAfter = MemoryUtils.getMemoryInfo(this).getAvailableMemory();

        // The absolute difference is shown, so a drop in free memory still appears as a positive
        // size. For example, 1,200,000,000 bytes before and 1,150,000,000 after displays the
        // formatted size of 50,000,000 bytes.
        long released = Math.abs(availableAfter - availableBefore);
        textViewMemory.setText(MemoryUtils.formatSize(this, released));

        super.initComponents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost_shortcut_browser;
    }
}

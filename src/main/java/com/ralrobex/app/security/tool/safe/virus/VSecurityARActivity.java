/*
 * Shows a result screen whose only dynamic content is an app count taken from the launching intent
 * and formatted into a string resource; the toolbar is shown with an up button.
 */
package com.ralrobex.app.security.tool.safe.virus;

import android.widget.TextView;

import butterknife.BindView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

public class VSecurityARActivity extends ToolbarBaseActivity {
    public static final String EXTRA_APP_COUNT = "APP_COUNT";

    @BindView(R.id.text_view_app_count) TextView textViewAppCount;

    @Override protected void initComponents() {
        super.initComponents();
        // The extra is read with a default of 0, so an intent without EXTRA_APP_COUNT still
        // renders, showing a count of 0.
        textViewAppCount.setText(getString(R.string.v_virus_interface_files_count, getIntent().getIntExtra(EXTRA_APP_COUNT, 0)));
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_result_v;
    }
}

/*
 * Fills the about screen inside the toolbar base. getLayoutId supplies the layout. After the
 * base's own setup, initComponents sets the title and formats the installed versionName into the
 * version text.
 */
package com.ralrobex.app.security.tool.about;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

/**
 * About screen: the app's name, version and what it does.
 */
public class AboutActivity extends ToolbarBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        setTitle(R.string.about_title);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is formatted as empty text instead of the
            // screen crashing.
            version = "";
        }
        TextView textViewVersion = findViewById(R.id.textViewAboutVersion);
        textViewVersion.setText(getString(R.string.about_version, version));
    }
}

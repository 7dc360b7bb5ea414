/*
 * Hosts a two-tab screen. It reads the SIZE_DEFAULT boolean from the launching intent and hands it
 * to TabPagerAdapter for the ViewPager. The ViewPager and TabLayout are then linked both ways, so
 * swiping moves the selected tab and tapping a tab moves the page.
 */
package com.ralrobex.app.security.tool.storages.packages;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.storages.packages.adapter.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ManSecurityAAppsrActivity extends ToolbarBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static final String EXTRA_SIZE_DEFAULT="SIZE_DEFAULT";
    /**
     * Is false when the intent carries no SIZE_DEFAULT extra; its only use is to be passed to the
     * pager adapter.
     */
    boolean sizeDefault =false;

    @Override
    protected void initComponents() {

        super.initComponents();

        sizeDefault =getIntent().getBooleanExtra(EXTRA_SIZE_DEFAULT,false);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), sizeDefault));

        // Both listeners are needed: the first follows page swipes into the tabs, the second
        // follows tab taps into the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));


    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install;
    }
}

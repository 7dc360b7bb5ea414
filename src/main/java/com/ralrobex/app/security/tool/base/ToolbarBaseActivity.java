/*
 * Wraps each subclass's layout in a shared toolbar frame and adds small helpers for lists, launch
 * source, timing and background work. initLayout inflates the subclass layout once through
 * getRootLayout. It then uses that layout as the whole content or places it in the frame below the
 * toolbar, depending on isToolbarEnabled. Back, whether from the key or the toolbar's up arrow,
 * goes through onBackPressed, which reports the time spent on the screen to onBackKeyPressed
 * before closing.
 */
package com.ralrobex.app.security.tool.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.schedulers.Schedulers;

import com.ralrobex.app.security.tool.R;
import com.security.base.db.BaseDao;
import com.security.base.db.CommonRoomDatabase;

/**
 * Screens with the app's toolbar: the layout of getLayoutId goes below an app bar holding the
 * toolbar (title, and an up arrow when isHomeAsUpEnabled). Without the toolbar the layout fills
 * the window. Also keeps the screen's database, its start time and the list placeholders.
 */
public abstract class ToolbarBaseActivity<T extends BaseDao> extends ZenAdBaseActivity {

    /**
     * Intent extra key read by getSource.
     */
    public static final String EXTRA_SOURCE = "source";

    /**
     * Typed by the screen's DAO type T. Nothing in this class sets it, so a subclass has to assign
     * it.
     */
    protected CommonRoomDatabase<T> database;

    /** True until the screen's first tracked action clears it. */
    protected boolean firstActionPending = true;

    /** An ad slot a screen shows as a list header (see createAdSlotView); may be null. */
    protected ViewGroup adSlotLayout;

    /** The inflated layout of getLayoutId. */
    protected ViewGroup rootLayout;

    /**
     * Set only when the toolbar layout is used; it stays null otherwise.
     */
    private LinearLayout appBar;

    /**
     * Creation time on the elapsedRealtime clock; getElapsedMillis measures from it.
     */
    private long startTime;

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate, so whatever super.onCreate does counts toward
        // getElapsedMillis.
        startTime = SystemClock.elapsedRealtime();
        super.onCreate(savedInstanceState);
    }

    protected View getRootLayout() {
        if (rootLayout == null) {
            // Inflated with a null parent, so the layout root's own LayoutParams are dropped and
            // the caller's apply. Inflation happens once, and later calls return the same view.
            rootLayout = (ViewGroup) getLayoutInflater().inflate(getLayoutId(), null);
        }
        return rootLayout;
    }

    /**
     * The window's own action bar is turned off whatever the theme: these screens draw their
     * toolbar themselves, or none.
     */
    @Override
    protected void initLayout() {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = getRootLayout();
        // Without the toolbar, the layout itself becomes the content and appBar stays null.
        if (!isToolbarEnabled()) {
            setContentView(content);
            return;
        }
        setContentView(R.layout.activity_toolbar_base);
        appBar = findViewById(R.id.toolbar_base_app_bar);
        FrameLayout frame = findViewById(R.id.toolbar_base_content);
        // The content fills the frame below the app bar whatever the layout root declared.
        frame.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Toolbar toolbar = findViewById(R.id.toolbar_base_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
    }

    /** The app bar above the content; null without the toolbar. */
    protected LinearLayout getAppBar() {
        return appBar;
    }

    /** Placeholder for a list that has nothing to show. */
    protected View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.base_list_empty, null);
    }

    /** Placeholder for a list that is still loading. */
    protected View createProgressView() {
        return getLayoutInflater().inflate(R.layout.base_list_loading, null);
    }

    /** An empty RelativeLayout for an ad inside a list. */
    protected View createAdSlotView() {
        return getLayoutInflater().inflate(R.layout.base_ad_slot, null);
    }

    /** Where the screen was opened from (EXTRA_SOURCE), "app" when not given. */
    protected String getSource() {
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        return source != null ? source : "app";
    }

    /** Runs work off the main thread; it is not cancelled when the screen closes. */
    protected void runInBackground(Runnable work) {
        // Runs on RxJava's io pool. The task holds whatever the Runnable captures, possibly the
        // activity, until it finishes.
        Schedulers.io().scheduleDirect(work);
    }

    /** Milliseconds since the screen was created. */
    protected long getElapsedMillis() {
        // Uses elapsedRealtime, which keeps counting during deep sleep and ignores wall-clock
        // changes. For example, it returns about 5000 when back is pressed 5 s after creation.
        return SystemClock.elapsedRealtime() - startTime;
    }

    /** Called on back with the time spent on the screen, before it closes. */
    public void onBackKeyPressed(long elapsedMillis) {
    }

    @Override
    public void onBackPressed() {
        // The hook runs before super closes the screen, so the activity is still alive while it
        // runs.
        onBackKeyPressed(getElapsedMillis());
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated exactly like back: it also reports the elapsed time
        // and closes the screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

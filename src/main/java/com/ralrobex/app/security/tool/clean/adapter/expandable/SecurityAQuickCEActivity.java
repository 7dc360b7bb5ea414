/*
 * Scans for junk once storage permission is granted, shows it as expandable groups, and deletes
 * whatever the user ticked. The scan runs on an io thread and emits a step number after each
 * category. The main-thread observer turns steps 0 to 3 into the cache, log, other and app-rule
 * groups, appended in that order, and refreshes the total after every step. The item lists are
 * filled on the scan thread and shared with those groups. Each entry's checked flag is what the
 * bottom button reads to build the selection, and deletion runs in the background after the result
 * screen has started.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.ActionLogger;
import app.ads.support.FileUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.PermissionHelper;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.boost.CompleteActivity;
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.junk.JunkGenre;
import com.security.base.utils.junk.JunkItem;
import com.security.base.utils.junk.JunkScanner;
import com.security.base.utils.junk.LogsInfo;
import com.security.base.utils.junk.OtherJunk;
import com.security.base.utils.junk.Rule;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SecurityAQuickCEActivity extends ToolbarBaseActivity {

    @BindView(R.id.recycler_view_junk)
    RecyclerView recyclerView;
    @BindView(R.id.text_view_total_size)
    TextView textViewTotalSize;

    /**
     * Null until permission is granted; clickBottom relies on that to tell the user that
     * permission is still needed.
     */
    private JunkExpandableAdapter junkAdapter;

    /**
     * The four lists are filled on the scan thread and handed by reference to the groups built on
     * the main thread.
     */
    private List<JunkItem> cacheItems;
    private List<JunkItem> ruleItems;
    private List<JunkItem> otherItems;
    private List<JunkItem> logItems;

    private List<JunkGenre> genres;
    /**
     * Sum of the cache, log and rule sizes. The other-junk group adds nothing, because no size is
     * read for it.
     */
    private long totalSize;

    private long cacheSize;
    private long ruleSize;
    private LogsInfo logsInfo;
    private long logSize;

    private PermissionHelper permissionRequester;
    /**
     * Running sum of the sizes of ticked items, added to in clickBottom.
     */
    private long selectedSize = 0;

    @BindString(R.string.junk_items)
    String stringItems;

    /**
     * Gathers every checked item across all groups and sums the sizes it knows how to measure. If
     * anything was ticked, it opens the result screen with that sum, starts deletion in the
     * background and closes this screen. With nothing ticked, nothing further happens.
     */
    @OnClick(R.id.cb_select_all)
    public void clickBottom() {
        ActionLogger.log(ActionLogger.CLEAN_BOTTOM);

        if (junkAdapter == null) {
            Toast.makeText(this, getString(R.string.msg_storage_permission_request), Toast.LENGTH_SHORT).show();
            return;
        }

        boolean hasSelect = false;
        List<JunkItem> selectedItems = new ArrayList<>();
        // Groups come from the adapter, so only categories whose step has already arrived can
        // contribute items.
        List<? extends ExpandableGroup> allGenres = junkAdapter.getGroups();
        for (ExpandableGroup group : allGenres) {
            JunkGenre genre = (JunkGenre) group;
            for (int j = 0; j < genre.getItems().size(); j++) {
                JunkItem junkItem = (JunkItem) genre.getItems().get(j);
                if (junkItem.isChecked()) {
                    selectedItems.add(junkItem);
                }
            }
        }

        for (JunkItem junkItem : selectedItems) {
            // SYSTEM_CACHE, USELESS_LOG and APP_JUNK add to the size. EMPTY_DIRECTORY counts as a
            // selection but adds nothing.
            switch (junkItem.getType()) {
                case JunkItem.SYSTEM_CACHE: {
                    final AppCacheInfo app = (AppCacheInfo) junkItem;
                    selectedSize += app.getSize();
                    break;
                }
                case JunkItem.USELESS_LOG: {
                    final LogsInfo logs = (LogsInfo) junkItem;
                    selectedSize += logs.getSize();
                    break;
                }
                case JunkItem.APP_JUNK: {
                    final Rule rule = (Rule) junkItem;
                    selectedSize += rule.getSize();
                    break;
                }
            }
            hasSelect = true;
        }

        // Any ticked item leads here, even one that adds no size. On a first press, a ticked 3 MB
        // cache entry and a ticked 2 MB rule report 5 MB.
        if (hasSelect) {
            final Intent intent = new Intent(SecurityAQuickCEActivity.this, CompleteActivity.class);
            intent.putExtra(CompleteActivity.EXTRA_TYPE, CompleteActivity.TYPE_OTHER);
            // The size is formatted on the main thread before deletion begins, so the result
            // screen shows the total selected, not the total actually removed.
            intent.putExtra(CompleteActivity.EXTRA_RESULT_VALUE, FileUtils.formatSize(this, selectedSize));
            startActivity(intent);
            // The lambda captures the selected list, so deletion continues after finish() with
            // exactly the items chosen here.
            runInBackground(() -> deleteJunkFiles(selectedItems));
            finish();
        }
    }

    /**
     * Deletes each item according to its type. Cache entries are removed by their path and rules
     * by their absolute directory. Log and other-junk entries are removed file by file, and each
     * of those files is passed to FileUtils.notifyDeleted. A type outside the four cases is
     * skipped.
     */
    private void deleteJunkFiles(List<JunkItem> selected) {
        for (JunkItem item : selected) {
            switch ( item.getType() ) {
                case JunkItem.SYSTEM_CACHE: {
                    // app cache
                    final AppCacheInfo app = (AppCacheInfo) item;
                    FileUtils.delete(new File(app.getPath()));
                    break;
                }
                case JunkItem.USELESS_LOG: {
                    // logs file
                    final LogsInfo logs = (LogsInfo) item;
                    for (String path : logs.getLogFileList()) {
                        File f = new File(path);
                        FileUtils.delete(f);
                        FileUtils.notifyDeleted(this, f);
                    }
                    break;
                }
                case JunkItem.APP_JUNK: {
                    // rules
                    final Rule rule = (Rule) item;
                    FileUtils.delete(new File(rule.getAbsoluteDir()));
                    break;
                }
                case JunkItem.EMPTY_DIRECTORY: {
                    // other junk
                    final OtherJunk other = (OtherJunk) item;
                    for (String path : other.getLocation()) {
                        File f = new File(path);
                        FileUtils.delete(f);
                        FileUtils.notifyDeleted(this, f);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Runs on the scan thread. Each category's list is filled and its size summed before its step
     * number is emitted, so the observer appending that group sees the complete list. Step 3 is
     * emitted before ruleSize is added to totalSize; step 4 follows that addition and only
     * refreshes the total text.
     */
    private void collectJunk(ObservableEmitter<Integer> emitter) throws Exception {
        cacheItems.clear();
        genres.clear();
        // Sizes restart at zero so this scan's totals do not include earlier sums.
        cacheSize = 0;
        ruleSize = 0;
        totalSize = 0;
        logSize = 0;

        // app cache
        cacheItems.addAll(JunkScanner.getCacheItems(this));
        for (int i = 0; i < cacheItems.size(); i++) {
            JunkItem item = cacheItems.get(i);
            cacheSize += ((AppCacheInfo) item).getSize();
        }
        totalSize += cacheSize;
        emitter.onNext(0);

        // log file
        logsInfo = JunkScanner.getLogsInfo(this);
        // The logs category is a single LogsInfo entry that lists its files, not one entry per
        // file, so ticking it selects all of them.
        logItems.add(logsInfo);
        logSize = logsInfo.getSize();
        totalSize += logSize;
        emitter.onNext(1);

        // other junk
        List<String> others = JunkScanner.getOtherJunkPaths(this);
        // All other-junk paths become one entry, so they are selected and deleted together.
        otherItems.add(new OtherJunk(others));
        emitter.onNext(2);

        // rules
        ruleItems.addAll(JunkScanner.getRules());
        for (int i = 0; i < ruleItems.size(); i++) {
            JunkItem item = ruleItems.get(i);
            ruleSize += ((Rule) item).getSize();
        }
        emitter.onNext(3);

        totalSize += ruleSize;
        emitter.onNext(4);

        emitter.onComplete();
    }

    /**
     * Receives the permission outcome; only a grant builds the adapter and starts the scan.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            initAdapter();
        } else {
            Toast.makeText(this, getString(R.string.msg_storage_permission_request), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The lists and the adapter are created before subscribing, so the scan and the observer share
     * the same objects.
     */
    private void initAdapter() {
        cacheItems = new ArrayList<>();
        ruleItems = new ArrayList<>();
        genres = new ArrayList<>();
        otherItems = new ArrayList<>();
        logItems = new ArrayList<>();

        junkAdapter = new JunkExpandableAdapter(genres);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(junkAdapter);

        subscribeJunkScan();
    }

    private void updateTotalSize() {
        textViewTotalSize.setText(FileUtils.formatSize(this, totalSize));
    }

    protected void subscribeJunkScan() {
        // create runs collectJunk on an io thread, and results are delivered on the main thread,
        // where the adapter and views may be touched.
        Observable.<Integer>create(e -> collectJunk(e)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Integer>() {
                @Override public void onSubscribe(Disposable d) {
                    // Held in the shared disposables so the scan subscription can be disposed
                    // together with the others kept there.
                    disposables.add(d);
                }
                @Override public void onNext(Integer value) {
                    // Step 4 has no case, so it appends nothing and only refreshes the total text
                    // with the final sum.
                    switch (value) {
                        case 0: {
                            List<JunkGenre> groups = new ArrayList<>();
                            groups.add(new JunkGenre(getString(R.string.junk_cache), cacheItems));
                            junkAdapter.appendGroups(groups);
                            break;
                        }
                        case 1: {
                            // logs
                            List<JunkGenre> groups = new ArrayList<>();
                            groups.add(new JunkGenre(getString(R.string.junk_log), logItems));
                            junkAdapter.appendGroups(groups);
                            break;
                        }
                        case 2: {
                            // other junk
                            List<JunkGenre> groups = new ArrayList<>();
                            groups.add(new JunkGenre(getString(R.string.junk_unknown), otherItems));
                            junkAdapter.appendGroups(groups);
                            break;
                        }
                        case 3: {
                            // rules
                            List<JunkGenre> groups = new ArrayList<>();
                            groups.add(new JunkGenre(getString(R.string.junk_app), ruleItems));
                            junkAdapter.appendGroups(groups);
                            break;
                        }
                    }
                    updateTotalSize();
                }
                @Override public void onError(Throwable e) {
                    // Groups already appended stay visible, and a toast says the scan stopped early.
                    e.printStackTrace();
                    Toast.makeText(SecurityAQuickCEActivity.this, getString(R.string.junk_scan_failed), Toast.LENGTH_SHORT).show();
                }
                @Override public void onComplete() {
                    // Toggles the first appended group, the cache group, once every step has
                    // arrived; after an error this is never called.
                    junkAdapter.toggleGroup(0);
                }
            });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_a_props;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        permissionRequester = new PermissionHelper(this);
        // The permission subscription is kept in disposable, separate from the scan subscription
        // added to disposables.
        disposable = permissionRequester.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(granted));
    }
}

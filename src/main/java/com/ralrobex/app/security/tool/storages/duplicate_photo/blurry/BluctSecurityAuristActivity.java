/*
 * Lists the images that BlurryDetector judged blurry in a three-column grid with a select-all
 * header, and deletes the ticked ones after a confirm dialog. The activity, its adapter and the
 * detector hold the same list object, so removing an entry here also removes it from the
 * detector's list. Tick state lives in each BitmapBO. Tapping an item flips its flag and then
 * recomputes the header box from all items, while the header box writes its state to every item
 * and refreshes the grid.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

import app.ads.support.ActionLogger;
import app.ads.support.DialogHelper;
import app.ads.support.EventLogger;
import app.ads.support.FileUtils;

import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BluctSecurityAuristActivity extends ToolbarBaseActivity {
    BlurryListAdapter adapter;
    List<BitmapBO> bitmaps;
    private BlurryDetector detector;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CheckBox selectAllBox;

    /**
     * Results of getCheckState; only CHECK_ALL turns the header box on.
     */
    private static final int CHECK_NONE = -1;
    private static final int CHECK_PARTIAL = 0;
    private static final int CHECK_ALL = 1;

    private View buildHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.include_header_screenshot_select_all, null);
        selectAllBox = view.findViewById(R.id.cb);

        selectAllBox.setOnClickListener(this::onSelectAllClick);
        return view;
    }

    /**
     * Counts ticked and unticked items. For three items with one ticked it returns CHECK_PARTIAL.
     * An empty list matches checked == size first, so it returns CHECK_ALL.
     */
    private int getCheckState() {
        int checked = 0;
        int unchecked = 0;
        for (BitmapBO bitmap : bitmaps) {
            if (bitmap.isChecked()) {
                checked++;
            } else {
                unchecked++;
            }
        }

        if (checked == bitmaps.size()) {
            return CHECK_ALL;
        } else if (unchecked == bitmaps.size()) {
            return CHECK_NONE;
        } else {
            return CHECK_PARTIAL;
        }
    }

    /**
     * For each selected item, deletes the file, drops the item from the shared list and removes
     * its MediaStore row, then refreshes the grid once at the end.
     */
    private void deleteBitmaps(List<BitmapBO> selected, DialogInterface dialog, int which) {
        EventLogger.logEvent(EventLogger.CATEGORY_PHOTO, EventLogger.ACTION_BLURRY, EventLogger.LABEL_DELETE_CONFIRM);
        for (BitmapBO item : selected) {
            FileUtils.deleteFile(item.getPath());
            bitmaps.remove(item);
            deleteFromMediaStore(this, item);
        }
        adapter.notifyDataSetChanged();
    }

    private void onSelectAllClick(View v) {
        if (selectAllBox.isChecked()) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    /**
     * The position indexes bitmaps directly. The view is not refreshed, because the checkbox
     * already shows the tap.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BitmapBO item = bitmaps.get(position);
        item.setChecked(!item.isChecked());
        updateSelectAllBox();
    }

    private void selectAll() {
        for (BitmapBO bitmap : bitmaps) {
            bitmap.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (BitmapBO bitmap : bitmaps) {
            bitmap.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Partial and none both clear the box, so it is on only when every item is ticked.
     */
    private void updateSelectAllBox() {
        int check = getCheckState();

        switch (check) {
            case CHECK_NONE:
                selectAllBox.setChecked(false);
                break;
            case CHECK_PARTIAL:
                selectAllBox.setChecked(false);
                break;
            case CHECK_ALL:
                selectAllBox.setChecked(true);
                break;
        }
    }

    @Override
    protected View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_antitheft_empty, null);
    }

    /**
     * Keeps MediaStore in step with the file just removed from disk, so media queries no longer
     * return its row.
     */
    public void deleteFromMediaStore(Context ctx, BitmapBO file) {
        // Finds the image row by its _data path. Only the first matching row is deleted, and no
        // match deletes nothing. A row this app may not delete stays.
        Cursor cur = MediaStore.Images.Media.query(ctx.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=?",
                new String[] { file.getPath() }, null);
        try {
            if (cur.moveToFirst()) {
                long id = cur.getLong(0);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                ctx.getContentResolver().delete(uri, null, null);
            }
        } catch (SecurityException ignored) {
        } finally {
            // Closed in finally, so the cursor is released even when the delete throws
            // SecurityException.
            cur.close();
        }
    }

    @OnClick(R.id.cleanup)
    public void clickDelete() {
        ActionLogger.log(ActionLogger.BLURRY_DELETE);
        EventLogger.logEvent(EventLogger.CATEGORY_PHOTO, EventLogger.ACTION_BLURRY, EventLogger.LABEL_DELETE_CLICK);
        // Snapshot of the ticked items, captured by the confirm lambda, so later tick changes do
        // not alter what gets deleted.
        List<BitmapBO> selected = new ArrayList<>();
        for (BitmapBO bitmap : bitmaps) {
            if (bitmap.isChecked()) {
                selected.add(bitmap);
            }
        }

        // With nothing ticked, no dialog appears and nothing is logged beyond the click.
        if (selected.size() > 0) {
            DialogHelper.showConfirmDialog(
                    this,
                    getString(R.string.dialog_delete_title),
                    getString(R.string.dialog_delete_message),
                    getString(R.string.dialog_delete_ok), (dialog, which) -> {
                        deleteBitmaps(selected, dialog, which);
                    }, getString(R.string.dialog_delete_cancel), (dialog, which) -> {
                        EventLogger.logEvent(EventLogger.CATEGORY_PHOTO, EventLogger.ACTION_BLURRY, EventLogger.LABEL_DELETE_CANCEL);
                    });
        }
    }

    @Override
    protected void initViews() {
        // The ad slot view is created before the base setup runs and is added as a header in
        // initComponents.
        adContainer = (RelativeLayout) createAdSlotView();
        super.initViews();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        detector = BlurryDetector.getInstance(this);

        // This is the detector's live list, not a copy, so later detection results and clears act
        // on what the grid shows.
        bitmaps = detector.getBlurryList();
        adapter = new BlurryListAdapter(this, R.layout.grid_screenshot_item, bitmaps);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The select-all header is added first, so it sits above the ad header added at the end.
        adapter.addHeaderView(buildHeaderView());
        // Shown when the list has no items.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.setAdapter(adapter);

        adapter.addHeaderView(adContainer);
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
        return R.layout.bulurry_auraulataut_aanista;
    }
}

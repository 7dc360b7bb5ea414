/*
 * Lists similar-photo groups received as JSON, lets the user tick photos and deletes the ticked
 * files after confirmation. loadItems parses the intent extra; initComponents ticks the largest
 * photo of each group and computes the selection. Checkbox and header-switch changes write into
 * the Photo flags and call onSelectionChanged, which rebuilds checkedCount and selectedPaths from
 * all groups. clickBottom asks only when something is ticked, and onDeleteConfirmed deletes each
 * selected path and closes the screen.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import app.ads.support.DeviceUtils;
import app.ads.support.DialogHelper;
import app.ads.support.FileUtils;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.common.CommonListBaseActivity;
import com.security.base.db.BaseDao;
import com.security.base.similarphotos.entry.Group;
import com.security.base.similarphotos.entry.Photo;

import java.util.ArrayList;
import java.util.List;

public class SSecurityAPhotosActivity extends CommonListBaseActivity<Group, BaseDao> {

    /**
     * DSecurityAPActivity.clickDup writes this extra and loadItems reads it.
     */
    public static final String EXTRA_SIMILAR_PHOTOS = "SIMILAR_PHOTOS";

    /**
     * Derived from the Photo flags and rebuilt as a whole by onSelectionChanged; no other method
     * changes them.
     */
    int checkedCount = 0;
    List<String> selectedPaths = new ArrayList<>();

    /**
     * Null when the header has no switch_all view, which onSwitchChanged checks.
     */
    Switch switchAll;

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_photo_list;
    }

    @Override
    protected boolean useCachedItems() {
        return true;
    }

    /**
     * A null parse result and an empty list both become a new empty list, so the base class never
     * gets null.
     */
    @Override
    protected List<Group> loadItems() {
        String json = getIntent().getStringExtra(EXTRA_SIMILAR_PHOTOS);
        List<Group> list = JSON.parseArray(json, Group.class);
        if (list != null && list.size() > 0) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }
    @Override
    protected View createListHeaderView() {
        if (getHeaderLayoutId() != 0) {
            View headerView = LayoutInflater.from(this).inflate(getHeaderLayoutId(), null);
            switchAll = headerView.findViewById(R.id.switch_all);
            if (switchAll != null)
                switchAll.setOnClickListener(view -> onSwitchClick(view));
            return headerView;

        } else {
            return null;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_similar_photo;
    }

    @Override
    public void clickBottom() {
        // Does nothing while no photo is ticked.
        if (checkedCount == 0)
            return;
        DialogHelper.showConfirmDialog(this,
                getString(R.string.similarphoto_deleteconfirm_title),
                getString(R.string.similarphoto_deleteconfirm_desc),
                getString(R.string.similarphoto_deleteconfirm_yes),
                (dialog, which) -> onDeleteConfirmed(dialog, which),
                getString(R.string.similarphoto_deleteconfirm_no),
                null);
    }

    /**
     * Deletes every selected path and calls notifyMediaDeleted for it; after finish the summary
     * screen recounts when it starts again.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        for (String path : selectedPaths) {
            FileUtils.deleteFile(path);
            FileUtils.notifyMediaDeleted(SSecurityAPhotosActivity.this, path);
        }
        finish();
    }

    @Override
    protected void bindItem(BaseViewHolder helper, Group item) {
        helper.setText(R.id.text_view_current, "" + (items.indexOf(item) + 1));
        helper.setText(R.id.text_view_group_count, "" + items.size());
        LinearLayout layout = helper.getView(R.id.layout_photos);
        layout.removeAllViews();
        if (item.getPhotoList() != null && item.getPhotoList().size() > 0) {
            for (Photo photo : item.getPhotoList()) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_screenshot, layout, false);
                ImageView imageView = itemView.findViewById(R.id.image_view);
                CheckBox checkBox = itemView.findViewById(R.id.check_box);
                if (checkBox != null) {
                    checkBox.setChecked(photo.isChecked());
                }
                checkBox.setOnClickListener(view -> onPhotoChecked(photo, checkBox, view));
                // Each thumbnail is a 108dp square with an 8dp gap on its right.
                int size = DeviceUtils.dpToPx(this, 108F);
                Glide.with(this)
                        .load(photo.getPath())
                        .into(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = DeviceUtils.dpToPx(this, 8F);
                layout.addView(itemView, params);
            }
        }
    }

    private void onPhotoChecked(Photo photo, CheckBox checkBox, View view) {
        photo.setChecked(checkBox.isChecked());
        onSelectionChanged();
    }

    private void onSwitchClick(View view) {
        onSwitchChanged();
    }

    @Override
    protected void initViews() {
        adSlotLayout = (RelativeLayout) createAdSlotView();
        super.initViews();
    }

    @Override
    protected void initComponents() {
        // checkBestPhotos runs before onSelectionChanged so the counts include the default ticks.
        super.initComponents();
        checkBestPhotos();
        onSelectionChanged();
        setBottomText(R.string.similarphoto_delete_button);
        itemAdapter.addHeaderView(adSlotLayout);
    }

    /**
     * Recounts over all groups, skipping those without a photo list, e.g. one tick in each of
     * three groups gives checkedCount 3 and three paths.
     */
    @Override
    protected void onSelectionChanged() {
        checkedCount = 0;
        selectedPaths.clear();
        for (Group item : items) {
            if (item.getPhotoList() == null) {
                continue;
            }
            for (Photo photo : item.getPhotoList()) {
                if (photo.isChecked()) {
                    checkedCount += 1;
                    selectedPaths.add(photo.getPath());
                }
            }
        }
    }

    /**
     * Turning on ticks each group's largest photo without clearing other ticks; turning off clears
     * all, and the adapter is refreshed so checkboxes show the flags.
     */
    public void onSwitchChanged() {
        if (switchAll != null) {
            Toast.makeText(this, "switch - " + switchAll.isChecked(), Toast.LENGTH_SHORT).show();
            if (switchAll.isChecked()) {
                checkBestPhotos();
            } else {
                uncheckAllPhotos();
            }
            onSelectionChanged();
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The strict comparison keeps the first largest photo, e.g. sizes 200, 500, 500 tick index 1;
     * if no size is above 0, index 0 is ticked.
     */
    private void checkBestPhotos() {
        // 默认选择文件大小最大的那个
        for (Group g : items) {
            if (g.getPhotoList() == null || g.getPhotoList().isEmpty()) {
                continue;
            }
            long size = 0L;
            int index = 0;
            for (int i = 0; i < g.getPhotoList().size(); i++) {
                long photoSize = g.getPhotoList().get(i).getSize();
                if (photoSize > size) {
                    index = i;
                    size = photoSize;
                }
            }
            g.getPhotoList().get(index).setChecked(true);
        }
    }

    private void uncheckAllPhotos() {
        for (Group item : items) {
            if (item.getPhotoList() == null) {
                continue;
            }
            for (Photo photo : item.getPhotoList()) {
                photo.setChecked(false);
            }
        }
    }
}

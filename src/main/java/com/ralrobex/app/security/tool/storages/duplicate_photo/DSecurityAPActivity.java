/*
 * Shows how much space screenshots, app caches, similar-photo groups and blurry images take, with
 * a running total, and opens a detail screen when a category icon is tapped. Every onStart starts
 * two io-thread chains. In the first, loadSizes fills the screenshot, cache and similar sizes in
 * that order and emits steps 0, 1 and 2, which onSizeUpdated shows on the main thread. In the
 * second, scanBlurry queries the media store, then startBlurryScan passes the images to the shared
 * BlurryDetector, whose listener updates the blurry label. totalSize grows only inside loadSizes,
 * so blurry bytes never join the total.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import app.ads.support.FileUtils;
import app.ads.support.EventLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.util.PhotoDirectories;
import app.ads.support.util.SimilarPhotoFinder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BitmapBO;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BluctSecurityAuristActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.blurry.BlurryDetector;
import com.security.base.similarphotos.entry.Group;
import com.security.base.similarphotos.entry.Photo;
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.junk.AppCacheScanner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DSecurityAPActivity extends ToolbarBaseActivity {

    public static final Uri imageContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @BindView(R.id.text_view_total)
    TextView textViewTotal;

    @BindView(R.id.text_view_similar_photos_size)
    TextView textViewSimilarPhotosSize;

    @BindView(R.id.text_view_screenshots_size)
    TextView textViewScreenshotsSize;

    @BindView(R.id.text_view_blurry_size)
    TextView textViewBlurrySize;

    @BindView(R.id.text_view_cache_photos_size)
    TextView textViewCachePhotosSize;

    @BindView(R.id.layout_similar_photos)
    LinearLayout layoutSimilarPhotos;

    @BindView(R.id.image_view_similar_photo1)
    ImageView imageViewSimilarPhoto1;

    @BindView(R.id.image_view_similar_photo2)
    ImageView imageViewSimilarPhoto2;

    @BindView(R.id.image_view_similar_photo3)
    ImageView imageViewSimilarPhoto3;

    @BindView(R.id.image_view_similar_photo4)
    ImageView imageViewSimilarPhoto4;

    /**
     * Written on the io thread by loadSizes and read on the main thread; it stays null until the
     * first run reaches step 2, which is why clickDup tests hasSimilarPhotos first.
     */
    private List<Group> similarGroups;
    /**
     * Byte counts; each is zeroed when its own count begins, so a repeated onStart recounts
     * instead of adding onto the previous run.
     */
    private long similarPhotosSize;
    private long screenshotsSize;
    private long cacheSize;
    private long blurrySize;

    /**
     * Starts at zero in startLoading and gains one part per step, so after step 0 the label holds
     * screenshots only and after step 2 all three parts.
     */
    private long totalSize;
    private boolean hasSimilarPhotos;

    /**
     * Written by scanBlurry on the io thread and read by onBlurryScanned on the main thread after
     * the signal.
     */
    private ArrayList<BitmapBO> bitmapList;
    private BlurryDetector blurryHelper;
    /**
     * Kept in a field so onStop removes the same object it added.
     */
    private BlurryDetector.BlurryListener blurryListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_similar_photos;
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
    protected void onStart() {
        super.onStart();
        startLoading();
        subscribeBlurryScan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (blurryListener != null) {
            blurryHelper.removeListener(blurryListener);
        }
    }

    // 开始扫描
    private void scanBlurry(ObservableEmitter<Object> emitter) throws Exception {
        bitmapList = queryImages(this);
        emitter.onNext(0);
        emitter.onComplete();
    }

    private void onBlurryScanned(Object object) throws Exception {
        DSecurityAPActivity.this.startBlurryScan(bitmapList);
    }

    /**
     * The listener is added before detectAll, so scores reported during that call already reach
     * this screen.
     */
    private void startBlurryScan(ArrayList<BitmapBO> bitmapArrayList) {
        blurryHelper = BlurryDetector.getInstance(this);
        blurryHelper.setPendingCount(bitmapArrayList.size());
        // Each scan (every onStart) counts afresh, so coming back from a list does not add the
        // same photos again.
        blurrySize = 0L;
        // Shows 0.00M at once so the previous run's figure is not left on screen while scoring
        // runs.
        textViewBlurrySize.setText(new DecimalFormat("0.00").format(0) + "M");
        blurryListener = new BlurryDetector.BlurryListener() {
            @Override
            public void onPathDeleted(String bmpPath) {
            }
            @Override
            public void onBlurryScored(BitmapBO bo, double score) {
                System.out.println(bo.getPath()+"======"+score);
                // Every blurry image of this scan adds its size. The label shows
                // megabytes to two decimals, e.g. 3,670,016 bytes / 1024 / 1024 = "3.50M".
                blurrySize +=bo.getSize();
                float megabytes = blurrySize/1024F/1024F;
                textViewBlurrySize.setText(new DecimalFormat("0.00").format(megabytes) + "M");
            }
            @Override
            public void onAllScored() {
            }
        };
        blurryHelper.addListener(blurryListener);
        blurryHelper.detectAll(bitmapArrayList);
    }


    // 遍历获得当前所有图片信息
    private ArrayList<BitmapBO> queryImages(Context context){
        ArrayList<BitmapBO> infos = new ArrayList<BitmapBO>();
        final ContentResolver cr = context.getContentResolver();
        // A null projection returns every column, covering DATA, SIZE and _ID read below.
        Cursor currentCursor = cr.query(imageContentUri,null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_TAKEN);
        if (currentCursor == null) {
            return null;
        }
        try {
            while (currentCursor.moveToNext()) {
                // 保存的图片的全路径
                String bmppath = currentCursor.getString(currentCursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                // Skips media rows without a path or whose file is no longer on disk, so stale
                // entries are not counted.
                if (bmppath == null || !new File(bmppath).exists()) {
                    continue;
                }
                long size = currentCursor.getInt(currentCursor
                        .getColumnIndex(MediaStore.Images.Media.SIZE));
                long id = currentCursor.getLong(currentCursor
                        .getColumnIndex(MediaStore.Images.Media._ID));
                if(bmppath!=null){
                    BitmapBO info = new BitmapBO();
                    info.setSize(size);
                    info.setPath(bmppath);
                    info.setId(id);
                    info.setChecked(false);
                    infos.add(info);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column read throws.
            currentCursor.close();
        }
        return infos;
    }


    /**
     * Sums at most the first five cache paths, e.g. eight caches give min(8, 5) = 5 summed paths,
     * then adds the result to totalSize.
     */
    private void loadCacheSize() {
        cacheSize = 0L;
        List<AppCacheInfo> appCacheInfoList = AppCacheScanner.getAppCaches(this);
        int count = appCacheInfoList.size();
        final int max = 5;
        count = Math.min(count, max);
        for (int i = 0; i < count; i++) {
            AppCacheInfo info = appCacheInfoList.get(i);
            cacheSize += FileUtils.getSize(info.getPath());
        }
        totalSize += cacheSize;
    }

    private void loadScreenshotsSize() {
        screenshotsSize = 0L;
        List<String> screenshots = FileUtils.getScreenshotPaths(this);
        for (String screenshot : screenshots) {
            screenshotsSize += FileUtils.getSize(screenshot);
        }
        totalSize += screenshotsSize;
    }

    /**
     * Each onNext follows the assignment of its field, so onSizeUpdated reads a finished value,
     * and the screenshot and cache labels appear before the similar-photo search ends.
     */
    private void loadSizes(ObservableEmitter<Integer> emitter) throws Exception {
        loadScreenshotsSize();
        emitter.onNext(0);
        loadCacheSize();
        emitter.onNext(1);
        similarPhotosSize = 0L;
        similarGroups = SimilarPhotoFinder.findGroups(this, PhotoDirectories.get(this));
        // Counts every photo of every group, e.g. groups of 3 and 2 photos add five sizes.
        for (Group group : similarGroups) {
            for (Photo photo : group.getPhotoList()) {
                similarPhotosSize += photo.getSize();
            }
        }
        totalSize += similarPhotosSize;
        emitter.onNext(2);
        emitter.onComplete();
    }

    /**
     * Each known step refreshes its label and the total; step 2 also marks groups ready and draws
     * thumbnails, and other values are ignored.
     */
    private void onSizeUpdated(Integer step) throws Exception {
        switch (step) {
            case 0:
                textViewScreenshotsSize.setText(FileUtils.formatSize(DSecurityAPActivity.this, screenshotsSize));
                showTotalSize();
                break;
            case 1:
                textViewCachePhotosSize.setText(FileUtils.formatSize(DSecurityAPActivity.this, cacheSize));
                showTotalSize();
                break;
            case 2:
                textViewSimilarPhotosSize.setText(FileUtils.formatSize(DSecurityAPActivity.this, similarPhotosSize));
                showTotalSize();
                hasSimilarPhotos = true;
                showSimilarPhotos();
                break;
            default:
                break;
        }
    }

    /**
     * The error consumer does nothing, so a failed query ends the chain with the blurry label
     * unchanged.
     */
    private void subscribeBlurryScan() {
        disposables.add(
        Observable.create(this::scanBlurry).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Object object) -> {
                                    onBlurryScanned(object);
                                },
                (Throwable throwable) -> {
                                }
        ));
    }

    private void startLoading() {
        totalSize = 0L;
        disposable = Observable.create(this::loadSizes).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer integer) -> {
                            onSizeUpdated(integer);
                        },
                (Throwable throwable) -> {
                        });
    }

    /**
     * Puts the first two photos of group 0 in slots 1 and 2 and, when a second group exists, its
     * first two in slots 3 and 4; with no groups the row is hidden. Each shown group is read at
     * indexes 0 and 1, so it needs two photos.
     */
    private void showSimilarPhotos() {
        if (similarGroups.size() > 0) {
            List<Photo> photoList1 = similarGroups.get(0).getPhotoList();
            Glide.with(this)
                    .load(photoList1.get(0).getPath())
                    .into(imageViewSimilarPhoto1);

            Glide.with(this)
                    .load(photoList1.get(1).getPath())
                    .into(imageViewSimilarPhoto2);

            if (similarGroups.size() > 1) {
                List<Photo> photoList2 = similarGroups.get(1).getPhotoList();
                Glide.with(this)
                        .load(photoList2.get(0).getPath())
                        .into(imageViewSimilarPhoto3);

                Glide.with(this)
                        .load(photoList2.get(1).getPath())
                        .into(imageViewSimilarPhoto4);
            }

            layoutSimilarPhotos.setVisibility(View.VISIBLE);
        } else {
            layoutSimilarPhotos.setVisibility(View.GONE);
        }
    }

    private void showTotalSize() {
        textViewTotal.setText(FileUtils.formatSize(this, totalSize));
    }

    @OnClick(R.id.image_view_dup)
    public void clickDup() {
        EventLogger.logEvent(EventLogger.CATEGORY_PHOTO, EventLogger.ACTION_PHOTO, EventLogger.LABEL_SIMILAR_CLICK);
        if (hasSimilarPhotos && similarGroups.size() > 0) {
            Intent intent = new Intent(this, SSecurityAPhotosActivity.class);
            intent.putExtra(SSecurityAPhotosActivity.EXTRA_SIMILAR_PHOTOS, JSON.toJSONString(similarGroups));
            startActivity(intent);
        }
    }

    @OnClick(R.id.image_view_cache)
    public void clickCache() {
        startActivity(new Intent(this, CSecurityAPLActivity.class));
        EventLogger.logEvent(EventLogger.CATEGORY_PHOTO, EventLogger.ACTION_PHOTO, EventLogger.LABEL_CACHE_CLICK);
    }

    @OnClick(R.id.image_view_blurry)
    public void clickBlurry() {
        startActivity(new Intent(this, BluctSecurityAuristActivity.class));
    }

    @OnClick(R.id.image_view_screenshots)
    public void clickScreenshots() {
        startActivity(new Intent(this, SSecurityASLActivity.class));
        EventLogger.logEvent(EventLogger.CATEGORY_PHOTO, EventLogger.ACTION_PHOTO, EventLogger.LABEL_SCREENSHOTS_CLICK);

    }
}

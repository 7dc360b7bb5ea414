/*
 * Shows the game boost screen: a three-column grid of stored game packages followed by an add
 * cell, and a boost button that plays a Lottie animation and then reports a random percentage.
 * initComponents creates the list and adapter, sets up the animation listener and plays the
 * animation once. Each onResume reloads the grid through loadBoostItems. That step reads the table
 * on an io thread, deletes packages that are no longer installed, appends the add cell and hands
 * the new list to onBoostItemsLoaded on the main thread. Tapping the last cell opens
 * GSecurityALActivity, and its changes show up when this screen resumes.
 */
package com.ralrobex.app.security.tool.hot_tools.game;

import app.ads.support.ActionLogger;
import app.ads.support.EventLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.security.base.db.game_boost.GamePackage;
import com.security.base.db.game_boost.GamePackageDao;
import com.security.base.db.game_boost.GamePackageDatabaseManager;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SecurityAGBActivity extends ToolbarBaseActivity<GamePackageDao> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageViewBoost)
    ImageView imageViewBoost;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.textViewBoostStatus)
    TextView textViewBoostStatus;

    /**
     * The adapter's backing list, changed only in onBoostItemsLoaded. After a load, its last
     * element is always the add cell.
     */
    List<GameBoostItem> boostItems;
    GameBoostAdapter boostAdapter;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scene_security_game_boost;
    }

    private void loadBoostItems() {
        // The emitter delivers the finished list in one item, so no map step is needed before the
        // main-thread handoff.
        disposable = Observable.create(this::queryInstalledBoostApps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onBoostItemsLoaded);
    }

    /**
     * Rebuilds the cells from the table and deletes rows whose package is no longer installed.
     * The cells are built off the main thread into a new list; onBoostItemsLoaded puts them into
     * boostItems on the main thread, so the grid on screen never changes under the RecyclerView.
     */
    private void queryInstalledBoostApps(ObservableEmitter<List<GameBoostItem>> emitter) throws Exception {
        List<GameBoostItem> boostItems = new ArrayList<>();

        database = GamePackageDatabaseManager.getInstance().getDatabase(getApplicationContext());
        // keep installed packages, drop uninstalled ones from the database
        List<GamePackage> gamePackages = database.getDao().getAll();
        for (GamePackage packageInfo : gamePackages) {
            boolean installed = AppInfoHelper.isAppInstalled(this, packageInfo.getPackageName());
            if (installed) {
                GameBoostItem item = new GameBoostItem(packageInfo.getPackageName());
                boostItems.add(item);
            } else {
                database.getDao().delete(packageInfo);
            }
        }
        // The add cell is appended after every game, so it is always last. Its checked flag makes
        // GameBoostAdapter draw the plus icon, and onBoostItemClick relies on its position.
        GameBoostItem boostItem = new GameBoostItem();
        boostItem.setChecked(true);
        boostItems.add(boostItem);
        emitter.onNext(boostItems);
        emitter.onComplete();
    }

    private void onBoostItemsLoaded(List<GameBoostItem> items) throws Exception {
        boostItems.clear();
        boostItems.addAll(items);
        boostAdapter.notifyDataSetChanged();
    }


    private void onBoostItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With three stored games the size is 4, so only position 3 opens the picker. Taps on game
        // cells do nothing.
        if (position == boostItems.size() - 1) {// last item is the add button
            ActionLogger.log(ActionLogger.GAME_BOOST);
            startActivity(new Intent(this, GSecurityALActivity.class));
        }
    }

    @OnClick(R.id.imageViewBoost)
    public void clickBoost() {
        EventLogger.logEvent(EventLogger.CATEGORY_GAME_BOOST, EventLogger.ACTION_CLICK, EventLogger.LABEL_BOOST, getElapsedMillis());
        ActionLogger.log(ActionLogger.GAME_BOOST);
        // Starts the animation, which triggers the listener set in initComponents: the button
        // hides and the status text changes until the animation ends.
        lottieAnimationView.playAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so apps added or removed in GSecurityALActivity, or uninstalled
        // meanwhile, are reflected.
        loadBoostItems();
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        boostItems = new ArrayList<>();
        boostAdapter = new GameBoostAdapter(this, R.layout.item_game_boost, boostItems);

        // Uses three columns. Games fill the rows in table order, and the add cell follows the
        // last one.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        boostAdapter.setOnItemClickListener((adapter, view, position) -> onBoostItemClick(adapter, view, position));

        recyclerView.setAdapter(boostAdapter);

        // Clears any listener already on the view, so only the listener added below runs.
        lottieAnimationView.removeAllAnimatorListeners();
        // A repeat count of 1 plays the animation twice, once plus one repeat, before
        // onAnimationEnd fires.
        lottieAnimationView.setRepeatCount(1);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                 imageViewBoost.setVisibility(View.GONE);
                textViewBoostStatus.setText(getString(R.string.text_boost));
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The fields may already be null here, because unbind in the binding class clears
                // them and the animation can end after that.
                if (imageViewBoost != null) {
                    imageViewBoost.setVisibility(View.VISIBLE);
                }
                if (textViewBoostStatus != null) {
                    // 20 + 10 * random lies in [20, 30), and the cast truncates it to 20..29. For
                    // example, 0.57 gives 25.7, shown as 25, with "%" appended after the formatted
                    // string.
                    textViewBoostStatus.setText(getString(R.string.boost_completed, (int) (20 + 10 * Math.random())) + "%");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Plays the boost animation once as soon as the screen is set up, without a tap.
        lottieAnimationView.playAnimation();
    }
}

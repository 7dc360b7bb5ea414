/*
 * Plays a scanning animation while counting up through the installed apps, then opens the app list
 * screen and closes itself. scanPackages fetches the apps once on an io thread and emits 1..total,
 * spread over about four seconds. The values update textViewCount on the main thread. The list
 * screen loads its own copy of the apps, so nothing is passed on to it.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.List;

public class BSecurityAScanActivity extends ToolbarBaseActivity {


    @BindView(R.id.animation_view)
    LottieAnimationView animationView;


    @BindView(R.id.text_view_scanned_count)
    TextView textViewCount;


    /**
     * Written on the io thread inside scanPackages and used only there.
     */
    List<AppInfo> appList;

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }


    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * For example, 50 apps give an 80 ms delay, so the count ends after about 4 s, while 3000 apps
     * give 1 ms because of integer division.
     */
    private void scanPackages(ObservableEmitter emitter) throws Exception {

        appList = AppInfoHelper.getInstalledApps(this, false);
        int total = appList.size();
        // With no apps there is nothing to count: the list opens at once (and 4000 / 0 would stop
        // the scan with an error, leaving this screen open).
        int delay = total > 0 ? 4000 / total : 0;


        for (int i = 1; i <= total; i++) {
            emitter.onNext(i);

            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // Disposed when the screen closes: stop scanning.
                return;
            }

        }

        // Completion comes only after every value has been emitted, and it is what moves on to the
        // list screen.
        emitter.onComplete();
    }


    @Override
    protected void initComponents() {
        super.initComponents();

        // Existing listeners are removed, so the end of the animation triggers nothing; only the
        // scan's completion leaves this screen.
        animationView.removeAllAnimatorListeners();
        animationView.playAnimation();


        // The scan sleeps between values, so it runs on Schedulers.io() while view updates use
        // AndroidSchedulers.mainThread().
        Observable.create(emitter -> {
            scanPackages(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                BSecurityAScanActivity.this.disposable = disposable;
            }

            @Override
            public void onNext(Object integer) {
                textViewCount.setText(integer + "");
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                Intent intent = new Intent(BSecurityAScanActivity.this, BSecurityALActivity.class);
                startActivity(intent);
                // Finishing removes the scan from the back stack, so pressing back on the list
                // does not return here.
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_activity_app_ram_checker;
    }
}

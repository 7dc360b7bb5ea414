/*
 * Pattern-creation screen where the user draws a new lock pattern and then confirms it. Each drawn
 * pattern goes to LockPresenter together with the pattern kept from earlier (this.pattern) and the
 * current stage. The presenter was built with this activity as its LockView, and results come back
 * through the overridden view methods, which update the kept pattern, the stage and the text. When
 * the pattern is confirmed, it is saved through PatternHelper, and the TYPE extra decides whether
 * the screen returns RESULT_OK or turns the lock on and opens the main app-lock screen.
 */
package com.ralrobex.applock.lock;

import app.ads.support.PatternHelper;
import app.ads.support.PreferenceHelper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.SecurityAALActivity;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.base.AppLockBaseActivity;
import com.ralrobex.applock.base.LockContract;
import com.ralrobex.applock.base.LockPresenter;
import com.ralrobex.applock.bean.LockStage;

import java.util.List;

//上锁界面
public class SecurityACGActivity extends AppLockBaseActivity implements LockContract.LockView {

    /**
     * Read in onPatternConfirmed. A missing extra falls back to TYPE_START_LOCK.
     */
    public static final String EXTRA_TYPE = "TYPE";   //上锁界面启动type

    public static final int TYPE_START_LOCK = 0;      //开启应用锁
    public static final int TYPE_RESULT_FINISH = 1;   //返回结果并关闭
    @BindView(R.id.text_create_pattern_title)
    TextView textViewTitle;
    @BindView(R.id.text_create_pattern_tip)
    TextView textViewTip;
    @BindView(R.id.lock_pattern_view)
    LockPatternView mLockPatternView;       //设置密码view
    @BindView(R.id.text_reset)
    TextView textViewReset;

    private PatternHelper patternHelper;
    private LockPatternListener patternListener;
    private LockPresenter presenter;

    /**
     * Sent to the presenter with every drawn pattern. In this class only setLockStage changes it.
     */
    private LockStage stage = LockStage.Introduction;   //设置锁的状态
    /**
     * Set through setPattern and passed as the earlier pattern on each later draw. It is the
     * pattern saved on confirmation, and it stays null until setPattern is called.
     */
    protected List<LockPatternView.Cell> pattern = null; //绘制的图案

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_gesture;
    }  //绑定锁的布局

    @Override
    protected boolean isLockActivity() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The presenter has to exist before showIntroduction runs, because that method calls
        // presenter.setStage.
        presenter = new LockPresenter(this, this);
        initPatternView();
        showIntroduction();

    }

    //显示密码输入提示
    private void showIntroduction() {
        presenter.setStage(LockStage.Introduction);
        textViewTitle.setText(getString(R.string.draw_unlock_pattern));
        textViewTip.setText(getString(R.string.draw_unlock_pattern_tip));
        // The reset link is hidden on the first step and shown by showConfirmPattern. Clicking it
        // goes back here.
        textViewReset.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_reset)
    public void clickReset() {
        showIntroduction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives the presenter its own teardown once the activity's teardown has finished.
        presenter.onDestroy();
    }

    //开启应用锁并进入应用锁主界面
    private void enableLockAndFinish() {
        // The lock-state flag is stored before the service starts. After that the main screen
        // opens and this one finishes, so Back does not return to pattern creation.
        PreferenceHelper.getInstance().putBoolean("app_lock_state", true);
        startService(new Intent(this, SecurityAALService.class));
        PreferenceHelper.getInstance().putBoolean("is_lock", false);
        startActivity(new Intent(SecurityACGActivity.this, SecurityAALActivity.class));
        finish();

    }

    private void initPatternView(){
        patternHelper = new PatternHelper(this);
        patternListener = new LockPatternListener(mLockPatternView);
        // Every completed, non-null pattern from the view is sent to submitPattern.
        patternListener.setListener(pattern -> submitPattern(pattern));
        mLockPatternView.setOnPatternListener(patternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
    }

    private void submitPattern(List<LockPatternView.Cell> pattern) {
        presenter.onPatternDrawn(pattern, this.pattern, stage);
    }

    /**
     * The null check matters because unbinding sets mLockPatternView to null, and a delayed post
     * can still run after that.
     */
    private Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLockPatternView != null) {
                mLockPatternView.clearPattern();
            }
        }
    };

    @Override
    public void setPattern(List<LockPatternView.Cell> pattern) {
        this.pattern = pattern;
    }

    @Override
    public void setLockStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void updatePatternView(boolean showTip, LockPatternView.DisplayMode mode) {
        // Input follows showTip: true enables drawing and false disables it. The display mode is
        // applied in both cases.
        if (showTip) {
            mLockPatternView.enableInput();
        } else {
            mLockPatternView.disableInput();
        }
        mLockPatternView.setDisplayMode(mode);

    }

    @Override
    public void showConfirmPattern() {
        textViewTitle.setText(R.string.confirm_pattern);
        textViewTip.setText(R.string.confirm_pattern_tip);
        textViewReset.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearPattern() {
        if (mLockPatternView != null) {
            mLockPatternView.clearPattern();
        }
    }

    @Override
    public void showConfirmFailed() {
        shake(textViewTitle);
        shake(textViewTip);
        // The drawing is shown as Wrong and cleared after 300 ms. Removing any queued clear first
        // keeps only one pending, and the text goes back to the first-step prompt.
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mLockPatternView.removeCallbacks(clearPatternRunnable);
        mLockPatternView.postDelayed(clearPatternRunnable, 300);
        textViewTitle.setText(getString(R.string.draw_unlock_pattern));
        textViewTip.setText(getString(R.string.applock_patterns_differ));
        textViewReset.setVisibility(View.GONE);
    }

    @Override
    public void showWrongPattern() {
        shake(textViewTitle);
        shake(textViewTip);
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mLockPatternView.removeCallbacks(clearPatternRunnable);
        // The wrong-pattern case waits 500 ms before clearing, and the title text stays as it was.
        mLockPatternView.postDelayed(clearPatternRunnable, 500);
        textViewTip.setText(getString(R.string.wrong_pattern_tip));
    }

    @Override
    public void onPatternConfirmed() {
        // The kept pattern is saved before the view is cleared and the screen is left. A TYPE
        // value matching neither case only saves and clears.
        patternHelper.savePattern(pattern);
        clearPattern();
        switch (getIntent().getIntExtra(EXTRA_TYPE, TYPE_START_LOCK)) {
            case TYPE_RESULT_FINISH:
                setResult(RESULT_OK);
                finish();
                break;
            case TYPE_START_LOCK:
                enableLockAndFinish();
                break;
        }
    }

    @Override
    public void onClearPattern() {
        clearPattern();
    }
}

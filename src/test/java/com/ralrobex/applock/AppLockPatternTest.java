/*
 * Tests the app lock's pattern handling under Robolectric: creating a pattern in
 * SecurityACGActivity, unlocking through SecurityAUSActivity with its lockout, LockPresenter's
 * stages against a recording view, PatternHelper's saved-pattern check, and LockPatternView's own
 * input rules. Drawings go through AppLockTestSupport.draw by cell index, and cells builds the
 * matching list. The indices run row by row across the 3 x 3 grid, which is why drawing 0, 2, 8
 * comes out as 0, 1, 2, 5, 8. Delayed stage changes run only when a test advances the main looper.
 * After every test the lock store is reset so that a saved pattern can't leak into the next one.
 */
package com.ralrobex.applock;

import static com.ralrobex.applock.AppLockTestSupport.cells;
import static com.ralrobex.applock.AppLockTestSupport.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.ads.support.PatternHelper;
import app.ads.support.PreferenceHelper;
import app.ads.support.SecurityLockout;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.LockContract;
import com.ralrobex.applock.base.LockPresenter;
import com.ralrobex.applock.bean.LockStage;
import com.ralrobex.app.security.tool.service.SecurityAService;
import com.ralrobex.applock.lock.LockPatternView;
import com.ralrobex.applock.lock.SecurityACGActivity;
import com.ralrobex.applock.lock.SecurityAUSActivity;
import com.security.base.db.DbTestSupport;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Creating the pattern, the unlock gate with its lockout, the presenter's stages, the check. */
@RunWith(RobolectricTestRunner.class)
public class AppLockPatternTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheLockStore() throws Exception {
        DbTestSupport.reset();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPatternIsDrawnConfirmedAndSavedAndADifferentConfirmationIsRefused() {
        // The creation screen is started with the "TYPE" extra set to 0.
        SecurityACGActivity activity = Robolectric.buildActivity(SecurityACGActivity.class,
                new Intent(app, SecurityACGActivity.class).putExtra("TYPE", 0)).setup().get();
        LockPatternView view = activity.findViewById(R.id.lock_pattern_view);
        assertEquals(app.getString(R.string.draw_unlock_pattern), text(activity, R.id.text_create_pattern_title));

        // After the first drawing, half a second of looper time lets the delayed switch to the
        // confirm prompt run.
        draw(view, 0, 1, 2, 5, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(app.getString(R.string.confirm_pattern), text(activity, R.id.text_create_pattern_title));

        // A confirmation that differs shows the mismatch tip and drops back to the first prompt
        // without finishing the activity.
        draw(view, 0, 3, 6, 7);
        assertEquals(app.getString(R.string.applock_patterns_differ), text(activity, R.id.text_create_pattern_tip));
        assertEquals(app.getString(R.string.draw_unlock_pattern), text(activity, R.id.text_create_pattern_title));
        assertFalse(activity.isFinishing());

        // The refused confirmation started over: this drawing is the new first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After the wait, the same drawing made twice, with a pause between, confirms and saves
        // the pattern.
        draw(view, 2, 4, 6, 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        draw(view, 2, 4, 6, 7);

        assertTrue(activity.isFinishing());
        // Only the final pattern is saved; the first drawing no longer unlocks.
        assertTrue(new PatternHelper(app).checkPattern(cells(2, 4, 6, 7)));
        assertFalse(new PatternHelper(app).checkPattern(cells(0, 1, 2, 5, 8)));
        // Saving sets the "app_lock_state" preference to true and "is_lock" to false.
        assertTrue(PreferenceHelper.getInstance().getBoolean("app_lock_state", false));
        assertFalse(PreferenceHelper.getInstance().getBoolean("is_lock", true));
        // SecurityAService may come first among the started services, so it is skipped before the
        // lock service is checked.
        Intent service = shadowOf(app).getNextStartedService();
        if (service.getComponent().getClassName().equals(SecurityAService.class.getName())) {
            service = shadowOf(app).getNextStartedService(); // the guard service the app's start runs
        }
        assertEquals(SecurityAALService.class.getName(), service.getComponent().getClassName());
        assertEquals(SecurityAALActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private SecurityAUSActivity openGate() {
        // The gate is opened for this app's own package, from the lock main activity.
        Intent intent = new Intent(app, SecurityAUSActivity.class)
                .putExtra("lock_package_name", app.getPackageName())
                .putExtra("lock_from", "lock_from_lock_main_activity");
        return Robolectric.buildActivity(SecurityAUSActivity.class, intent).setup().get();
    }

    @Test
    public void theRightPatternOpensTheListAndThreeWrongOnesLockOut() {
        // The pattern is saved directly, without going through the creation screen.
        new PatternHelper(app).savePattern(cells(0, 4, 8, 5));

        SecurityAUSActivity gate = openGate();
        draw(gate.findViewById(R.id.lock_pattern_view), 0, 4, 8, 5);
        assertEquals(SecurityAALActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());

        gate = openGate();
        LockPatternView view = gate.findViewById(R.id.lock_pattern_view);
        // Under four dots is wrong but not counted; a drawing begun before it clears keeps its dots.
        draw(view, 0, 1);
        long t = SystemClock.uptimeMillis();
        // A finger goes down on the centre cell and is held past the clear delay; the
        // half-finished drawing keeps cell 4 rather than being wiped.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(cells(4), view.getPattern());
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // Two wrong four-dot tries, each followed by a wait, are not yet enough for a lockout.
        for (int i = 0; i < 2; i++) {
            draw(view, 0, 1, 2, 5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertFalse(SecurityLockout.isLockedOut());
        assertTrue(view.isInputEnabled());

        // The third wrong try locks out: input is disabled, the tip shows the lockout message
        // formatted with 30, and the gate stays open.
        draw(view, 0, 1, 2, 5);
        assertTrue(SecurityLockout.isLockedOut());
        assertFalse(view.isInputEnabled());
        assertEquals(app.getString(R.string.applock_locked_out, 30), text(gate, R.id.text_create_pattern_tip));
        assertFalse(gate.isFinishing());
        // A gate opened meanwhile is held too.
        assertFalse(((LockPatternView) openGate().findViewById(R.id.lock_pattern_view)).isInputEnabled());
    }

    /** Records what the presenter asks of its view. */
    private static class RecordingView implements LockContract.LockView {
        final List<String> calls = new ArrayList<>();
        List<LockPatternView.Cell> pattern;
        LockStage stage = LockStage.Introduction;

        @Override public void setPattern(List<LockPatternView.Cell> pattern) { this.pattern = pattern; }
        @Override public void setLockStage(LockStage stage) { this.stage = stage; }
        @Override public void updatePatternView(boolean showTip, LockPatternView.DisplayMode mode) { calls.add("input " + showTip); }
        @Override public void showConfirmPattern() { calls.add("confirm"); }
        @Override public void clearPattern() { calls.add("clear"); }
        @Override public void showConfirmFailed() { calls.add("failed"); }
        @Override public void showWrongPattern() { calls.add("short"); }
        @Override public void onPatternConfirmed() { calls.add("confirmed"); }
        @Override public void onClearPattern() { calls.add("clear"); }
    }

    @Test
    public void presenterStagesGoFromDrawingToConfirmingAndStartOverOnAMismatch() {
        RecordingView view = new RecordingView();
        LockPresenter presenter = new LockPresenter(view, app);

        // Three dots are too short: the stage becomes ChoiceTooShort and "short" is recorded.
        presenter.onPatternDrawn(cells(0, 1, 2), null, view.stage);
        assertEquals(LockStage.ChoiceTooShort, view.stage);
        assertEquals(List.of("short"), view.calls);

        // Four dots make a valid first choice, and the presenter passes that pattern to the view.
        presenter.onPatternDrawn(cells(0, 1, 2, 5), null, view.stage);
        assertEquals(LockStage.FirstChoiceValid, view.stage);
        assertEquals(cells(0, 1, 2, 5), view.pattern);
        // Drawings are ignored while the first one shows.
        presenter.onPatternDrawn(cells(3, 4, 5, 8), view.pattern, view.stage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LockStage.NeedToConfirm, view.stage);
        // The exact log shows that the ignored drawing added nothing, and that the delayed step
        // disabled input, cleared, re-enabled input and asked for confirmation, in that order.
        assertEquals(List.of("short", "input false", "clear", "input true", "confirm"), view.calls);

        // A confirmation that doesn't match returns to Introduction and drops the stored pattern.
        presenter.onPatternDrawn(cells(0, 1, 2), view.pattern, view.stage);
        assertEquals(LockStage.Introduction, view.stage);
        assertEquals(null, view.pattern);
        assertEquals("failed", view.calls.get(view.calls.size() - 1));

        // The same four dots drawn twice, with the delay run between them, end in ChoiceConfirmed.
        presenter.onPatternDrawn(cells(6, 7, 8, 5), view.pattern, view.stage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        presenter.onPatternDrawn(cells(6, 7, 8, 5), view.pattern, view.stage);
        assertEquals(LockStage.ChoiceConfirmed, view.stage);
        assertEquals("confirmed", view.calls.get(view.calls.size() - 1));

        // After onDestroy a pending stage change no longer reaches the view.
        presenter.setStage(LockStage.Introduction);
        presenter.onPatternDrawn(cells(0, 1, 2, 5), null, LockStage.Introduction);
        // onDestroy is called before the delayed change runs; the stage stays at FirstChoiceValid
        // instead of moving on to NeedToConfirm.
        presenter.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LockStage.FirstChoiceValid, view.stage);
    }

    @Test
    public void patternCheckNeedsTheSameDotsInTheSameOrder() {
        PatternHelper helper = new PatternHelper(app);
        assertFalse(helper.checkPattern(cells(0, 1, 2, 5)));
        helper.savePattern(cells(0, 1, 2, 5));
        assertTrue(helper.checkPattern(cells(0, 1, 2, 5)));
        // The same dots in reverse order fail, as do a three-dot prefix and an empty list.
        assertFalse(helper.checkPattern(cells(5, 2, 1, 0)));
        assertFalse(helper.checkPattern(cells(0, 1, 2)));
        assertFalse(helper.checkPattern(new ArrayList<>()));
        // Saving a new pattern replaces the old one, so the old one stops matching.
        helper.savePattern(cells(3, 4, 5, 8));
        assertFalse(helper.checkPattern(cells(0, 1, 2, 5)));
    }

    @Test
    public void aDotJumpedOverIsJoinedAndADisabledViewTakesNoInput() {
        SecurityACGActivity activity = Robolectric.buildActivity(SecurityACGActivity.class).setup().get();
        LockPatternView view = activity.findViewById(R.id.lock_pattern_view);
        // Jumping from 0 to 2 passes over 1, and jumping from 2 to 8 passes over 5; both skipped
        // dots are joined into the pattern.
        draw(view, 0, 2, 8);
        assertEquals(cells(0, 1, 2, 5, 8), view.getPattern());
        view.clearPattern();
        // After disableInput, touches draw nothing, so the cleared pattern stays empty.
        view.disableInput();
        draw(view, 0, 1, 2, 5);
        assertTrue(view.getPattern().isEmpty());
    }
}

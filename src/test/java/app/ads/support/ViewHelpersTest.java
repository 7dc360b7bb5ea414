/*
 * Exercises small view helpers under Robolectric through a Material-themed context, because the
 * progress indicator falls back to theme values when attributes are absent. The animation test
 * moves the main looper's clock past the set duration, then checks the final property values and
 * the listener calls. The interpolator test samples each curve at points whose values can be
 * worked out by hand. The observable tests subscribe with RxJava TestObservers and drive the views
 * directly, checking the value emitted on subscribe and that nothing arrives after disposal. Each
 * test builds its own views, so no state carries over between tests.
 */
package app.ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.SeekBar;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.jakewharton.rxbinding2.view.MenuItemActionViewEvent;
import com.jakewharton.rxbinding2.view.MenuItemActionViewExpandEvent;
import com.ralrobex.app.security.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** The helpers that animate, style or observe views. */
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    /**
     * Wrapped in a Material Components theme so that theme-dependent attributes and default
     * colours resolve when ProgressIndicatorBase is built without an attribute set.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);

    @Test
    public void animatorSetPlaysItsAnimatorsAndEndsOncePerPlay() {
        View first = new View(context);
        View second = new View(context);
        List<String> events = new ArrayList<>();
        // Two view animators share one duration and one listener, and the listener is expected to
        // see a single start and a single end for the whole set, not one pair per animator.
        AnimatorSet2 set = new AnimatorSet2()
                .append(ViewCompat.animate(first).alpha(0f))
                .append(ViewCompat.animate(second).translationX(50f))
                .setDuration(200)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        events.add("start");
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        events.add("end");
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        events.add("cancel");
                    }
                });
        set.play();
        // 300 ms is longer than the 200 ms duration, so both animations have finished by the time
        // the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, first.getAlpha(), 0f);
        assertEquals(50f, second.getTranslationX(), 0f);
        assertEquals("[start, end]", events.toString());
    }

    @Test
    public void interpolatorsFollowTheirCurves() {
        // A quadratic curve from (0,0) to (1,1) with control point (0.5, 0) has x(t) = t and y(t)
        // = t squared, so x = 0.5 maps to 0.25.
        Interpolator quadratic = InterpolatorCompat.create(0.5f, 0f); // y = x * x
        assertEquals(0.25f, quadratic.getInterpolation(0.5f), 0.01f);
        // With both control points on the diagonal the cubic curve is the identity, so 0.3 maps to
        // 0.3.
        Interpolator linear = InterpolatorCompat.createCubic(0f, 0f, 1f, 1f);
        assertEquals(0.3f, linear.getInterpolation(0.3f), 0.01f);
        // A two-segment polyline with its corner at (0.5, 0.8), so at x = 0.5 the path
        // interpolator returns that corner's y value of 0.8.
        Path path = new Path();
        path.lineTo(0.5f, 0.8f);
        path.lineTo(1f, 1f);
        assertEquals(0.8f, InterpolatorCompat.createFromPath(path).getInterpolation(0.5f), 0.01f);
    }

    /**
     * Anonymous subclass that overrides prepareDrawing with a no-op, so only the base class's
     * attribute handling is exercised.
     */
    private ProgressIndicatorBase indicator(AttributeSet attrs) {
        return new ProgressIndicatorBase(context, attrs, 0, 0) {
            @Override
            void prepareDrawing() {
            }
        };
    }

    @Test
    public void progressIndicatorReadsItsAttributesWithFallbacks() {
        ProgressIndicatorBase styled = indicator(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.trackThickness, "10px")
                .addAttribute(R.attr.trackCornerRadius, "8px")
                .addAttribute(R.attr.indicatorColor, "#ff0000")
                .addAttribute(R.attr.showAnimationBehavior, "outward")
                .build());
        // A thickness given in px is taken as a pixel size unchanged.
        assertEquals(10, styled.trackThickness);
        // 8 px is requested, but 8 is more than 10 / 2, so the radius kept is 5.
        assertEquals(5, styled.trackCornerRadius); // capped at half the thickness
        assertEquals(1, styled.indicatorColors.length);
        assertEquals(Color.RED, styled.indicatorColors[0]);
        // No track colour: the indicator colour, faded.
        assertEquals(Color.RED & 0xFFFFFF, styled.trackColor & 0xFFFFFF);
        // The masked comparison above ignores alpha, and this line checks that the alpha itself is
        // below fully opaque.
        assertTrue(Color.alpha(styled.trackColor) < 0xFF);
        // The outward show behaviour turns the show animation on, and because no hide behaviour
        // was given there is no hide animation.
        assertTrue(styled.hasShowAnimation());
        assertFalse(styled.hasHideAnimation());

        // With no attributes, the thickness falls back to the library dimension and the colour to
        // the theme's default primary.
        ProgressIndicatorBase plain = indicator(null);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness),
                plain.trackThickness);
        assertEquals(context.getColor(R.color.design_default_color_primary), plain.indicatorColors[0]);
    }

    @Test
    public void seekBarObservablesStartWithTheProgressAndFilterBySource() {
        // The seek bar is already at 10 before anything subscribes.
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setProgress(10);
        // progressChanges emits the current progress on subscribe (10), then each later change
        // (30).
        TestObserver<Integer> all = SeekBarChangeObservables.progressChanges(seekBar).test();
        seekBar.setProgress(30);
        all.assertValues(10, 30);
        // Both of these subscribe at progress 30 and receive it first. setProgress called from
        // code counts as a non-user change, so only the system stream also sees 40.
        TestObserver<Integer> user = SeekBarChangeObservables.userProgressChanges(seekBar).test();
        TestObserver<Integer> system = SeekBarChangeObservables.systemProgressChanges(seekBar).test();
        seekBar.setProgress(40);
        user.assertValues(30);
        system.assertValues(30, 40);
        // changeEvents also delivers one event on subscribe, even with no further change made.
        SeekBarChangeObservables.changeEvents(seekBar).test().assertValueCount(1);
    }

    @Test
    public void systemUiObservableEmitsUntilDisposed() {
        View view = new View(context);
        TestObserver<Integer> observer = new ViewSystemUiObservable(view).test();
        view.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Disposing removes the listener, so the second visibility change, sent after dispose(),
        // is never delivered.
        observer.dispose();
        view.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        observer.assertValues(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void menuItemObservableHandsOnlyAcceptedEvents() {
        // One-element array that captures the listener the observable installs, so the test can
        // call it directly and later see it cleared.
        MenuItem.OnActionExpandListener[] listener = new MenuItem.OnActionExpandListener[1];
        // RoboMenuItem is overridden only to capture the listener.
        RoboMenuItem item = new RoboMenuItem(context) {
            @Override
            public MenuItem setOnActionExpandListener(OnActionExpandListener l) {
                listener[0] = l;
                return this;
            }
        };
        // The predicate accepts expand events only. Expand is emitted and returns true, while
        // collapse is rejected and returns false without emitting anything.
        TestObserver<MenuItemActionViewEvent> observer = new MenuItemExpandObservable(item,
                event -> event instanceof MenuItemActionViewExpandEvent).test();
        assertTrue(listener[0].onMenuItemActionExpand(item));
        assertFalse(listener[0].onMenuItemActionCollapse(item));
        observer.assertValueCount(1);
        observer.dispose();
        // Disposal sets the item's listener back to null.
        assertNull(listener[0]);
    }
}

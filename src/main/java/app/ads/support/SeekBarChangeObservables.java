/*
 * Exposes SeekBar events as RxJava streams by null-checking the view and passing the call to
 * RxSeekBar. Each stream is an InitialValueObservable, so a subscriber first gets the bar's
 * current state and then its changes.
 */
package app.ads.support;

import android.widget.SeekBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.RxSeekBar;
import com.jakewharton.rxbinding2.widget.SeekBarChangeEvent;

public final class SeekBarChangeObservables {
    private SeekBarChangeObservables() {
        // Thrown even when the private constructor is reached by reflection, so no instance can
        // exist.
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull public static InitialValueObservable<SeekBarChangeEvent> changeEvents(@NonNull SeekBar view) {
        // A null view fails here with the message "view == null" before RxSeekBar is called, and
        // every method here does the same.
        Preconditions.checkNotNull(view, "view == null");
        return RxSeekBar.changeEvents(view);
    }

    @CheckResult
    @NonNull public static InitialValueObservable<Integer> progressChanges(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        // RxSeekBar's three progress streams follow the method names: all changes, system changes
        // only, user changes only.
        return RxSeekBar.changes(view);
    }

    @CheckResult
    @NonNull public static InitialValueObservable<Integer> systemProgressChanges(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return RxSeekBar.systemChanges(view);
    }

    @CheckResult
    @NonNull public static InitialValueObservable<Integer> userProgressChanges(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return RxSeekBar.userChanges(view);
    }
}

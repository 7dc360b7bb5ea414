package app.ads.support;

import android.widget.SeekBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;

/**
 * Factory for seek bar observables. Every method rejects a null view before building one.
 */
public final class SeekBarChangeObservables {
    private SeekBarChangeObservables() {
        // Throwing stops even reflective construction from producing an instance.
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull public static InitialValueObservable<SeekBarChangeEvent> changeEvents(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new SeekBarChangeObservable(view);
    }

    @CheckResult
    @NonNull public static InitialValueObservable<Integer> progressChanges(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        // The second argument follows the method names: null for all changes, false for system
        // changes, true for user changes.
        return new SeekBarProgressObservable(view, null);
    }

    @CheckResult
    @NonNull public static InitialValueObservable<Integer> systemProgressChanges(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new SeekBarProgressObservable(view, false);
    }

    @CheckResult
    @NonNull public static InitialValueObservable<Integer> userProgressChanges(@NonNull SeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new SeekBarProgressObservable(view, true);
    }
}

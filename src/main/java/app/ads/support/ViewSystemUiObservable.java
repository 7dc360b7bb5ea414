/*
 * Emits a view's system UI visibility flags as an RxJava stream, with one listener per
 * subscription. The listener also serves as the disposable, and disposing it removes the view's
 * visibility listener.
 */
package app.ads.support;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewSystemUiObservable extends Observable<Integer> {
    private final View view;

    ViewSystemUiObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // Off the main thread, the check reports to the observer and the subscription ends without
        // a listener.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        SystemUiVisibilityListener listener = new SystemUiVisibilityListener(view, observer);
        observer.onSubscribe(listener);
        // Set after onSubscribe so that the observer can dispose first. This replaces any
        // visibility listener the view already had.
        view.setOnSystemUiVisibilityChangeListener(listener);
    }

    static final class SystemUiVisibilityListener extends MainThreadDisposable
            implements View.OnSystemUiVisibilityChangeListener {
        private final View view;
        private final Observer<? super Integer> observer;

        SystemUiVisibilityListener(View view, Observer<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Flags that arrive after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(visibility);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnSystemUiVisibilityChangeListener(null);
        }
    }
}

/*
 * Turns a menu item's action view expand and collapse callbacks into an RxJava stream of events,
 * filtered by a predicate. Each subscription builds one listener that is both the item's
 * OnActionExpandListener and the subscriber's disposable. Disposing it detaches the listener from
 * the item. The predicate's answer is also what the menu item receives as the callback's result.
 */
package app.ads.support;

import android.view.MenuItem;

import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.view.MenuItemActionViewCollapseEvent;
import com.jakewharton.rxbinding2.view.MenuItemActionViewEvent;
import com.jakewharton.rxbinding2.view.MenuItemActionViewExpandEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;

final class MenuItemExpandObservable extends Observable<MenuItemActionViewEvent> {
    private final MenuItem menuItem;
    private final Predicate<? super MenuItemActionViewEvent> predicate;

    MenuItemExpandObservable(MenuItem menuItem, Predicate<? super MenuItemActionViewEvent> predicate) {
        this.menuItem = menuItem;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super MenuItemActionViewEvent> observer) {
        // When the call is not on the main thread, the check signals the observer itself, so no
        // listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        MenuItemExpandListener listener = new MenuItemExpandListener(menuItem, predicate, observer);
        // onSubscribe runs before the listener is attached, so the observer can dispose before any
        // event arrives. Attaching the listener replaces any expand listener the item already had.
        observer.onSubscribe(listener);
        menuItem.setOnActionExpandListener(listener);
    }

    static final class MenuItemExpandListener extends MainThreadDisposable implements MenuItem.OnActionExpandListener {
        private final MenuItem menuItem;
        private final Predicate<? super MenuItemActionViewEvent> predicate;
        private final Observer<? super MenuItemActionViewEvent> observer;

        MenuItemExpandListener(MenuItem menuItem,
                               Predicate<? super MenuItemActionViewEvent> predicate,
                               Observer<? super MenuItemActionViewEvent> observer) {
            this.menuItem = menuItem;
            this.predicate = predicate;
            this.observer = observer;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return dispatch(MenuItemActionViewExpandEvent.create(item));
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            return dispatch(MenuItemActionViewCollapseEvent.create(item));
        }

        /**
         * Returns true only when the event passes the predicate and has been emitted. A false
         * result, from a disposed listener or a predicate that throws, goes back to the menu item.
         * A throwing predicate ends the stream with onError and disposes the listener.
         */
        private boolean dispatch(MenuItemActionViewEvent event) {
            if (!isDisposed()) {
                try {
                    if (predicate.test(event)) {
                        observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }

        @Override
        protected void onDispose() {
            menuItem.setOnActionExpandListener(null);
        }
    }
}

/*
 * onCreateView fixes the order: inflate getLayoutId without attaching it, bind the views to it,
 * then call onViewReady, so subclasses receive a view with fields already bound. onDestroyView
 * disposes the subscription and unbinds, tying both to the view rather than to the fragment.
 */
package com.security.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views and hands the view to
 * onViewReady. The subscription kept in disposable ends with the view.
 */
public abstract class BaseFragment extends Fragment {

    protected Disposable disposable;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void onViewReady(View source);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, since the fragment has no view of its own until this
        // method returns.
        unbinder = ButterKnife.bind(this, view);
        onViewReady(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Only the subscription held here at that moment is disposed.
        if (disposable != null) {
            disposable.dispose();
        }
        // Reset to null so a later pass does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}

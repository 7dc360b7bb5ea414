package com.security.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: sets the layout, binds the views (ButterKnife) and then runs the set-up
 * steps initView and initComponents in that order. Subscriptions kept in disposable or
 * disposables end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Disposable disposable;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        unbinder = ButterKnife.bind(this);
        initView();
        initComponents();
    }

    protected void initLayout() {
        setContentView(getLayoutId());
    }

    protected void initView() {
    }

    protected void initComponents() {
    }

    protected void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (disposable != null) {
            disposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}

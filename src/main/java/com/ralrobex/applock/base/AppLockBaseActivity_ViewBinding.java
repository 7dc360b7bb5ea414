/*
 * Binding for AppLockBaseActivity that only passes target and source up to
 * BaseActivity_ViewBinding. It has just the two-argument constructor, so callers must supply the
 * source view.
 */
package com.ralrobex.applock.base;

import android.view.View;

import androidx.annotation.UiThread;

import com.security.base.BaseActivity_ViewBinding;

/**
 * Butter Knife binding of AppLockBaseActivity: it binds no view itself; the screens' bindings
 * extend it.
 */
public class AppLockBaseActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public AppLockBaseActivity_ViewBinding(AppLockBaseActivity target, View source) {
        super(target, source);
    }
}

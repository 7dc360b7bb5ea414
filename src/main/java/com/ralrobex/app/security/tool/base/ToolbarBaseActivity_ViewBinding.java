/*
 * Binding for ToolbarBaseActivity that adds nothing and only passes its arguments to
 * BaseActivity_ViewBinding.
 */
package com.ralrobex.app.security.tool.base;

import android.view.View;

import androidx.annotation.UiThread;

import com.security.base.BaseActivity_ViewBinding;

/**
 * ToolbarBaseActivity binds no views itself; its screens' bindings extend this one.
 */
public class ToolbarBaseActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target) {
        // With no source view given, the window's decor view is used, so lookups cover the whole
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target, View source) {
        super(target, source);
    }
}

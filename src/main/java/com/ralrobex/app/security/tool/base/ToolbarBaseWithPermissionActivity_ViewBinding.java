/*
 * Binding for ToolbarBaseWithPermissionActivity that adds nothing and only forwards to
 * ToolbarBaseActivity_ViewBinding.
 */
package com.ralrobex.app.security.tool.base;

import android.view.View;

import androidx.annotation.UiThread;


/**
 * ToolbarBaseWithPermissionActivity binds no views itself; its screens' bindings extend this one.
 */
public class ToolbarBaseWithPermissionActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {

    @UiThread
    public ToolbarBaseWithPermissionActivity_ViewBinding(ToolbarBaseWithPermissionActivity target) {
        // Without a source view the window's decor view stands in, so bindings can reach any view
        // of the screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolbarBaseWithPermissionActivity_ViewBinding(ToolbarBaseWithPermissionActivity target, View source) {
        super(target, source);
    }
}

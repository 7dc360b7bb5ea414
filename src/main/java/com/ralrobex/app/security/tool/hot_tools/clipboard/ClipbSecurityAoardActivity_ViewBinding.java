/*
 * Binds the clipboard screen the same way the base list binding does, and adds one resolved colour
 * value. The base class binds the shared list views first.
 */
package com.ralrobex.app.security.tool.hot_tools.clipboard;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.common.CommonListBaseActivity_ViewBinding;

public class ClipbSecurityAoardActivity_ViewBinding extends CommonListBaseActivity_ViewBinding {
    @UiThread
    public ClipbSecurityAoardActivity_ViewBinding(ClipbSecurityAoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClipbSecurityAoardActivity_ViewBinding(ClipbSecurityAoardActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        // The colour is read from the source view's context, which gives a plain int. Nothing here
        // needs to be released on unbind.
        target.colorPeach = ContextCompat.getColor(context, R.color.colorPeach);
    }
}

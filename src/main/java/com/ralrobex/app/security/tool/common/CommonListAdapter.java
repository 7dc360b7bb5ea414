/*
 * An abstract BaseQuickAdapter with a plain BaseViewHolder; subclasses supply convert, as
 * CommonListBaseActivity does with an anonymous class.
 */
package com.ralrobex.app.security.tool.common;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

}

package com.ralrobex.applock;

import com.ralrobex.app.security.tool.R;

/**
 * As Butter Knife's R2 for a library module: the ids the app-lock screens' annotations name, with
 * the values of the app's R.
 */
public final class R2 {
    private R2() {
    }

    public static final class id {
        public static final int lock_pattern_view = R.id.lock_pattern_view;
        public static final int text_create_pattern_tip = R.id.text_create_pattern_tip;
        public static final int text_create_pattern_title = R.id.text_create_pattern_title;
        public static final int text_reset = R.id.text_reset;
    }
}

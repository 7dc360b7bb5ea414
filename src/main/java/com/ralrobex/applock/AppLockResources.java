package com.ralrobex.applock;

import com.ralrobex.app.security.tool.R;

/**
 * The app-lock screens' resources under their own names: each is the value of the app's R.
 */
public final class AppLockResources {
    private AppLockResources() {
    }

    public static final class IdRes {
        public static final int action_app_locker_settings = R.id.action_app_locker_settings;
        public static final int advanced_lock_settings = R.id.advanced_lock_settings;
        public static final int advanced_usage_grant = R.id.advanced_usage_grant;
        public static final int advanced_usage_state = R.id.advanced_usage_state;
        public static final int app_logo = R.id.app_logo;
        public static final int bg_layout = R.id.bg_layout;
        public static final int check_item_selected = R.id.check_item_selected;
        public static final int image_item_icon = R.id.image_item_icon;
        public static final int item_time = R.id.item_time;
        public static final int layout_visible_pattern_line_switch = R.id.layout_visible_pattern_line_switch;
        public static final int line = R.id.line;
        public static final int lock_pattern_view = R.id.lock_pattern_view;
        public static final int lock_screen = R.id.lock_screen;
        public static final int lock_screen_switch = R.id.lock_screen_switch;
        public static final int lock_time = R.id.lock_time;
        public static final int lock_tip = R.id.lock_tip;
        public static final int lock_when = R.id.lock_when;
        public static final int recycler_package_list = R.id.recycler_package_list;
        public static final int recycler_view = R.id.recycler_view;
        public static final int switch_compat = R.id.switch_compat;
        public static final int switch_visible_pattern_line = R.id.switch_visible_pattern_line;
        public static final int text_create_pattern_tip = R.id.text_create_pattern_tip;
        public static final int text_create_pattern_title = R.id.text_create_pattern_title;
        public static final int text_item_title = R.id.text_item_title;
        public static final int text_reset = R.id.text_reset;
        public static final int text_reset_password = R.id.text_reset_password;
        public static final int unlock_icon = R.id.unlock_icon;
        public static final int unlock_layout = R.id.unlock_layout;
        public static final int unlock_lock_view = R.id.unlock_lock_view;
        public static final int unlock_text = R.id.unlock_text;
        public static final int unlock_tip = R.id.unlock_tip;
    }

    public static final class LayoutRes {
        public static final int activity_app_lock = R.layout.activity_app_lock;
        public static final int activity_create_gesture = R.layout.activity_create_gesture;
        public static final int activity_lock_advanced = R.layout.activity_lock_advanced;
        public static final int activity_lock_setting = R.layout.activity_lock_setting;
        public static final int activity_unlock_app = R.layout.activity_unlock_app;
        public static final int dialog_lock_select_time = R.layout.dialog_lock_select_time;
        public static final int header_app_lock_app_list = R.layout.header_app_lock_app_list;
        public static final int item_app_lock_app_list = R.layout.item_app_lock_app_list;
        public static final int item_lock_select_time = R.layout.item_lock_select_time;
        public static final int layout_applocker_advanced = R.layout.layout_applocker_advanced;
        public static final int layout_loading = R.layout.layout_loading;
    }

    public static final class StringRes {
        public static final int applock_locked_out = R.string.applock_locked_out;
        public static final int applock_off = R.string.applock_off;
        public static final int applock_on = R.string.applock_on;
        public static final int applock_pattern_changed = R.string.applock_pattern_changed;
        public static final int applock_patterns_differ = R.string.applock_patterns_differ;
        public static final int applock_service_running = R.string.applock_service_running;
        public static final int applock_tip_immediately = R.string.applock_tip_immediately;
        public static final int applock_tip_screen_off = R.string.applock_tip_screen_off;
        public static final int applock_tip_timed = R.string.applock_tip_timed;
        public static final int applock_title = R.string.applock_title;
        public static final int applock_advanced = R.string.applock_advanced;
        public static final int applock_settings = R.string.applock_settings;
        public static final int applock_unlock_app = R.string.applock_unlock_app;
        public static final int applock_usage_granted = R.string.applock_usage_granted;
        public static final int applock_usage_missing = R.string.applock_usage_missing;
        public static final int applock_wrong_pattern = R.string.applock_wrong_pattern;
        public static final int confirm_pattern = R.string.confirm_pattern;
        public static final int confirm_pattern_tip = R.string.confirm_pattern_tip;
        public static final int draw_unlock_pattern = R.string.draw_unlock_pattern;
        public static final int draw_unlock_pattern_tip = R.string.draw_unlock_pattern_tip;
        public static final int unlock_pattern = R.string.unlock_pattern;
        public static final int unlock_pattern_tip = R.string.unlock_pattern_tip;
        public static final int wrong_pattern_tip = R.string.wrong_pattern_tip;
    }

    public static final class ArrayRes {
        public static final int lock_time_array = R.array.lock_time_array;
    }

    public static final class StyleRes {
        public static final int DialogTransparent = R.style.DialogTransparent;
    }

    public static final class MenuRes {
        public static final int menu_app_locker_settings = R.menu.menu_app_locker_settings;
    }

    public static final class ColorRes {
        public static final int applock_selected = R.color.applock_selected;
        public static final int applock_granted = R.color.applock_granted;
        public static final int applock_missing = R.color.applock_missing;
    }

    public static final class MipmapRes {
        public static final int ic_launcher = R.mipmap.ic_launcher;
    }
}

/*
 * Holds string constants used as preference keys and values; RateDialogHelper reads
 * PLAY_RATE_SHOWED_KEY and INSTALL_TIME_KEY from the default MMKV store.
 */
package com.ralrobex.app.security.tool.common;

public class AppPrefKeys {

    public static final String APP_STARTED_KEY = "APP_STARTED";
    public static final String FIRST_START_KEY = "FIRST_START";
    public static final String SHOW_QUICK_SWIPE_GUIDE_KEY = "SHOW_QUICK_SWIPE_GUIDE";
    public static final String INSTALL_TIME_KEY = "INSTALL_TIME";
    public static final String PLAY_RATE_SHOWED_KEY = "PLAY_RATE_SHOWED";
    public static final String CAMPAIGN_KEY = "CAMPAIGN";
    public static final String EMPTY = "";
    public static final String UTM_CONTENT_KEY = "utm_content";
    public static final String SMART_CHARGE_ENABLE_KEY = "SMART_CHARGE_ENABLE";
    public static final String FIRST_START_FOR_CAMPAIGN_KEY = "first_start_for_campaign";
    public static final String CAMPAIGN_ID = "YOUR_APP_ID";
}

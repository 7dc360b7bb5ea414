/*
 * Holds preference keys for the last run time of four tools, plus the boost interval.
 */
package com.ralrobex.app.security.tool.common;

public class LastRunTimeKeys {

    public static final String LAST_BOOST_TIME_KEY = "LAST_BOOST_TIME";
    public static final String LAST_CPU_COOLER_TIME_KEY = "LAST_CPU_COOLER_TIME";
    public static final String LAST_ZEN_BOOSTER_TIME_KEY = "LAST_ZEN_BOOSTER_TIME";
    public static final String LAST_BATTERY_SAVER_TIME_KEY = "LAST_BATTERY_SAVER_TIME";
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes.
     */
    public static final long BOOST_INTERVAL_MS = 5 * 60 * 1000;

}

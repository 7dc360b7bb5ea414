/*
 * Decides from values stored in MMKV whether to offer the rating dialog.
 */
package com.ralrobex.app.security.tool.common;

import com.tencent.mmkv.MMKV;

public class RateDialogHelper {

    public static boolean shouldShowRateDialog(){
        boolean showed = MMKV.defaultMMKV().decodeBool(AppPrefKeys.PLAY_RATE_SHOWED_KEY, false);
        if(!showed){
            long systemTime = System.currentTimeMillis();
            long installTime = MMKV.defaultMMKV().decodeLong(AppPrefKeys.INSTALL_TIME_KEY, systemTime);
            // Whole days since install, rounded down: 71 hours gives 2, so true needs at least 72
            // hours. A missing install time defaults to now, which gives 0.
            int days = (int) ((systemTime - installTime) / (1000 * 60 * 60 * 24));
            if(days>=3){
                return true;
            }
        }
        return false;
    }

}

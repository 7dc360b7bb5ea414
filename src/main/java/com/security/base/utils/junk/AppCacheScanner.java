/*
 * Takes JunkScanner's cache entries and sorts them in place by size.
 */
package com.security.base.utils.junk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The apps' cache folders on storage, largest first.
 */
public class AppCacheScanner {

    public static List<AppCacheInfo> getAppCaches(Context context) {
        List<AppCacheInfo> caches = JunkScanner.getCacheItems(context);
        // Long.compare(b, a) orders descending: sizes 5 and 9 come out as 9, 5; comparing instead
        // of subtracting cannot overflow.
        Collections.sort(caches, (a, b) -> Long.compare(b.getSize(), a.getSize()));
        return caches;
    }
}

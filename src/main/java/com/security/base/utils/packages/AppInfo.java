/*
 * Plain data holder for one installed app, built by AppInfoHelper from the PackageManager with
 * package name, label and icon; the size is set apart from those, and the checked state comes from
 * BaseCheckBean.
 */
package com.security.base.utils.packages;

import android.graphics.drawable.Drawable;

import com.security.base.bean.BaseCheckBean;

/**
 * One installed app as the lists show it. appSize stays 0 until AppInfoHelper.loadAppSize fills it.
 */
public class AppInfo extends BaseCheckBean {
    private String packageName;
    private String appName;
    private Drawable icon;
    /**
     * Size in bytes; below API 26 getInstalledApps fills it from the APK file, so 0 means it was
     * not read yet.
     */
    private long appSize;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }
}

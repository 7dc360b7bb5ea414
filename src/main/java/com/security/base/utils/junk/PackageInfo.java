/*
 * Holder for one package_info row: the display name and the package it belongs to, set together by
 * the constructor and changed singly by the setters.
 */
package com.security.base.utils.junk;

/**
 * Row of the greenDAO table package_info: an app's name and its package.
 */
public class PackageInfo {
    private String appName;
    private String pkg;

    /**
     * No no-arg constructor, so both values come at creation.
     */
    public PackageInfo(String appName, String pkg) {
        this.appName = appName;
        this.pkg = pkg;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}

/*
 * A bare holder that list code fills through setters; headers use only type, while file rows fill
 * the file fields and installed. Its checked state comes from BaseCheckBean.
 */
package com.security.base.utils.packages;

import android.graphics.drawable.Drawable;

import com.security.base.bean.BaseCheckBean;

/**
 * An .apk file on storage read for its package, or a group header of the APK list.
 * type: 0 a file, 1 the "installed" header, 2 the "not installed" header.
 */
public class ApkInfo extends BaseCheckBean {
    /**
     * 0 is a file row; 1 and 2 are the two headers, as listed above.
     */
    private int type;
    private String versionName;
    private Drawable icon;
    private String fileName;
    private String filePath;
    /** Size in MB, two decimals. */
    private double fileSize;
    /**
     * Tells whether the package in the file is installed, which decides the group the row goes
     * under.
     */
    private boolean installed;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}

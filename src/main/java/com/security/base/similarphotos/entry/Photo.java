/*
 * Plain holder: the path names the file, the size feeds totals, and the inherited check state
 * marks the photo as picked.
 */
package com.security.base.similarphotos.entry;

import com.security.base.bean.BaseCheckBean;

/**
 * One picture of a similar-photo group: its path and its size in bytes. Built by the finder and
 * again by fastjson from the JSON the overview hands on, hence the no-arg constructor and setters.
 */
public class Photo extends BaseCheckBean {

    private String path;

    /**
     * Bytes, as given by the caller or the JSON.
     */
    private long size;

    public Photo() {
    }

    public Photo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

/*
 * A group is one list row with its own check state from BaseCheckBean, and each Photo inside has a
 * separate one.
 */
package com.security.base.similarphotos.entry;

import com.security.base.bean.BaseCheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures that are identical or look alike, two or more. A row of the similar-photos list, which
 * fastjson rebuilds from JSON (no-arg constructor, setters).
 */
public class Group extends BaseCheckBean {

    /**
     * Starts empty, so a group built through the no-arg constructor returns a list and not null.
     */
    private List<Photo> photoList = new ArrayList<>();

    public Group() {
    }

    public Group(List<Photo> photoList) {
        // Keeps the given list itself, so later changes to it show in the group.
        this.photoList = photoList;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}

/*
 * Media-store image record for the blurry-photo scan; it adds the row id to the inherited Photo
 * fields.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

import com.security.base.similarphotos.entry.Photo;

/**
 * An image of the media store as the blur scan sees it: a Photo (path, size in bytes, whether it
 * is ticked in the blurry list) with its row id.
 */
public class BitmapBO extends Photo {

    /**
     * Row id from the media store; 0 until setId is called.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

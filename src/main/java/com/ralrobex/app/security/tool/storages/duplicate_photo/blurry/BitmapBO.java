package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

/**
 * An image of the media store as the blur scan sees it: its row id, file path, size in bytes and
 * whether it is ticked in the blurry list.
 */
public class BitmapBO {

    private long id;

    private String path;

    private long size;

    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds one photo's file path and whether the user has ticked it for deletion in a selectable
 * grid.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

public class PhotoItem {

    private String path;
    private boolean checked;

    public PhotoItem() {
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The flag is not set here, so items made by either constructor start unticked.
     */
    public PhotoItem(String path) {
        this.path = path;
    }
}

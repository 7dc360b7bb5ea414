/*
 * Holds one selection flag, false on creation, that Group, Photo, ApkInfo and other list models
 * inherit for their check boxes.
 */
package com.security.base.bean;

/**
 * Base of the list models that carry a check box state (apps, files, junk items).
 */
public class BaseCheckBean {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

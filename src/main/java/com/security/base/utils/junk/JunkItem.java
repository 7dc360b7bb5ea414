/*
 * Base junk entry: a checkable bean carrying an int category code (SYSTEM_CACHE, APP_JUNK,
 * USELESS_LOG or EMPTY_DIRECTORY) that defaults to 0, and the no-argument constructor starts it
 * checked. Its Parcel form holds only the type, which subclasses write first and read back through
 * the protected constructor.
 */
package com.security.base.utils.junk;

import android.os.Parcel;
import android.os.Parcelable;

import com.security.base.bean.BaseCheckBean;

public class JunkItem extends BaseCheckBean implements Parcelable {
    public static final int SYSTEM_CACHE = 100;
    public static final int APP_JUNK = 200;
    public static final int USELESS_LOG = 300;
    public static final int EMPTY_DIRECTORY = 400;

    private int type = 0;

    public JunkItem() {
        setChecked(true);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    /**
     * Reads the type int written by writeToParcel, and subclasses call it before reading their own
     * fields.
     */
    protected JunkItem(Parcel in) {
        this.type = in.readInt();
    }
}

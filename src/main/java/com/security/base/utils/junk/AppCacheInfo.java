/*
 * Junk entry describing one app's cache: package name, app label, byte size and path, typed
 * SYSTEM_CACHE by both public constructors. It adds these four fields to the base Parcelable form,
 * and writeToParcel and the parcel constructor must keep the same field order.
 */
package com.security.base.utils.junk;

import android.os.Parcel;

public class AppCacheInfo extends JunkItem {

    private String packageName;

    private String appName;

    private long size;

    private String path;

    public AppCacheInfo(String packageName, String appName, long size, String path) {
        this();
        this.packageName = packageName;
        this.appName = appName;
        this.size = size;
        this.path = path;
    }

    public AppCacheInfo() {
        // The four-argument constructor gets this type through this().
        setType(JunkItem.SYSTEM_CACHE);
    }


    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // A package x with 2048 bytes prints "[ x, 2048B ]".
        return "[ " + packageName + ", " + size + "B ]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base type goes first, then packageName, appName, size and path, and the parcel
        // constructor reads them in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        dest.writeLong(this.size);
        dest.writeString(this.path);
    }

    /**
     * super consumes the type int first, so the type here comes from the parcel rather than from
     * the no-argument constructor.
     */
    protected AppCacheInfo(Parcel in) {
        super(in);
        this.packageName = in.readString();
        this.appName = in.readString();
        this.size = in.readLong();
        this.path = in.readString();
    }

    /**
     * Lets Android rebuild AppCacheInfo objects and arrays from a Parcel.
     */
    public static final Creator<AppCacheInfo> CREATOR = new Creator<AppCacheInfo>() {
        @Override
        public AppCacheInfo createFromParcel(Parcel source) {
            return new AppCacheInfo(source);
        }

        @Override
        public AppCacheInfo[] newArray(int size) {
            return new AppCacheInfo[size];
        }
    };
}

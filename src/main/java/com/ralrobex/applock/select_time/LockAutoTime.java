/*
 * Parcelable pair of a display label and a duration in milliseconds, filled through setters and
 * passed in intents. writeToParcel writes the label and then the duration, and the Parcel
 * constructor reads them back in that same order. Changing the order on one side without the other
 * would mix up the fields.
 */
package com.ralrobex.applock.select_time;

import android.os.Parcel;
import android.os.Parcelable;

public class LockAutoTime implements Parcelable {
    private String label;
    /**
     * The dialog gives its last option a value of 0.
     */
    private long durationMillis; // 毫秒单位

    public LockAutoTime() {

    }
    public long getDurationMillis() {
        return durationMillis;
    }

    public String getLabel() {
        return label;
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // Parcelable 接口方法
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeLong(this.durationMillis);
    }

    public static final Creator<LockAutoTime> CREATOR = new Creator<LockAutoTime>() {
        @Override
        public LockAutoTime createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new LockAutoTime(source);
        }

        @Override
        public LockAutoTime[] newArray(int size) {
            return new LockAutoTime[size];
        }
    };

    // 反序列化构造方法
    protected LockAutoTime(Parcel in) {
        this.label = in.readString();
        this.durationMillis = in.readLong();
    }
}

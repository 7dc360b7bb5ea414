/*
 * Junk entry for a list of log file paths and one size value, typed USELESS_LOG by its public
 * constructor.
 */
package com.security.base.utils.junk;

import android.os.Parcel;

import java.util.List;

public class LogsInfo extends JunkItem {

    private List<String> logFileList;
    private long size;



    /**
     * Implicitly calls the base no-argument constructor, so this entry also starts checked.
     */
    public LogsInfo(List<String> logFileList, long size) {
        this.logFileList = logFileList;
        this.size = size;
        setType(JunkItem.USELESS_LOG);
    }

    public List<String> getLogFileList() {
        return logFileList;
    }

    public long getSize() {
        return size;
    }

    public void setLogFileList(List<String> logFileList) {
        this.logFileList = logFileList;
    }

    public void setSize(long size) {
        this.size = size;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base type, the file list and then the size are written, and the parcel
        // constructor reads them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.logFileList);
        dest.writeLong(this.size);
    }

    protected LogsInfo(Parcel in) {
        super(in);
        // Rebuilds the list that writeStringList wrote as a new ArrayList.
        this.logFileList = in.createStringArrayList();
        this.size = in.readLong();
    }

    /**
     * Android's hook to recreate LogsInfo objects and arrays from a Parcel.
     */
    public static final Creator<LogsInfo> CREATOR = new Creator<LogsInfo>() {
        @Override
        public LogsInfo createFromParcel(Parcel source) {
            return new LogsInfo(source);
        }

        @Override
        public LogsInfo[] newArray(int size) {
            return new LogsInfo[size];
        }
    };
}

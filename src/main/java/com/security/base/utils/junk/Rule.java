/*
 * Each Rule is built by JunkScanner.getRules from one rule-table line plus the folder's measured
 * size, and travels between components as a Parcelable. The parcel holds JunkItem's state first,
 * then the five fields in a fixed order that the Parcel constructor reads back.
 */
package com.security.base.utils.junk;

import android.os.Parcel;

/**
 * App junk found by a rule of the rule table: a folder of an installed app, with its size in bytes.
 * junkType says what kind of junk it is: 100 cache (101 pictures, 102 videos, 103 ads, 104 music),
 * 200 logs, 300 temp files, 400 junk files, 500 thumbnails.
 */
public class Rule extends JunkItem {

    private String pkg;
    private String title;
    private long size;
    private String absoluteDir;
    private int junkType;

    public Rule(String pkg, String title, long size, String absoluteDir, int junkType) {
        // Marks every rule as APP_JUNK in the parent type.
        setType(JunkItem.APP_JUNK);
        this.pkg = pkg;
        this.title = title;
        this.size = size;
        this.absoluteDir = absoluteDir;
        this.junkType = junkType;
    }

    public String getPkg() {
        return pkg;
    }

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }

    public String getAbsoluteDir() {
        return absoluteDir;
    }

    public int getJunkType() {
        return junkType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pkg);
        dest.writeString(this.title);
        dest.writeLong(this.size);
        dest.writeString(this.absoluteDir);
        dest.writeInt(this.junkType);
    }

    /**
     * Rebuilds from a parcel: the parent reads its part first, then the fields in the order
     * writeToParcel wrote them; changing one order without the other mixes up fields.
     */
    protected Rule(Parcel in) {
        super(in);
        this.pkg = in.readString();
        this.title = in.readString();
        this.size = in.readLong();
        this.absoluteDir = in.readString();
        this.junkType = in.readInt();
    }

    /**
     * Parcelable factory used to rebuild rules and arrays of them from a parcel.
     */
    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel source) {
            return new Rule(source);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };
}

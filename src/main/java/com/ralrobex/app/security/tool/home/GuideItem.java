/*
 * A mutable data holder for one row of a guide list. The five-argument constructor builds an
 * ordinary card row of type TYPE_ITEM. The no-argument constructor leaves every field unset and
 * the type at TYPE_CUSTOM_VIEW, which the adapter renders by inserting a shared extra view instead
 * of the card fields.
 */
package com.ralrobex.app.security.tool.home;

public class GuideItem {
    /**
     * The two type values are what the adapter switches on; any other value matches neither case
     * and leaves the row's views untouched.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_CUSTOM_VIEW = 2;
    private String footer;

    private int backgroundColor;
    private int imageResId;
    private String title;
    private String subtitle;
    /**
     * The field starts at TYPE_CUSTOM_VIEW, so only the no-argument constructor or setType yields
     * a custom row.
     */
    private int type = TYPE_CUSTOM_VIEW;

    public String getFooter() {
        return footer;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The type is forced to TYPE_ITEM here, so the fields given are the ones the adapter shows.
     */
    public GuideItem(int backgroundColor, int imageResId, String title, String subtitle, String footer) {
        this.type = TYPE_ITEM;
        this.backgroundColor = backgroundColor;
        this.imageResId = imageResId;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public GuideItem() {
    }
}

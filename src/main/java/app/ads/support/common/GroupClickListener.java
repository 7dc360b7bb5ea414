package app.ads.support.common;

/**
 * Click on a group header.
 */
public interface GroupClickListener {

    /** @return whether the group was expanded before the click */
    boolean onGroupClick(int flatPos);
}

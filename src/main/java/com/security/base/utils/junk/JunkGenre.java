/*
 * Expandable, multi-check list group of junk items with its own expanded flag. Both constructors,
 * including the one that restores from a Parcel, set the flag to true, overriding the field's
 * false initializer.
 */
package com.security.base.utils.junk;

import android.os.Parcel;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

public class JunkGenre extends MultiCheckExpandableGroup {

	private boolean expanded = false;

	public JunkGenre(String title, List<JunkItem> items) {
		super(title, items);
		setExpanded(true);
	}

	protected JunkGenre(Parcel in) {
		super(in);
		setExpanded(true);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

}

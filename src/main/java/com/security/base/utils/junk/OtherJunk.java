/*
 * Junk entry for a list of location strings. It is typed EMPTY_DIRECTORY and checked when built
 * from a list, while the no-argument constructor leaves the type at 0 and the location null. Its
 * Parcel form adds the location list after the base type.
 */
package com.security.base.utils.junk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OtherJunk extends JunkItem {

	private List<String> location;

	public OtherJunk(List<String> location) {
		this.location = location;
		setType(JunkItem.EMPTY_DIRECTORY);
		setChecked(true);
	}

	public OtherJunk() {
	}

	public List<String> getLocation() {
		return location;
	}

	public void setLocation(List<String> location) {
		this.location = location;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringList(this.location);
	}

	/**
	 * Reads only the base type from the parcel and takes the location list from the argument.
	 */
	public OtherJunk(Parcel in, List<String> location) {
		super(in);
		this.location = location;
	}

	protected OtherJunk(Parcel in) {
		super(in);
		this.location = in.createStringArrayList();
	}

	/**
	 * Recreates OtherJunk through the protected constructor, which reads the list from the parcel.
	 */
	public static final Parcelable.Creator<OtherJunk> CREATOR = new Parcelable.Creator<OtherJunk>() {
		@Override
		public OtherJunk createFromParcel(Parcel source) {
			return new OtherJunk(source);
		}

		@Override
		public OtherJunk[] newArray(int size) {
			return new OtherJunk[size];
		}
	};
}

package net.mivorio.dev354518.app332798;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item with no fields: its parcel stays empty, and AudioItemCreator reads nothing back.
 */
public final class AudioItem implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

	private AudioItem() {
	}

	/**
	 * The byte argument only selects this constructor, and its value is never read.
	 */
	AudioItem(byte ignored) {
		this();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}

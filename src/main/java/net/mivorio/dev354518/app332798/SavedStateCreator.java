package net.mivorio.dev354518.app332798;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A creator that simply creates the state objects from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
	@Override
	public SlidingPanel.SavedState createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in);
	}

	@Override
	public SlidingPanel.SavedState[] newArray(int size) {
		// Returns an array of nulls of the requested size, as Parcelable.Creator requires.
		return new SlidingPanel.SavedState[size];
	}
}

/*
 * Parcelable creator for AudioItem: newArray allocates an AudioItem array of the requested size,
 * and createFromParcel returns a new AudioItem.
 */
package net.mivorio.dev354518.app332798;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new AudioItem((byte)0);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AudioItem[size];
  }
}

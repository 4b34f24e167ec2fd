/*
 * Writes and reads an AlpDestinationScreen as a Parcel. Each screen is written as an identity id
 * and, the first time it is met, its ALP id as a string. The IdentityCollection shared across one
 * write or one read means a screen seen twice in the same parcel is written as just its id and
 * read back as the same object. CREATOR starts a fresh collection for each read, and writeToParcel
 * starts a fresh one for each write.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for AlpDestinationScreen, the form Parcels.wrap looks up when a launcher
 * screen rides in an intent: its ALP id.
 */
public class DestinationScreen$AlpDestinationScreen$$Parcelable
    implements Parcelable, ParcelWrapper<DestinationScreen.AlpDestinationScreen> {

  private DestinationScreen.AlpDestinationScreen alpDestinationScreen$$0;

  public static final Creator<DestinationScreen$AlpDestinationScreen$$Parcelable> CREATOR =
      new Creator<DestinationScreen$AlpDestinationScreen$$Parcelable>() {

    @Override
    public DestinationScreen$AlpDestinationScreen$$Parcelable createFromParcel(Parcel parcel) {
      return new DestinationScreen$AlpDestinationScreen$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DestinationScreen$AlpDestinationScreen$$Parcelable[] newArray(int size) {
      return new DestinationScreen$AlpDestinationScreen$$Parcelable[size];
    }

  };

  public DestinationScreen$AlpDestinationScreen$$Parcelable(DestinationScreen.AlpDestinationScreen screen) {
    alpDestinationScreen$$0 = screen;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(alpDestinationScreen$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Reads the id first. If the collection already holds that id, the earlier object is returned
   * and nothing more is read, which matches the back-reference form that write produces.
   */
  public static DestinationScreen.AlpDestinationScreen read(Parcel parcel, IdentityCollection identityMap) {
    int id$$0 = parcel.readInt();
    if (identityMap.containsKey(id$$0)) {
      return (DestinationScreen.AlpDestinationScreen) identityMap.get(id$$0);
    }
    DestinationScreen.AlpDestinationScreen screen = new DestinationScreen.AlpDestinationScreen(parcel.readString());
    identityMap.put(id$$0, screen);
    return screen;
  }

  public static void write(DestinationScreen.AlpDestinationScreen screen, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    // getKey returns -1 for a screen not yet in the collection. put then assigns its id, which is
    // written before the fields so that read can register the object under the same id.
    int id$$0 = identityMap.getKey(screen);
    if (id$$0 != -1) {
      parcel.writeInt(id$$0);
    } else {
      parcel.writeInt(identityMap.put(screen));
      parcel.writeString(screen.getAlpId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DestinationScreen.AlpDestinationScreen getParcel() {
    return alpDestinationScreen$$0;
  }

}

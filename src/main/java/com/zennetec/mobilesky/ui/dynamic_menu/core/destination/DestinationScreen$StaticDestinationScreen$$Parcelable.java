/*
 * Writes and reads a StaticDestinationScreen as a Parcel: an identity id and, on first sight, the
 * screen type's enum name and its arguments Bundle. Because the type is stored by name rather than
 * by ordinal, the parcel is tied to the constant names. Reordering StaticScreenType therefore
 * keeps earlier parcels readable, but renaming a constant does not.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for StaticDestinationScreen, the form Parcels.wrap looks up when a static
 * screen rides in SingleTabActivity's intent: the screen type by name, then its arguments.
 */
public class DestinationScreen$StaticDestinationScreen$$Parcelable
    implements Parcelable, ParcelWrapper<DestinationScreen.StaticDestinationScreen> {

  private DestinationScreen.StaticDestinationScreen staticDestinationScreen$$0;

  public static final Creator<DestinationScreen$StaticDestinationScreen$$Parcelable> CREATOR =
      new Creator<DestinationScreen$StaticDestinationScreen$$Parcelable>() {

    @Override
    public DestinationScreen$StaticDestinationScreen$$Parcelable createFromParcel(Parcel parcel) {
      return new DestinationScreen$StaticDestinationScreen$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DestinationScreen$StaticDestinationScreen$$Parcelable[] newArray(int size) {
      return new DestinationScreen$StaticDestinationScreen$$Parcelable[size];
    }

  };

  public DestinationScreen$StaticDestinationScreen$$Parcelable(DestinationScreen.StaticDestinationScreen screen) {
    staticDestinationScreen$$0 = screen;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(staticDestinationScreen$$0, parcel, flags, new IdentityCollection());
  }

  public static DestinationScreen.StaticDestinationScreen read(Parcel parcel, IdentityCollection identityMap) {
    int id$$0 = parcel.readInt();
    if (identityMap.containsKey(id$$0)) {
      return (DestinationScreen.StaticDestinationScreen) identityMap.get(id$$0);
    }
    // valueOf throws IllegalArgumentException when the name read matches no StaticScreenType
    // constant, and NullPointerException when the string read is null.
    DestinationScreen.StaticDestinationScreen.StaticScreenType type =
        DestinationScreen.StaticDestinationScreen.StaticScreenType.valueOf(parcel.readString());
    // The class loader lets the Bundle's own parcelable values be unpacked. args may be null:
    // writeBundle writes it as null and readBundle returns null.
    Bundle args = parcel.readBundle(DestinationScreen$StaticDestinationScreen$$Parcelable.class.getClassLoader());
    DestinationScreen.StaticDestinationScreen screen = new DestinationScreen.StaticDestinationScreen(type, args);
    identityMap.put(id$$0, screen);
    return screen;
  }

  public static void write(DestinationScreen.StaticDestinationScreen screen, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int id$$0 = identityMap.getKey(screen);
    if (id$$0 != -1) {
      parcel.writeInt(id$$0);
    } else {
      parcel.writeInt(identityMap.put(screen));
      // The type goes by its name and is read back with valueOf. getStaticScreenType is non-null
      // in Kotlin, so name() always has a value.
      parcel.writeString(screen.getStaticScreenType().name());
      parcel.writeBundle(screen.getArgs());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DestinationScreen.StaticDestinationScreen getParcel() {
    return staticDestinationScreen$$0;
  }

}

/*
 * Converts a Footer.Dependency, which pairs a button id with a list of cell ids, to and from an
 * Android Parcel for Parceler. The static write and read take an IdentityCollection, so Footer's
 * converter can pass its own context and keep repeated instances shared. The CREATOR and
 * writeToParcel start a fresh context for standalone use. The cell id list goes first, as a count
 * (or -1 for null) followed by each string, and the button id comes after it.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Footer$Dependency$$Parcelable
  implements Parcelable, ParcelWrapper<Footer.Dependency>
{

  private Footer.Dependency dependency;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<Footer$Dependency$$Parcelable> CREATOR = new Parcelable.Creator<Footer$Dependency$$Parcelable>() {
    public Footer$Dependency$$Parcelable createFromParcel(Parcel parcel) {
      return new Footer$Dependency$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public Footer$Dependency$$Parcelable[] newArray(int size) {
      return new Footer$Dependency$$Parcelable[size];
    }

  };

  public Footer$Dependency$$Parcelable(Footer.Dependency dependency) {
    this.dependency = dependency;
  }

  @Override
    public Footer.Dependency getParcel() {
    return dependency;
  }

  @Override
    public int describeContents() {
    return  0;
  }

  @Override
    public void writeToParcel(Parcel parcel, int flags) {
    write(dependency, parcel, flags, new IdentityCollection());
  }

  public static void write(Footer.Dependency dependency, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // A known instance has only its id written.
    int identity = parcelContext.getKey(dependency);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = parcelContext .put(dependency);
      parcel .writeInt(identity);
      if (dependency.cellIds == null) {
          parcel .writeInt(-1);
      } else {
          parcel .writeInt(dependency.cellIds.size());
          for (String item : dependency.cellIds) {
              // writeString accepts null, so a null cell id inside the list is written and read
              // back as null.
              parcel .writeString(item);
          }
      }
      parcel .writeString(dependency.buttonId);
    }
  }

  public static Footer.Dependency read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known id returns the earlier instance; a reserved id raises ParcelerRuntimeException.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Footer.Dependency) parcelContext.get(identity);
    }
    // The instance is registered under a reserved id while its fields are read, then under its own id.
    int reservation = parcelContext.reserve();
    Footer.Dependency dependency = new Footer.Dependency();
    parcelContext.put(reservation, dependency);
    ArrayList<String> cellIds = null;
    int size = parcel.readInt();
    // Example: a count of 2 followed by "a" and "b" yields [a, b]; -1 yields null and 0 yields an
    // empty list.
    if (size >= 0) {
        cellIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            final String cellId = parcel.readString();
            cellIds.add(cellId);
        }
    }
    dependency.cellIds = cellIds;
    dependency.buttonId = parcel .readString();
    parcelContext.put(identity, dependency);
    return dependency;
  }

}

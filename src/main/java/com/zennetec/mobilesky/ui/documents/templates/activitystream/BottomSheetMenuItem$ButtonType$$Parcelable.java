/*
 * Carries a bare BottomSheetMenuItem.ButtonType through an Android Parcel as an identity int
 * followed by the constant's name. write records each value in the IdentityCollection the first
 * time, and afterwards emits only its identity. read returns the cached constant for a known
 * identity, or parses the name with Enum.valueOf. A null value is encoded as a null name and read
 * back as null.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("All")
public class BottomSheetMenuItem$ButtonType$$Parcelable implements Parcelable, ParcelWrapper<BottomSheetMenuItem.ButtonType> {

  public static final Parcelable.Creator<BottomSheetMenuItem$ButtonType$$Parcelable> CREATOR = new Parcelable.Creator<BottomSheetMenuItem$ButtonType$$Parcelable>() {
    @Override
    public BottomSheetMenuItem$ButtonType$$Parcelable createFromParcel(
        Parcel parcel$$1) {
      return new BottomSheetMenuItem$ButtonType$$Parcelable(BottomSheetMenuItem$ButtonType$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public BottomSheetMenuItem$ButtonType$$Parcelable[] newArray(int size) {
      return new BottomSheetMenuItem$ButtonType$$Parcelable[size];
    }
  };
  private BottomSheetMenuItem.ButtonType buttonType$$0;

  public BottomSheetMenuItem$ButtonType$$Parcelable(BottomSheetMenuItem.ButtonType buttonType$$2) {
    this.buttonType$$0 = buttonType$$2;
  }

  public static BottomSheetMenuItem.ButtonType read(Parcel parcel$$3,
      IdentityCollection parcelContext$$1) {
    int identity$$0 = parcel$$3.readInt();
    // A known identity means the value was already read in this pass and no name follows it in the
    // parcel.
    if (parcelContext$$1.containsKey(identity$$0)) {
      if (parcelContext$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BottomSheetMenuItem.ButtonType) parcelContext$$1.get(identity$$0);
    }
    // No slot is reserved here, since the constant is resolved directly from its name and has no
    // fields to rebuild.
    BottomSheetMenuItem.ButtonType buttonType$$1;

    String name$$0 = parcel$$3.readString();
    // Throws IllegalArgumentException if the name matches no current constant, such as after a
    // rename.
    buttonType$$1 = name$$0 == null ? null : Enum.valueOf(BottomSheetMenuItem.ButtonType.class, name$$0);
    // Cached under the stream's identity so later occurrences in the same pass resolve without
    // reading a name.
    parcelContext$$1.put(identity$$0, buttonType$$1);
    return buttonType$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4,
      int flags) {
    write(buttonType$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(BottomSheetMenuItem.ButtonType buttonType$$2,
      Parcel parcel$$5, int flags$$0, IdentityCollection parcelContext$$2) {
    int identity$$1 = parcelContext$$2.getKey(buttonType$$2);
    // A value already written in this pass is emitted as its identity alone.
    if (identity$$1 != -1) {
      parcel$$5.writeInt(identity$$1);
    } else {
      parcel$$5.writeInt(parcelContext$$2.put(buttonType$$2));
      // Writing the name keeps parcels readable when constants are reordered, but not when they
      // are renamed.
      parcel$$5.writeString(buttonType$$2 == null ? null : buttonType$$2.name());
    }
  }

  @Override
  public BottomSheetMenuItem.ButtonType getParcel() {
    return buttonType$$0;
  }
}

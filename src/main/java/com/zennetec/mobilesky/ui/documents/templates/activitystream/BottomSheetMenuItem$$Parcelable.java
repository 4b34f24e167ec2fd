/*
 * Moves a BottomSheetMenuItem through an Android Parcel as an identity int followed by its type's
 * enum name. read builds the object with the no-argument constructor and registers it in the
 * IdentityCollection before reading fields, then overwrites type from the stream. write emits the
 * identity and, for an instance not yet seen in this pass, the name or null. Each top-level call
 * starts its own IdentityCollection.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("All")
public class BottomSheetMenuItem$$Parcelable implements Parcelable, ParcelWrapper<BottomSheetMenuItem> {

  private BottomSheetMenuItem bottomSheetMenuItem$$0;

  public static final Parcelable.Creator<BottomSheetMenuItem$$Parcelable> CREATOR = new Parcelable.Creator<BottomSheetMenuItem$$Parcelable>() {
    @Override
    public BottomSheetMenuItem$$Parcelable createFromParcel(
        Parcel parcel$$1) {
      return new BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public BottomSheetMenuItem$$Parcelable[] newArray(int size) {
      return new BottomSheetMenuItem$$Parcelable[size];
    }
  };

  public BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem bottomSheetMenuItem$$2) {
    this.bottomSheetMenuItem$$0 = bottomSheetMenuItem$$2;
  }

  public static BottomSheetMenuItem read(Parcel parcel$$3,
      IdentityCollection parcelContext$$1) {
    int identity$$0 = parcel$$3.readInt();
    // A known identity means the item was already rebuilt in this pass; the cached instance is
    // returned and no type name follows.
    if (parcelContext$$1.containsKey(identity$$0)) {
      if (parcelContext$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BottomSheetMenuItem) parcelContext$$1.get(identity$$0);
    }
    int id$$0 = parcelContext$$1.reserve();
    BottomSheetMenuItem bottomSheetMenuItem$$1;

    // Construction happens before fields are read, so registering under the reserved slot right
    // away lets a back-reference during field reading resolve to this instance instead of failing.
    bottomSheetMenuItem$$1 = new BottomSheetMenuItem();
    parcelContext$$1.put(id$$0, bottomSheetMenuItem$$1);
    String temp$$0 = parcel$$3.readString();
    // The WORD_NOTE default from the constructor is replaced even by null. Enum.valueOf throws
    // IllegalArgumentException when the stored name no longer matches a constant, so renaming a
    // ButtonType breaks parcels written earlier.
    bottomSheetMenuItem$$1.type = temp$$0 == null ? null : Enum.valueOf(BottomSheetMenuItem.ButtonType.class, temp$$0);
    parcelContext$$1.put(identity$$0, bottomSheetMenuItem$$1);
    return bottomSheetMenuItem$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4,
      int flags) {
    write(bottomSheetMenuItem$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(BottomSheetMenuItem bottomSheetMenuItem$$2,
      Parcel parcel$$5, int flags$$0, IdentityCollection parcelContext$$2) {
    // -1 means not yet written in this pass. Otherwise only the identity goes out, and read
    // returns its cached object.
    int identity$$1 = parcelContext$$2.getKey(bottomSheetMenuItem$$2);
    if (identity$$1 != -1) {
      parcel$$5.writeInt(identity$$1);
    } else {
      parcel$$5.writeInt(parcelContext$$2.put(bottomSheetMenuItem$$2));
      // Writes the name rather than the ordinal, so reordering constants keeps old data readable;
      // a null type is written as a null string.
      parcel$$5.writeString(bottomSheetMenuItem$$2.type == null ? null : bottomSheetMenuItem$$2.type.name());
    }
  }

  @Override
  public BottomSheetMenuItem getParcel() {
    return bottomSheetMenuItem$$0;
  }
}

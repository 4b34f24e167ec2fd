/*
 * Wraps an AttachmentOptionsFragment.AttachmentOption so it can travel through an Android Parcel
 * under Parceler's ParcelWrapper contract. write emits an identity int. The first time an instance
 * is seen in a given IdentityCollection, it also emits the id, dialogText and iconCode. read
 * consumes the same sequence and rebuilds the object through its three-argument constructor. The
 * CREATOR and writeToParcel entry points each start a fresh IdentityCollection, so repeated
 * instances are collapsed only within one write or read pass.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("All")
public class AttachmentOptionsFragment$AttachmentOption$$Parcelable implements Parcelable, ParcelWrapper<AttachmentOptionsFragment.AttachmentOption> {

  private AttachmentOptionsFragment.AttachmentOption attachmentOption$$0;

  public static final Parcelable.Creator<AttachmentOptionsFragment$AttachmentOption$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentOptionsFragment$AttachmentOption$$Parcelable>() {
    @Override
    public AttachmentOptionsFragment$AttachmentOption$$Parcelable createFromParcel(
        Parcel parcel$$1) {
      return new AttachmentOptionsFragment$AttachmentOption$$Parcelable(AttachmentOptionsFragment$AttachmentOption$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public AttachmentOptionsFragment$AttachmentOption$$Parcelable[] newArray(int size) {
      return new AttachmentOptionsFragment$AttachmentOption$$Parcelable[size];
    }
  };

  public AttachmentOptionsFragment$AttachmentOption$$Parcelable(AttachmentOptionsFragment.AttachmentOption attachmentOption$$2) {
    this.attachmentOption$$0 = attachmentOption$$2;
  }

  public static AttachmentOptionsFragment.AttachmentOption read(Parcel parcel$$3,
      IdentityCollection parcelContext$$1) {
    // The identity always comes first, whether the object follows in full or as a back-reference.
    int identity$$0 = parcel$$3.readInt();
    // A known identity means this instance was already rebuilt in this pass, so the cached object
    // is returned and no field data follows in the parcel.
    if (parcelContext$$1.containsKey(identity$$0)) {
      // A reserved slot holds no object yet because the constructor runs only after all fields are
      // read, so reaching it means the object refers back to itself.
      if (parcelContext$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AttachmentOptionsFragment.AttachmentOption) parcelContext$$1.get(identity$$0);
    }
    int id$$0 = parcelContext$$1.reserve();
    AttachmentOptionsFragment.AttachmentOption attachmentOption$$1;

    // Field order must match write exactly: id, dialogText, iconCode. Changing one side without
    // the other misreads every later value.
    int id$$1 = parcel$$3.readInt();
    int dialogText$$0 = parcel$$3.readInt();
    String iconCode$$0 = parcel$$3.readString();
    attachmentOption$$1 = new AttachmentOptionsFragment.AttachmentOption(id$$1, dialogText$$0, iconCode$$0);
    // The object is stored under both the reserved slot and the identity from the stream, so later
    // back-references by that identity resolve to this instance.
    parcelContext$$1.put(id$$0, attachmentOption$$1);
    parcelContext$$1.put(identity$$0, attachmentOption$$1);
    return attachmentOption$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4,
      int flags) {
    write(attachmentOption$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(AttachmentOptionsFragment.AttachmentOption attachmentOption$$2,
      Parcel parcel$$5, int flags$$0, IdentityCollection parcelContext$$2) {
    // getKey returns -1 for an instance not yet written in this pass. Otherwise only the earlier
    // identity is written, and the reader returns its cached object.
    int identity$$1 = parcelContext$$2.getKey(attachmentOption$$2);
    if (identity$$1 != -1) {
      parcel$$5.writeInt(identity$$1);
    } else {
      // put assigns and returns a new identity, which precedes the fields so read can register the
      // object under the same number.
      parcel$$5.writeInt(parcelContext$$2.put(attachmentOption$$2));
      parcel$$5.writeInt(attachmentOption$$2.id);
      parcel$$5.writeInt(attachmentOption$$2.dialogText);
      parcel$$5.writeString(attachmentOption$$2.iconCode);
    }
  }

  @Override
  public AttachmentOptionsFragment.AttachmentOption getParcel() {
    return attachmentOption$$0;
  }
}

/*
 * Converts an AttachmentCell to and from an Android Parcel in a fixed field order: the attachment
 * list, edit, remove, then fields AttachmentCell does not declare itself (typography, the offline
 * flag, action, style, id, type, title, hidden flag). The parcel holds no field names, so write
 * and read must list fields in the same order. Nested models go through their own wrappers with
 * the shared IdentityCollection, so an object reached twice is written once and restored as one
 * instance.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class AttachmentCell$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell>
{

  private com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell$$60;

  public AttachmentCell$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell$$61) {
    attachmentCell$$60 = attachmentCell$$61;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(attachmentCell$$60, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell$$0, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$4) {
    // A result of -1 means this cell has not yet been written in this graph; otherwise only its
    // key is emitted and its fields are skipped.
    int identity$$6 = parcelContext$$4.getKey(attachmentCell$$0);
    if (identity$$6 != -1) {
      parcel$$1.writeInt(identity$$6);
    } else {
      // The key is written before any field so that nested writes meeting this cell again emit
      // just the key.
      parcel$$1.writeInt(parcelContext$$4.put(attachmentCell$$0));
      // A null list is encoded as count -1 so read can restore null rather than an empty list; a
      // list of two attachments writes 2 followed by two Attachment records.
      if (attachmentCell$$0.attachments == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(attachmentCell$$0.attachments.size());
        for (com.zennetec.sdk.rest.models.general.Attachment attachment$$2 :attachmentCell$$0.attachments) {
          com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.write(attachment$$2, parcel$$1, flags$$0, parcelContext$$4);
        }
      }
      
      com.zennetec.sdk.rest.models.general.Edit$$Parcelable.write(attachmentCell$$0.edit, parcel$$1, flags$$0, parcelContext$$4);
      com.zennetec.sdk.rest.models.general.Remove$$Parcelable.write(attachmentCell$$0.remove, parcel$$1, flags$$0, parcelContext$$4);
      parcel$$1.writeString(attachmentCell$$0.typography);
      // Booleans travel as ints, 1 for true and 0 for false; read maps only 1 back to true.
      parcel$$1.writeInt(attachmentCell$$0.isModifiedOffline ? 1 : 0);
      com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable.write(attachmentCell$$0.action, parcel$$1, flags$$0, parcelContext$$4);
      com.zennetec.sdk.rest.models.sgv.cells.Cell$Style$$Parcelable.write(attachmentCell$$0.style, parcel$$1, flags$$0, parcelContext$$4);
      parcel$$1.writeString(attachmentCell$$0.id);
      parcel$$1.writeString(attachmentCell$$0.type);
      parcel$$1.writeString(attachmentCell$$0.title);
      parcel$$1.writeInt(attachmentCell$$0.isHidden ? 1 : 0);
    }
  }

  @Override
  public com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell getParcel() {
    return attachmentCell$$60;
  }

  public static final Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell$$Parcelable>() {
    @Override
    public AttachmentCell$$Parcelable[] newArray(int size) {
      return new AttachmentCell$$Parcelable[size];
    }

    @Override
    public AttachmentCell$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new AttachmentCell$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };

  public static com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell read(Parcel parcel$$6, IdentityCollection parcelContext$$7) {
    int identity$$11 = parcel$$6.readInt();
    if (parcelContext$$7.containsKey(identity$$11)) {
      if (parcelContext$$7.isReserved(identity$$11)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) parcelContext$$7.get(identity$$11);
    }
    // Registering the empty cell before reading fields lets nested records that point back to it
    // receive this same instance.
    int identity$$12 = parcelContext$$7.reserve();
    com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell$$59 = new com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell();
    parcelContext$$7.put(identity$$12, attachmentCell$$59);
    java.util.List<com.zennetec.sdk.rest.models.general.Attachment> list$$21;
    int int$$21 = parcel$$6.readInt();
    // Any negative count, as written for a null list, yields null; a count of 0 yields an empty
    // ArrayList, which AttachmentCell.isEmpty does not treat as empty.
    if (int$$21 < 0) {
      list$$21 = null;
    } else {
      // Sized to the count, so the loop of exactly that many reads fills it without resizing.
      list$$21  = new java.util.ArrayList<com.zennetec.sdk.rest.models.general.Attachment>(int$$21);
      for (int int$$22 = 0; int$$22 < int$$21; int$$22++) {
        list$$21 .add(com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.read(parcel$$6, parcelContext$$7));
      }
    }
    attachmentCell$$59.attachments = list$$21;
    attachmentCell$$59.edit = com.zennetec.sdk.rest.models.general.Edit$$Parcelable.read(parcel$$6, parcelContext$$7);
    attachmentCell$$59.remove = com.zennetec.sdk.rest.models.general.Remove$$Parcelable.read(parcel$$6, parcelContext$$7);
    // From here on the fields are not declared in AttachmentCell and are read in the order write
    // emitted them.
    attachmentCell$$59.typography = parcel$$6.readString();
    attachmentCell$$59.isModifiedOffline = parcel$$6.readInt() == 1;
    attachmentCell$$59.action = com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable.read(parcel$$6, parcelContext$$7);
    attachmentCell$$59.style = com.zennetec.sdk.rest.models.sgv.cells.Cell$Style$$Parcelable.read(parcel$$6, parcelContext$$7);
    attachmentCell$$59.id = parcel$$6.readString();
    attachmentCell$$59.type = parcel$$6.readString();
    attachmentCell$$59.title = parcel$$6.readString();
    attachmentCell$$59.isHidden = parcel$$6.readInt() == 1;
    // Binds the finished cell to the key read at the start, so later references to that key in the
    // same parcel return this object.
    parcelContext$$7.put(identity$$11, attachmentCell$$59);
    return attachmentCell$$59;
  }
}

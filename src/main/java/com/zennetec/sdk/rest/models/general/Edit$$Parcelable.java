/*
 * Parceler wrapper that carries an Edit through an Android Parcel. Top-level writes and reads
 * start their own IdentityCollection. The static write and read take a shared collection, so the
 * nested ActionModel is handled in the same identity pass. Each record begins with an integer
 * identity, and a repeated instance is written only as that integer. Values go out as
 * attachmentIdFieldId, the action, then fileNameFieldId, and read consumes them in exactly that
 * order.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Edit$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Edit>
{

  private com.zennetec.sdk.rest.models.general.Edit edit$$0;

  public Edit$$Parcelable(com.zennetec.sdk.rest.models.general.Edit edit$$2) {
    edit$$0 = edit$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.zennetec.sdk.rest.models.general.Edit$$Parcelable.write(edit$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes a bare identity for an Edit already seen. Otherwise it registers the Edit before its
   * fields, so a nested object pointing back to it becomes a reference.
   */
  public static void write(com.zennetec.sdk.rest.models.general.Edit edit$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcelContext$$1.getKey(edit$$1);
    if (identity$$1 != -1) {       
      parcel$$1 .writeInt(identity$$1);
    } else {
      int identity$$2 = parcelContext$$1.put(edit$$1);
      parcel$$1 .writeInt(identity$$2);
      parcel$$1 .writeString(edit$$1.attachmentIdFieldId);
      // The action is written inline by ActionModel's wrapper with the same context and flags, so
      // its identities share one numbering with this Edit.
      com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable.write(edit$$1.action, parcel$$1, flags, parcelContext$$1);
      parcel$$1 .writeString(edit$$1.fileNameFieldId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.general.Edit getParcel() {
    return edit$$0;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.Edit$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.Edit$$Parcelable>() {

  @Override
  public com.zennetec.sdk.rest.models.general.Edit$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.zennetec.sdk.rest.models.general.Edit$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Edit$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.general.Edit$$Parcelable[size];
    }
  }
  ;

  /**
   * Returns an Edit already built in this pass when the identity is known, and throws if that
   * identity is still reserved. Otherwise it builds a new Edit field by field.
   */
  public static com.zennetec.sdk.rest.models.general.Edit read(android.os.Parcel parcel$$4, IdentityCollection parcelContext$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (parcelContext$$2.containsKey(identity$$3)) {
      if (parcelContext$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.general.Edit) parcelContext$$2.get(identity$$3));
    }
    com.zennetec.sdk.rest.models.general.Edit edit$$3;
    int identity$$4 = parcelContext$$2.reserve();
    edit$$3 = new com.zennetec.sdk.rest.models.general.Edit();
    // The empty Edit is registered under the reserved identity before the action is read, so a
    // back-reference to it from inside the action resolves.
    parcelContext$$2.put(identity$$4, edit$$3);
    edit$$3.attachmentIdFieldId = parcel$$4.readString();
    edit$$3.action = com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable.read(parcel$$4, parcelContext$$2);
    edit$$3.fileNameFieldId = parcel$$4.readString();
    // Maps the parcel's identity to the finished Edit for later references in the same pass.
    parcelContext$$2.put(identity$$3, edit$$3);
    return edit$$3;
  }

}

/*
 * Parceler wrapper that moves an Email through an Android Parcel as an identity integer followed
 * by four strings. writeToParcel and the CREATOR each start a new IdentityCollection, while the
 * static write and read also accept a shared one from an enclosing object's wrapper. An Email
 * already written in the same pass is emitted only as its identity. For that identity, read
 * returns the instance it built earlier.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Email$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Email>
{

  private com.zennetec.sdk.rest.models.general.Email email$$0;

  public Email$$Parcelable(com.zennetec.sdk.rest.models.general.Email email$$2) {
    email$$0 = email$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.zennetec.sdk.rest.models.general.Email$$Parcelable.write(email$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.general.Email email$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcelContext$$1.getKey(email$$1);
    if (identity$$1 != -1) {       
      parcel$$1 .writeInt(identity$$1);
    } else {
      int identity$$2 = parcelContext$$1.put(email$$1);
      parcel$$1 .writeInt(identity$$2);
      // Strings go out as subject, label, to, body, unlike the declaration order in Email; read
      // depends on this exact sequence, and a null string reads back as null.
      parcel$$1 .writeString(email$$1.subject);
      parcel$$1 .writeString(email$$1.label);
      parcel$$1 .writeString(email$$1.to);
      parcel$$1 .writeString(email$$1.body);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.general.Email getParcel() {
    return email$$0;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.Email$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.Email$$Parcelable>() {

  @Override
  public com.zennetec.sdk.rest.models.general.Email$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // The Email inside the rebuilt wrapper is read with a fresh identity context.
      return new com.zennetec.sdk.rest.models.general.Email$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Email$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.general.Email$$Parcelable[size];
    }
  }
  ;

  public static com.zennetec.sdk.rest.models.general.Email read(android.os.Parcel parcel$$4, IdentityCollection parcelContext$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (parcelContext$$2.containsKey(identity$$3)) {
      // A reserved identity means that Email is still being built, so meeting it again would be a
      // loop, and the code throws instead.
      if (parcelContext$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.general.Email) parcelContext$$2.get(identity$$3));
    }
    com.zennetec.sdk.rest.models.general.Email email$$3;
    int identity$$4 = parcelContext$$2.reserve();
    email$$3 = new com.zennetec.sdk.rest.models.general.Email();
    // Registered under the reserved identity before its strings are read, keeping the same steps
    // as the other wrappers.
    parcelContext$$2.put(identity$$4, email$$3);
    email$$3.subject = parcel$$4.readString();
    email$$3.label = parcel$$4.readString();
    email$$3.to = parcel$$4.readString();
    email$$3.body = parcel$$4.readString();
    parcelContext$$2.put(identity$$3, email$$3);
    return email$$3;
  }

}

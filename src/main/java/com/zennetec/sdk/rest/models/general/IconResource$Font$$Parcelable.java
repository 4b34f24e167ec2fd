/*
 * Parceler wrapper for IconResource.Font that writes an identity integer followed by the color,
 * name and value strings. It works alone, through writeToParcel and the CREATOR with a new
 * IdentityCollection. It also works nested, when IconResource's wrapper calls the static write and
 * read with its own collection. Within one collection, a Font seen twice is written the second
 * time only as its identity.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class IconResource$Font$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.IconResource.Font>
{

  private com.zennetec.sdk.rest.models.general.IconResource.Font font$$0;

  public IconResource$Font$$Parcelable(com.zennetec.sdk.rest.models.general.IconResource.Font font$$2) {
    font$$0 = font$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable.write(font$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.general.IconResource.Font font$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcelContext$$1.getKey(font$$1);
    if (identity$$1 != -1) {       
      parcel$$1 .writeInt(identity$$1);
    } else {
      int identity$$2 = parcelContext$$1.put(font$$1);
      parcel$$1 .writeInt(identity$$2);
      // Written as color, name, value, not in declaration order; read must keep the same sequence.
      parcel$$1 .writeString(font$$1.color);
      parcel$$1 .writeString(font$$1.name);
      parcel$$1 .writeString(font$$1.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.general.IconResource.Font getParcel() {
    return font$$0;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable>() {

  @Override
  public com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable[size];
    }
  }
  ;

  /**
   * Reads the identity first. A Font already built in this pass is returned directly, a reserved
   * one aborts with ParcelerRuntimeException, and an unseen one is built from the three strings.
   */
  public static com.zennetec.sdk.rest.models.general.IconResource.Font read(android.os.Parcel parcel$$4, IdentityCollection parcelContext$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (parcelContext$$2.containsKey(identity$$3)) {
      if (parcelContext$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.general.IconResource.Font) parcelContext$$2.get(identity$$3));
    }
    com.zennetec.sdk.rest.models.general.IconResource.Font font$$3;
    int identity$$4 = parcelContext$$2.reserve();
    font$$3 = new com.zennetec.sdk.rest.models.general.IconResource.Font();
    parcelContext$$2.put(identity$$4, font$$3);
    font$$3.color = parcel$$4.readString();
    font$$3.name = parcel$$4.readString();
    font$$3.value = parcel$$4.readString();
    // Files the Font under the parcel's identity, so a later icon in the same pass that repeats it
    // gets the same object.
    parcelContext$$2.put(identity$$3, font$$3);
    return font$$3;
  }

}

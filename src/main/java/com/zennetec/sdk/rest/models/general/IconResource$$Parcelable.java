/*
 * Parceler wrapper that sends an IconResource through an Android Parcel as an identity integer,
 * the image name, then the nested Font. The Font's own wrapper writes and reads it with the same
 * IdentityCollection. So one Font object shared by several icons in a pass is written once and
 * later referenced by identity. A fresh collection is created only at the top level, in
 * writeToParcel and in the CREATOR.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class IconResource$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.IconResource>
{

  private com.zennetec.sdk.rest.models.general.IconResource iconResource$$0;

  public IconResource$$Parcelable(com.zennetec.sdk.rest.models.general.IconResource iconResource$$2) {
    iconResource$$0 = iconResource$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    com.zennetec.sdk.rest.models.general.IconResource$$Parcelable.write(iconResource$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.general.IconResource iconResource$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcelContext$$1.getKey(iconResource$$1);
    if (identity$$1 != -1) {       
      parcel$$1 .writeInt(identity$$1);
    } else {
      int identity$$2 = parcelContext$$1.put(iconResource$$1);
      parcel$$1 .writeInt(identity$$2);
      parcel$$1 .writeString(iconResource$$1.imageName);
      // Passes the shared context on, so the Font's identity numbering continues from this icon's.
      com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable.write(iconResource$$1.font, parcel$$1, flags, parcelContext$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.general.IconResource getParcel() {
    return iconResource$$0;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.IconResource$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.IconResource$$Parcelable>() {

  @Override
  public com.zennetec.sdk.rest.models.general.IconResource$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.zennetec.sdk.rest.models.general.IconResource$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.general.IconResource$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.general.IconResource$$Parcelable[size];
    }
  }
  ;

  /**
   * A known identity returns the earlier instance, or throws if that instance is still being
   * built; an unknown one builds a new IconResource.
   */
  public static com.zennetec.sdk.rest.models.general.IconResource read(android.os.Parcel parcel$$4, IdentityCollection parcelContext$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (parcelContext$$2.containsKey(identity$$3)) {
      if (parcelContext$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.general.IconResource) parcelContext$$2.get(identity$$3));
    }
    com.zennetec.sdk.rest.models.general.IconResource iconResource$$3;
    int identity$$4 = parcelContext$$2.reserve();
    iconResource$$3 = new com.zennetec.sdk.rest.models.general.IconResource();
    // Registered under the reserved identity before its fields are read, so the identity stays
    // claimed while the nested Font is read.
    parcelContext$$2.put(identity$$4, iconResource$$3);
    iconResource$$3.imageName = parcel$$4.readString();
    iconResource$$3.font = com.zennetec.sdk.rest.models.general.IconResource$Font$$Parcelable.read(parcel$$4, parcelContext$$2);
    // Maps the parcel's identity to the finished icon for later back-references.
    parcelContext$$2.put(identity$$3, iconResource$$3);
    return iconResource$$3;
  }

}

/*
 * Writes ServerProperties.UniversalLinkProperties, which holds one boolean, into an Android Parcel
 * and restores it. Each instance goes out as a key int from an IdentityCollection. Only the first
 * time an instance is seen does the flag follow, as 1 or 0. read reverses this and, for a repeated
 * key, returns the object it already built.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$UniversalLinkProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.UniversalLinkProperties> {

  private ServerProperties.UniversalLinkProperties universalLinkProperties;

  public ServerProperties$UniversalLinkProperties$$Parcelable(ServerProperties.UniversalLinkProperties universalLinkProperties) {
    this.universalLinkProperties = universalLinkProperties;
  }

  @Override
  public ServerProperties.UniversalLinkProperties getParcel() {
    return universalLinkProperties;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(universalLinkProperties, parcel, flags, new IdentityCollection());
  }

  /**
   * For example, writing the same instance twice with one collection gives key and flag on the
   * first call (two ints) and only the key on the second (one int).
   */
  public static void write(ServerProperties.UniversalLinkProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(properties);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(properties));
      parcel.writeInt(properties.isEnabled ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors or other special objects are in the parcel.
    return 0;
  }

  /**
   * Android finds this static field by name when it rebuilds the wrapper from a parcel.
   */
  public static final Parcelable.Creator<ServerProperties$UniversalLinkProperties$$Parcelable> CREATOR = new Creator<ServerProperties$UniversalLinkProperties$$Parcelable>() {

    @Override
    public ServerProperties$UniversalLinkProperties$$Parcelable createFromParcel(Parcel parcel) {
      return new ServerProperties$UniversalLinkProperties$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ServerProperties$UniversalLinkProperties$$Parcelable[] newArray(int size) {
      return new ServerProperties$UniversalLinkProperties$$Parcelable[size];
    }
  };

  /**
   * A repeated key returns the existing object, so both references point to one instance after
   * reading.
   */
  public static ServerProperties.UniversalLinkProperties read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      // A reserved but unfilled key means an instance loop during construction, which cannot be
      // resolved.
      if (parcelContext.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ServerProperties.UniversalLinkProperties) parcelContext.get(identity);
    }
    // Reserve a handle first so references back to this instance resolve while its fields are read
    int position = parcelContext.reserve();
    ServerProperties.UniversalLinkProperties properties = new ServerProperties.UniversalLinkProperties();

    parcelContext.put(position, properties);
    // Only 1 decodes as true.
    properties.isEnabled = parcel.readInt()==1;
    // Storing the object under the written key lets later back-references resolve to it.
    parcelContext.put(identity, properties);
    return properties;
  }
}

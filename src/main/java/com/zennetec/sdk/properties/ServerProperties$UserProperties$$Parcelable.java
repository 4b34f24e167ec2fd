/*
 * Writes ServerProperties.UserProperties to an Android Parcel and rebuilds it. An
 * IdentityCollection tracks instances, so one seen earlier in the same pass is written as just its
 * key. A new instance is a key int and then two booleans as 1 or 0 ints, geolocationTracked before
 * barcodeScanCameraToggle, and read must keep that order.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$UserProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.UserProperties> {

  private ServerProperties.UserProperties userProperties;

  public ServerProperties$UserProperties$$Parcelable(ServerProperties.UserProperties userProperties) {
    this.userProperties = userProperties;
  }

  @Override
  public ServerProperties.UserProperties getParcel() {
    return userProperties;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Starting a new collection here limits identity sharing to this single writeToParcel call.
    write(userProperties, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes one int for a known instance and three ints for a new one.
   */
  public static void write(ServerProperties.UserProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(properties);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(properties));
      parcel.writeInt(properties.geolocationTracked ? 1 : 0);
      parcel.writeInt(properties.barcodeScanCameraToggle ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ServerProperties$UserProperties$$Parcelable> CREATOR = new Creator<ServerProperties$UserProperties$$Parcelable>() {

    @Override
    public ServerProperties$UserProperties$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel read starts its own IdentityCollection, so keys from another parcel are never
      // matched.
      return new ServerProperties$UserProperties$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ServerProperties$UserProperties$$Parcelable[] newArray(int size) {
      return new ServerProperties$UserProperties$$Parcelable[size];
    }
  };

  /**
   * A cached key returns the instance already built; otherwise a new one is reserved, filled in
   * and stored.
   */
  public static ServerProperties.UserProperties read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      // A reserved key seen again means the object refers to itself before it is complete, so
      // reading throws.
      if (parcelContext.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ServerProperties.UserProperties) parcelContext.get(identity);
    }
    // Reserve a handle first so references back to this instance resolve while its fields are read
    int position = parcelContext.reserve();
    ServerProperties.UserProperties properties = new ServerProperties.UserProperties();

    parcelContext.put(position, properties);
    // The first int read is geolocationTracked, so swapping these two lines would silently
    // exchange the two flags.
    properties.geolocationTracked = parcel.readInt()==1;
    properties.barcodeScanCameraToggle = parcel.readInt()==1;
    // Stores the finished object under its written key so later back-references return it.
    parcelContext.put(identity, properties);
    return properties;
  }
}

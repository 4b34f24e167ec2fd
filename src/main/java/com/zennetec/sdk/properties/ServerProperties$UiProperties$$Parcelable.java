/*
 * Writes ServerProperties.UiProperties to an Android Parcel and reads it back. An
 * IdentityCollection makes sure an instance met twice in one pass is written in full once and as
 * its key after that. Fields go out as a key int, then strings and 0/1 ints in a fixed mixed order
 * that read must mirror exactly.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$UiProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.UiProperties> {

  private ServerProperties.UiProperties uiProperties;

  public ServerProperties$UiProperties$$Parcelable(ServerProperties.UiProperties uiProperties) {
    this.uiProperties = uiProperties;
  }

  @Override
  public ServerProperties.UiProperties getParcel() {
    return uiProperties;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(uiProperties, parcel, flags, new IdentityCollection());
  }

  /**
   * When parcelContext already holds the instance, only its key is written; otherwise the new key
   * and all six fields follow.
   */
  public static void write(ServerProperties.UiProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(properties);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(properties));
      // Parcel.writeString accepts null, so a null label reads back as null instead of failing.
      parcel.writeString(properties.NoDataAvailable);
      parcel.writeInt(properties.isHideApplicationsScreenImage ? 1 : 0);
      parcel.writeString(properties.documentSubmitLabel);
      // isChartAccessibilityEnabled is a String and goes out through writeString, not as a 0/1 int
      // like the two boolean fields.
      parcel.writeString(properties.isChartAccessibilityEnabled);
      parcel.writeString(properties.writebackSubmitLabel);
      parcel.writeInt(properties.isNotificationsManagementEnabled ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so this returns zero.
    return 0;
  }

  public static final Parcelable.Creator<ServerProperties$UiProperties$$Parcelable> CREATOR = new Creator<ServerProperties$UiProperties$$Parcelable>() {

    @Override
    public ServerProperties$UiProperties$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection for each parcel means keys only have meaning within this one
      // read.
      return new ServerProperties$UiProperties$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ServerProperties$UiProperties$$Parcelable[] newArray(int size) {
      return new ServerProperties$UiProperties$$Parcelable[size];
    }
  };

  public static ServerProperties.UiProperties read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      // Seeing a reserved key again means an object refers back to itself before it is finished,
      // so reading stops with an exception.
      if (parcelContext.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ServerProperties.UiProperties) parcelContext.get(identity);
    }
    // Reserve a handle first so references back to this instance resolve while its fields are read
    int position = parcelContext.reserve();
    ServerProperties.UiProperties properties = new ServerProperties.UiProperties();
    parcelContext.put(position, properties);
    // Reads must match write, in the order string, int, string, string, string, int; one mismatch
    // shifts every later field.
    properties.NoDataAvailable = parcel.readString();
    properties.isHideApplicationsScreenImage = parcel.readInt()==1;
    properties.documentSubmitLabel = parcel.readString();
    properties.isChartAccessibilityEnabled= parcel.readString();
    properties.writebackSubmitLabel = parcel.readString();
    // A stored 1 gives true, and 0 or any other int gives false.
    properties.isNotificationsManagementEnabled = parcel.readInt()==1;
    parcelContext.put(identity, properties);
    return properties;
  }
}

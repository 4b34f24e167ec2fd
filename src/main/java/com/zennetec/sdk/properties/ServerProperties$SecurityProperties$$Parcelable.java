/*
 * Writes ServerProperties.SecurityProperties into an Android Parcel and rebuilds it from one.
 * Parceler's IdentityCollection tracks instances, so one already written in the same pass is
 * stored as a back-reference key instead of being written again. writeToParcel and the CREATOR
 * each start a fresh collection. The static write and read methods must keep the same layout: a
 * key int, then six booleans stored as ints.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$SecurityProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.SecurityProperties> {

  private ServerProperties.SecurityProperties securityProperties;

  public ServerProperties$SecurityProperties$$Parcelable(ServerProperties.SecurityProperties securityProperties) {
    this.securityProperties = securityProperties;
  }

  @Override
  public ServerProperties.SecurityProperties getParcel() {
    return securityProperties;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(securityProperties, parcel, flags, new IdentityCollection());
  }

  /**
   * If parcelContext already holds the instance, writes only its key; otherwise registers it,
   * writes the new key and then the six flags, 1 for true and 0 for false.
   */
  public static void write(ServerProperties.SecurityProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(properties);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(properties));
      // This sequence is the wire format, and read takes the ints in the same order, so reordering
      // or adding a field here needs the matching change in read.
      parcel.writeInt(properties.pinCodeRequired ? 1 : 0);
      parcel.writeInt(properties.clearingClipboardInBackground ? 1 : 0);
      parcel.writeInt(properties.forceEncryption ? 1 : 0);
      parcel.writeInt(properties.blurredInBackground ? 1 : 0);
      parcel.writeInt(properties.allowRootedDevice ? 1 : 0);
      parcel.writeInt(properties.blockingAttachmentSharing ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Android looks up this static field by name to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<ServerProperties$SecurityProperties$$Parcelable> CREATOR = new Creator<ServerProperties$SecurityProperties$$Parcelable>() {

    @Override
    public ServerProperties$SecurityProperties$$Parcelable createFromParcel(Parcel parcel) {
      return new ServerProperties$SecurityProperties$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ServerProperties$SecurityProperties$$Parcelable[] newArray(int size) {
      return new ServerProperties$SecurityProperties$$Parcelable[size];
    }
  };

  /**
   * Reads the leading key and returns the cached instance if it was already built in this pass;
   * otherwise constructs a new one and fills in its six flags.
   */
  public static ServerProperties.SecurityProperties read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      // A key that is reserved but not yet filled means an object points back to itself while it
      // is still being built, which this reader cannot resolve, so it throws.
      if (parcelContext.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ServerProperties.SecurityProperties) parcelContext.get(identity);
    }
    // Reserve a handle first so references back to this instance resolve while its fields are read
    int position = parcelContext.reserve();
    ServerProperties.SecurityProperties properties = new ServerProperties.SecurityProperties();

    parcelContext.put(position, properties);
    // Any int other than 1 decodes as false, so a written 1 or 0 comes back exactly.
    properties.pinCodeRequired = parcel.readInt()==1;
    properties.clearingClipboardInBackground = parcel.readInt()==1;
    properties.forceEncryption = parcel.readInt()==1;
    properties.blurredInBackground = parcel.readInt()==1;
    properties.allowRootedDevice = parcel.readInt()==1;
    properties.blockingAttachmentSharing = parcel.readInt()==1;
    // Registering the object under the written key lets later back-references with that key return
    // this same instance.
    parcelContext.put(identity, properties);
    return properties;
  }
}

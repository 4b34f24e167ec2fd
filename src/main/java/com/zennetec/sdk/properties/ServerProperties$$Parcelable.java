/*
 * Flattens a ServerProperties object into an Android Parcel and rebuilds it field by field in one
 * fixed order. write emits an identity int and then each sub-object, passing one
 * IdentityCollection to the nested wrappers in this package, so an instance met twice is written
 * in full once and referenced by number after that. read consumes the same sequence and rebuilds
 * the graph with that sharing intact. Four fields go through the Parcel's own Parcelable mechanism
 * and are not tracked by the identity context. The Parcel carries no field names, so write and
 * read must list the fields in the same order.
 */
package com.zennetec.sdk.properties;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties> {



    private com.zennetec.sdk.properties.ServerProperties serverProperties;
    /**
     * Android calls this to rebuild the wrapper on the receiving side; each top-level read starts
     * with an empty IdentityCollection, so identity numbers only refer to objects in the same
     * parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$$Parcelable>() {

        public com.zennetec.sdk.properties.ServerProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.zennetec.sdk.properties.ServerProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$$Parcelable[size];
        }

    };

    public ServerProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties properties) {
        serverProperties = properties;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh IdentityCollection per call restarts identity numbering for each top-level
        // write, which matches the fresh collection the CREATOR uses when reading.
        write(serverProperties, parcel, flags, new IdentityCollection());
    }

    /**
     * Uses the caller's context so that outer callers and the nested wrappers below share one
     * identity numbering.
     */
    public static void write(com.zennetec.sdk.properties.ServerProperties properties, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an instance not yet written; for an instance already written, only
        // its earlier number goes out, e.g. a second reference to an object stored as 0 emits just
        // the int 0 and no fields.
        int identity = context.getKey(properties);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The object is registered before its fields are written, so any reference back to it from
        // those fields becomes a number instead of another copy.
        int newIdentity = context.put(properties);
        parcel.writeInt(newIdentity);
        // This field and three others use the Parcel's own Parcelable writing with the same flags
        // and stay outside the identity context, so sharing among them is not tracked.
        parcel.writeParcelable(properties.instanceProperties, flags);
        // Each nested write emits its own identity int and then its fields, and read must call the
        // matching read at the same position.
        ServerProperties$ImageRecognitionProperties$$Parcelable.write(properties.imageRecognitionProperties, parcel, flags, context);
        parcel.writeParcelable(properties.mobilePropertiesEntity, flags);
        ServerProperties$SecurityProperties$$Parcelable.write(properties.securityProperties, parcel, flags, context);
        ServerProperties$ClientScriptingProperties$$Parcelable.write(properties.clientScriptingProperties, parcel, flags, context);
        ServerProperties$UniversalLinkProperties$$Parcelable.write(properties.universalLinksProperties, parcel, flags, context);
        ServerProperties$FilterProperties$$Parcelable.write(properties.filterProperties, parcel, flags, context);
        ServerProperties$CustomMapProperties$$Parcelable.write(properties.customMapProperties, parcel, flags, context);
        ServerProperties$GeolocationProperties$$Parcelable.write(properties.geolocationProperties, parcel, flags, context);
        ServerProperties$MobileChatProperties$$Parcelable.write(properties.mobileChatProperties, parcel, flags, context);
        parcel.writeParcelable(properties.customProperties, flags);
        ServerProperties$FormattingProperties$$Parcelable.write(properties.formattingProperties, parcel, flags, context);
        ServerProperties$UserProperties$$Parcelable.write(properties.userProperties, parcel, flags, context);
        ServerProperties$OfflineProperties$$Parcelable.write(properties.offlineProperties, parcel, flags, context);
        ServerProperties$UiProperties$$Parcelable.write(properties.uiProperties, parcel, flags, context);
        ServerProperties$DeeplinkProperties$$Parcelable.write(properties.deeplinkProperties, parcel, flags, context);
        parcel.writeParcelable(properties.clientVersionProperties, flags);
        ServerProperties$NassProperties$$Parcelable.write(properties.nassProperties, parcel, flags, context);
        ServerProperties$PaginationProperties$$Parcelable.write(properties.paginationProperties, parcel, flags, context);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is 0.
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties getParcel() {
        return serverProperties;
    }

    /**
     * Consumes the identity int and then each field in exactly the order write produced them.
     */
    public static com.zennetec.sdk.properties.ServerProperties read(android.os.Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // An identity already in the context is a back-reference and yields the existing instance;
        // if that entry is only reserved, its object is still being built, so reading stops with
        // an exception.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.properties.ServerProperties) context.get(identity);
        }
        com.zennetec.sdk.properties.ServerProperties properties;
        // A slot is reserved and filled with the empty instance before any field is read, so the
        // object is registered while its nested fields are rebuilt.
        int i = context.reserve();
        properties = new com.zennetec.sdk.properties.ServerProperties();
        context.put(i, properties);
        // readParcelable uses this class's class loader to find the concrete type's CREATOR; the
        // cast assumes that the value written at this position had this type.
        properties.instanceProperties = (InstanceProperties) parcel.readParcelable(com.zennetec.sdk.properties.ServerProperties$$Parcelable.class.getClassLoader());
        properties.imageRecognitionProperties = ServerProperties$ImageRecognitionProperties$$Parcelable.read(parcel, context);
        properties.mobilePropertiesEntity = (com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity) parcel.readParcelable(com.zennetec.sdk.properties.ServerProperties$$Parcelable.class.getClassLoader());
        properties.securityProperties = ServerProperties$SecurityProperties$$Parcelable.read(parcel, context);
        properties.clientScriptingProperties = ServerProperties$ClientScriptingProperties$$Parcelable.read(parcel, context);
        properties.universalLinksProperties = ServerProperties$UniversalLinkProperties$$Parcelable.read(parcel, context);
        properties.filterProperties = ServerProperties$FilterProperties$$Parcelable.read(parcel, context);
        properties.customMapProperties = ServerProperties$CustomMapProperties$$Parcelable.read(parcel, context);
        properties.geolocationProperties = ServerProperties$GeolocationProperties$$Parcelable.read(parcel, context);
        properties.mobileChatProperties = ServerProperties$MobileChatProperties$$Parcelable.read(parcel, context);
        properties.customProperties = (com.zennetec.custom_properties.CustomProperties) parcel.readParcelable(com.zennetec.sdk.properties.ServerProperties$$Parcelable.class.getClassLoader());
        properties.formattingProperties = ServerProperties$FormattingProperties$$Parcelable.read(parcel, context);
        properties.userProperties = ServerProperties$UserProperties$$Parcelable.read(parcel, context);
        properties.offlineProperties = ServerProperties$OfflineProperties$$Parcelable.read(parcel, context);
        properties.uiProperties = ServerProperties$UiProperties$$Parcelable.read(parcel, context);
        properties.deeplinkProperties = ServerProperties$DeeplinkProperties$$Parcelable.read(parcel, context);
        properties.clientVersionProperties = (com.zennetec.sdk.properties.ClientVersionProperties) parcel.readParcelable(com.zennetec.sdk.properties.ServerProperties$$Parcelable.class.getClassLoader());
        properties.nassProperties = ServerProperties$NassProperties$$Parcelable.read(parcel, context);
        properties.paginationProperties = ServerProperties$PaginationProperties$$Parcelable.read(parcel, context);
        // Once every field is set, the instance is also stored under the identity read from the
        // parcel, so later reads of that number return it.
        context.put(identity, properties);
        return properties;
    }

}

/*
 * Converts a ServerProperties.ImageRecognitionProperties to and from an Android Parcel by writing
 * and reading its fields directly. The static write and read share an IdentityCollection keyed by
 * instance, so a repeat under one context is written as its key alone and read back as the same
 * object. writeToParcel and CREATOR open a new context for each top-level call. Fields go in the
 * order androidAppId, the enabled flag, then apiKey, and read must keep that order.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$ImageRecognitionProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.ImageRecognitionProperties> {
    private ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$0;

    /**
     * Android finds this through the static name CREATOR; createFromParcel wraps the instance that
     * read returns.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ServerProperties$ImageRecognitionProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$ImageRecognitionProperties$$Parcelable>() {
        @Override
        public ServerProperties$ImageRecognitionProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$ImageRecognitionProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$ImageRecognitionProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$ImageRecognitionProperties$$Parcelable[size];
        }
    };

    public ServerProperties$ImageRecognitionProperties$$Parcelable(ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$2) {
        imageRecognitionProperties$$0 = imageRecognitionProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(imageRecognitionProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * A known instance writes only its earlier key, while a new one gets a key from put and then
     * its fields. Because writeString accepts null, a null androidAppId or apiKey comes back as
     * null.
     */
    public static void write(ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(imageRecognitionProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(imageRecognitionProperties$$1));
            parcel$$2.writeString(imageRecognitionProperties$$1.androidAppId);
            // The boolean is written as an int: 1 for true, 0 for false.
            parcel$$2.writeInt(imageRecognitionProperties$$1.isImageRecognitionEnabled ? 1 : 0);
            parcel$$2.writeString(imageRecognitionProperties$$1.apiKey);
        }
    }

    /**
     * Registers the new object under a reserved key before reading its fields. It throws if a key
     * from the parcel is still reserved, since that instance is unfinished, and finally stores the
     * object under its key.
     */
    public static ServerProperties.ImageRecognitionProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.ImageRecognitionProperties) parcelContext$$2.get(id$$1);
        }
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.ImageRecognitionProperties imageRecognitionProperties$$3 = new ServerProperties.ImageRecognitionProperties();
        parcelContext$$2.put(reservation$$0, imageRecognitionProperties$$3);
        imageRecognitionProperties$$3.androidAppId = parcel$$3.readString();
        // Only 1 reads as true; 0 or any other value gives false.
        imageRecognitionProperties$$3.isImageRecognitionEnabled = parcel$$3.readInt() == 1;
        imageRecognitionProperties$$3.apiKey = parcel$$3.readString();
        parcelContext$$2.put(id$$1, imageRecognitionProperties$$3);
        return imageRecognitionProperties$$3;
    }

    /**
     * Returns the wrapped instance: the one passed to the constructor or the one built by CREATOR.
     */
    @Override
    public ServerProperties.ImageRecognitionProperties getParcel() {
        return imageRecognitionProperties$$0;
    }
}

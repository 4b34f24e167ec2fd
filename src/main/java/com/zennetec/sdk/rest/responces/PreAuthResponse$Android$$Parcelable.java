/*
 * Moves a PreAuthResponse.Android through an Android Parcel with the Parceler runtime. write emits
 * an identity int and then the minVersion string, and read takes them back in that order,
 * returning the already-read instance when an identity repeats. The PreAuthResponse wrapper calls
 * read and write with its own IdentityCollection, so numbering spans the whole parcel. The Creator
 * and writeToParcel start a fresh collection when this object is parcelled on its own.
 */
package com.zennetec.sdk.rest.responces;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreAuthResponse$Android$$Parcelable
        implements Parcelable, ParcelWrapper<PreAuthResponse.Android> {

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<PreAuthResponse$Android$$Parcelable> CREATOR = new ParcelableCreator();
    private PreAuthResponse.Android androidInfo;

    public PreAuthResponse$Android$$Parcelable(PreAuthResponse.Android androidInfo) {
        this.androidInfo = androidInfo;
    }

    public static PreAuthResponse.Android read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read; a reserved one is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The new instance is registered under a reserved slot before minVersion is read, then
            // under the parcel's identity once complete.
            int reservation = identityMap.reserve();
            PreAuthResponse.Android androidInfo = new PreAuthResponse.Android();
            identityMap.put(reservation, androidInfo);
            InjectionUtil.setField(PreAuthResponse.Android.class, androidInfo, "minVersion", parcel.readString());
            identityMap.put(identity, androidInfo);
            return androidInfo;
        }
        return (PreAuthResponse.Android) identityMap.get(identity);
    }

    public static void write(PreAuthResponse.Android androidInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(androidInfo);
        // A -1 key means this object has not been seen in this parcel, so the identity and the
        // string follow; a repeat writes only its key.
        if (key == -1) {
            parcel.writeInt(identityMap.put(androidInfo));
            parcel.writeString((InjectionUtil.getField(String.class, PreAuthResponse.Android.class, androidInfo, "minVersion")));
        } else {
            parcel.writeInt(key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Identity numbers start afresh for each standalone write.
        write(androidInfo, parcel, flags, new IdentityCollection());
    }

    @Override
    public PreAuthResponse.Android getParcel() {
        return androidInfo;
    }

    private static class ParcelableCreator
            implements Parcelable.Creator<PreAuthResponse$Android$$Parcelable> {

        public ParcelableCreator() {
        }

        @Override
        public PreAuthResponse$Android$$Parcelable createFromParcel(Parcel parcel) {
            // Matches writeToParcel by reading with a new, empty IdentityCollection.
            return new PreAuthResponse$Android$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreAuthResponse$Android$$Parcelable[] newArray(int size) {
            return new PreAuthResponse$Android$$Parcelable[size];
        }
    }
}

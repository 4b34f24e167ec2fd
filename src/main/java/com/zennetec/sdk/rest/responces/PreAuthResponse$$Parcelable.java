/*
 * Moves a PreAuthResponse through an Android Parcel with the Parceler runtime. write emits an
 * identity number, then each field read by reflection through InjectionUtil. read takes the number
 * back, builds a new PreAuthResponse and sets the fields in exactly the same order, so changing
 * the field order in one method but not the other corrupts every later value. The nested Android
 * object goes through its own wrapper with the shared IdentityCollection, so an object reached
 * twice is written once and read back as one instance.
 */
package com.zennetec.sdk.rest.responces;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.torvivex.domain.preauth.model.DeviceTrustPreAuth;
import com.zennetec.custom_properties.CustomProperties;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreAuthResponse$$Parcelable
        implements Parcelable, ParcelWrapper<PreAuthResponse> {

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<PreAuthResponse$$Parcelable> CREATOR = new ParcelableCreator();
    private PreAuthResponse preAuthResponse;

    public PreAuthResponse$$Parcelable(PreAuthResponse preAuthResponse) {
        this.preAuthResponse = preAuthResponse;
    }

    public static PreAuthResponse read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is either a new identity followed by the field data, or a reference to
        // an object already read from this parcel.
        int identity = parcel.readInt();
        // A known identity refers to an instance already read; a reserved one is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The empty instance is stored under a reserved slot before any field is read, so it
            // is already registered while its nested values are being read.
            int reservation = identityMap.reserve();
            PreAuthResponse preAuthResponse = new PreAuthResponse();
            identityMap.put(reservation, preAuthResponse);
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "customProperties", ((CustomProperties) parcel.readParcelable(PreAuthResponse$$Parcelable.class.getClassLoader())));
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "android", PreAuthResponse$Android$$Parcelable.read(parcel, identityMap));
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "allowedMobileApps", parcel.readString());
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "themeId", parcel.readString());
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "mobileProperties", ((PreAuthMobileProperties) parcel.readParcelable(PreAuthResponse$$Parcelable.class.getClassLoader())));
            // Booleans travel as ints and only 1 reads as true, matching write's 1 for true and 0
            // for false.
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "isDataMetadataSeparationModeEnabled", parcel.readInt() == 1);
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "isMobileHopEnabled", parcel.readInt() == 1);
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "forceLocalLogin", parcel.readInt() == 1);
            InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "deviceTrust", ((DeviceTrustPreAuth) parcel.readParcelable(PreAuthResponse$$Parcelable.class.getClassLoader())));
            // Recording the finished object under the identity from the parcel lets later
            // references to that identity return this same instance.
            identityMap.put(identity, preAuthResponse);
            return preAuthResponse;
        }
        return (PreAuthResponse) identityMap.get(identity);
    }

    public static void write(PreAuthResponse preAuthResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written to this parcel. Otherwise only the
        // existing key is written, so the same instance reached a second time costs one int.
        int key = identityMap.getKey(preAuthResponse);
        if (key == -1) {
            // put assigns the next identity, which is written first to match the readInt at the
            // start of read.
            parcel.writeInt(identityMap.put(preAuthResponse));
            parcel.writeParcelable((InjectionUtil.getField(CustomProperties.class, PreAuthResponse.class, preAuthResponse, "customProperties")), flags);
            // Passing the same identityMap keeps identity numbering shared with the nested Android
            // object.
            PreAuthResponse$Android$$Parcelable.write((InjectionUtil.getField(PreAuthResponse.Android.class, PreAuthResponse.class, preAuthResponse, "android")), parcel, flags, identityMap);
            parcel.writeString((InjectionUtil.getField(String.class, PreAuthResponse.class, preAuthResponse, "allowedMobileApps")));
            parcel.writeString((InjectionUtil.getField(String.class, PreAuthResponse.class, preAuthResponse, "themeId")));
            parcel.writeParcelable((InjectionUtil.getField(PreAuthMobileProperties.class, PreAuthResponse.class, preAuthResponse, "mobileProperties")), flags);
            parcel.writeInt(((boolean) InjectionUtil.getField(Boolean.TYPE, PreAuthResponse.class, preAuthResponse, "isDataMetadataSeparationModeEnabled")) ? 1 : 0);
            parcel.writeInt(((boolean) InjectionUtil.getField(Boolean.TYPE, PreAuthResponse.class, preAuthResponse, "isMobileHopEnabled")) ? 1 : 0);
            parcel.writeInt(((boolean) InjectionUtil.getField(Boolean.TYPE, PreAuthResponse.class, preAuthResponse, "forceLocalLogin")) ? 1 : 0);
            parcel.writeParcelable((InjectionUtil.getField(DeviceTrustPreAuth.class, PreAuthResponse.class, preAuthResponse, "deviceTrust")), flags);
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
        // A fresh IdentityCollection on each call limits identity numbers to this one parcel.
        write(preAuthResponse, parcel, flags, new IdentityCollection());
    }

    @Override
    public PreAuthResponse getParcel() {
        return preAuthResponse;
    }

    private static class ParcelableCreator
            implements Parcelable.Creator<PreAuthResponse$$Parcelable> {

        public ParcelableCreator() {
        }

        @Override
        public PreAuthResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts with an empty IdentityCollection, mirroring writeToParcel, so
            // identities from one parcel never carry into another.
            return new PreAuthResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreAuthResponse$$Parcelable[] newArray(int size) {
            return new PreAuthResponse$$Parcelable[size];
        }
    }
}

/*
 * Parcels a ParamValueListWrapper, the holder that lets a list of ParamValue travel as a single
 * Parcelable. The list itself is written and read by ParamValue.ParamValueListConverter, which
 * handles each element with ParamValue's writeParcelable and readParcelable. As with the other
 * wrappers, write and read share an IdentityCollection, so a wrapper that recurs within one parcel
 * is stored once and later referred to by its integer key.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ParamValue$ParamValueListWrapper$$Parcelable implements Parcelable, ParcelWrapper<ParamValue.ParamValueListWrapper> {

    private ParamValue.ParamValueListWrapper paramValueListWrapper;

    public ParamValue$ParamValueListWrapper$$Parcelable(ParamValue.ParamValueListWrapper paramValueListWrapper) {
        this.paramValueListWrapper = paramValueListWrapper;
    }

    @Override
    public ParamValue.ParamValueListWrapper getParcel() {
        return paramValueListWrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paramValueListWrapper, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(ParamValue.ParamValueListWrapper paramValueListWrapper, Parcel parcel, int flags, IdentityCollection context) {
        // -1 marks a wrapper not yet written in this parcel; a repeat writes only its key and no
        // list.
        int identity = context.getKey(paramValueListWrapper);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(paramValueListWrapper));
            // Only the paramValues list follows the key. Every element goes through
            // writeParcelable, so each carries its own presence byte and type ordinal, and one
            // list can mix subclasses.
            new ParamValue.ParamValueListConverter().toParcel(paramValueListWrapper.paramValues, parcel);
        }
    }

    public static final Parcelable.Creator<ParamValue$ParamValueListWrapper$$Parcelable> CREATOR = new Parcelable.Creator<ParamValue$ParamValueListWrapper$$Parcelable>() {
        @Override
        public ParamValue$ParamValueListWrapper$$Parcelable[] newArray(int size) {
            return new ParamValue$ParamValueListWrapper$$Parcelable[size];
        }

        @Override
        public ParamValue$ParamValueListWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new ParamValue$ParamValueListWrapper$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ParamValue.ParamValueListWrapper read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamValue.ParamValueListWrapper) context.get(identity);
        }
        ParamValue.ParamValueListWrapper paramValueListWrapper;
        {
            // A key is reserved and the empty wrapper registered under it before the list is
            // decoded, so a nested reference back to this wrapper resolves to this instance. Once
            // the list is set, the wrapper is registered again under the key read from the parcel.
            int reservedIdentity = context.reserve();
            paramValueListWrapper = new ParamValue.ParamValueListWrapper();
            context.put(reservedIdentity, paramValueListWrapper);
            // Elements are decoded one at a time through readParcelable, so an element written as
            // absent comes back as null in its slot.
            List<ParamValue<?>> list = (List<ParamValue<?>>) new ParamValue.ParamValueListConverter().fromParcel(parcel);
            paramValueListWrapper.paramValues = list;
            context.put(identity, paramValueListWrapper);
        }
        return paramValueListWrapper;
    }
}

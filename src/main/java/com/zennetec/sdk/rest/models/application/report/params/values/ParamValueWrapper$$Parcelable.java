/*
 * Parcels a ParamValueWrapper, which holds an int id and one ParamValue, reading and setting both
 * fields by name through Parceler's InjectionUtil. The body is the id followed by the nested
 * value, which is written with ParamValue$$Parcelable using the same IdentityCollection, so a
 * ParamValue that recurs in the parcel is stored once. read must take the fields in the order
 * write puts them.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import org.parceler.ParcelerRuntimeException;

public class ParamValueWrapper$$Parcelable implements Parcelable, ParcelWrapper<ParamValueWrapper> {

    private ParamValueWrapper paramValueWrapper;

    public ParamValueWrapper$$Parcelable(ParamValueWrapper paramValueWrapper) {
        this.paramValueWrapper = paramValueWrapper;
    }

    @Override
    public ParamValueWrapper getParcel() {
        return paramValueWrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paramValueWrapper, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(ParamValueWrapper paramValueWrapper, Parcel parcel, int flags, IdentityCollection context) {
        // -1 marks a wrapper not yet written in this parcel; a repeat writes only its key and no
        // fields.
        int identity = context.getKey(paramValueWrapper);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(paramValueWrapper));
            // Field names are plain strings, so renaming id or paramValue in ParamValueWrapper
            // breaks this at run time, not at compile time.
            parcel.writeInt(InjectionUtil.getField(int.class, ParamValueWrapper.class, paramValueWrapper, "id").intValue());
            // The nested value shares this context instead of starting a new one, so its keys
            // continue the same numbering and read must pass the same context too.
            ParamValue$$Parcelable.write(InjectionUtil.getField(new InjectionUtil.GenericType<ParamValue<?>>(), ParamValueWrapper.class, paramValueWrapper, "paramValue"), parcel, flags, context);
        }
    }

    public static final Parcelable.Creator<ParamValueWrapper$$Parcelable> CREATOR = new Parcelable.Creator<ParamValueWrapper$$Parcelable>() {
        @Override
        public ParamValueWrapper$$Parcelable[] newArray(int size) {
            return new ParamValueWrapper$$Parcelable[size];
        }

        @Override
        public ParamValueWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new ParamValueWrapper$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ParamValueWrapper read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamValueWrapper) context.get(identity);
        }
        ParamValueWrapper paramValueWrapper;
        {
            // The wrapper is registered under a reserved key before its fields are read, so a
            // nested read that refers back to it gets this instance. The id is read before the
            // value, matching write's order.
            int reservedIdentity = context.reserve();
            paramValueWrapper = new ParamValueWrapper();
            context.put(reservedIdentity, paramValueWrapper);
            InjectionUtil.setField(ParamValueWrapper.class, paramValueWrapper, "id", parcel.readInt());
            InjectionUtil.setField(ParamValueWrapper.class, paramValueWrapper, "paramValue", ParamValue$$Parcelable.read(parcel, context));
            // Registers the finished wrapper under the key from the parcel, so later references to
            // that key return it.
            context.put(identity, paramValueWrapper);
        }
        return paramValueWrapper;
    }
}

/*
 * Wraps NumberCell.Format for Android Parcel transport. Each format is written once per context: a
 * repeat is sent as its identity key, a new one as a key followed by its five strings. read
 * follows the same order and returns the cached instance for a known key. IntegerCell's wrapper
 * calls write and read here with its own context, so keys stay shared across the cell and its
 * format.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class NumberCell$Format$$Parcelable
    implements Parcelable, ParcelWrapper<NumberCell.Format>
{

    private NumberCell.Format format;
    /**
     * Unparceling on its own starts a fresh identity context.
     */
    public static final Parcelable.Creator<NumberCell$Format$$Parcelable> CREATOR = new Parcelable.Creator<NumberCell$Format$$Parcelable>() {


        public NumberCell$Format$$Parcelable createFromParcel(Parcel parcel) {
            return new NumberCell$Format$$Parcelable(NumberCell$Format$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NumberCell$Format$$Parcelable[] newArray(int size) {
            return new NumberCell$Format$$Parcelable[size] ;
        }

    }
    ;

    @Override
    public NumberCell.Format getParcel() {
        return format;
    }

    public NumberCell$Format$$Parcelable(NumberCell.Format format) {
        this.format = format;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(format, parcel, flags, new IdentityCollection());
    }

    public static void write(NumberCell.Format format, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this format has not been written in this context.
        int identity = context.getKey(format);
        if (identity!= (-1)) {
            parcel .writeInt(identity);
        } else {
            // The new key precedes the strings, so read can register the instance before filling
            // it.
            parcel .writeInt(context.put(format));
            // Stream order is formatString, prefix, currencySymbol, suffix, currencyCode, which
            // differs from declaration order; read must follow this order, not the fields'.
            parcel .writeString(format .formatString);
            parcel .writeString(format .prefix);
            parcel .writeString(format .currencySymbol);
            parcel .writeString(format .suffix);
            parcel .writeString(format .currencyCode);
        }
    }

    public static NumberCell.Format read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context.containsKey(identity)) {
            // A known but reserved key means the format is still being built, so deserialization
            // stops.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((NumberCell.Format) context.get(identity));
            }
        } else {
            int reservedId = context.reserve();
            NumberCell.Format format = new NumberCell.Format();
            // Registers the empty format under a reserved key before reading its fields.
            context.put(reservedId, format);
            format .formatString = parcel .readString();
            format .prefix = parcel .readString();
            format .currencySymbol = parcel .readString();
            format .suffix = parcel .readString();
            format .currencyCode = parcel .readString();
            // Binds the streamed key so later references to this format resolve to the same
            // object.
            context.put(identity, format);
            return format;
        }
    }

    public int describeContents() {
        return 0;
    }

}

/*
 * Writes and reads a plain Operand through an Android Parcel as an int identity followed, on first
 * occurrence, by the type string. The public constructor wraps an operand for writeToParcel, and
 * CREATOR rebuilds one from a parcel with a fresh IdentityCollection. The static write and read
 * can share a caller's collection, so repeated references collapse to one instance.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Operand$$Parcelable
    implements Parcelable, ParcelWrapper<Operand>
{

    private Operand operand;
    public static final Parcelable.Creator<Operand$$Parcelable> CREATOR = new Parcelable.Creator<Operand$$Parcelable>() {


        public Operand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Operand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Operand$$Parcelable[] newArray(int size) {
            return new Operand$$Parcelable[(size)];
        }

    }
    ;

    public Operand$$Parcelable(Operand operand$$2) {
        operand = operand$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(operand, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Operand operand$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$2) {
        // A key of -1 marks an operand not yet in the collection; any other key is written alone,
        // and read will return the instance it already built for it.
        int identity = parcelContext$$2 .getKey(operand$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = parcelContext$$2 .put(operand$$1);
            parcel$$1 .writeInt(identity);
            parcel$$1 .writeString(operand$$1 .type);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Operand getParcel() {
        return operand;
    }

    public static Operand read(Parcel parcel$$1, IdentityCollection parcelContext$$2) {
        int identity = parcel$$1 .readInt();
        if (parcelContext$$2 .containsKey(identity)) {
            if (parcelContext$$2 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Operand) parcelContext$$2 .get(identity));
            }
        } else {
            int nextInt = parcelContext$$2 .reserve();
            // A new instance here is a base Operand holding only type; this wrapper carries no
            // subclass fields.
            Operand operand = new Operand();
            parcelContext$$2 .put(nextInt, operand);
            operand.type = parcel$$1 .readString();
            // Registering under the parcel's identity lets later reads of the same id return this
            // instance.
            parcelContext$$2 .put(identity, operand);
            return operand;
        }
    }

}

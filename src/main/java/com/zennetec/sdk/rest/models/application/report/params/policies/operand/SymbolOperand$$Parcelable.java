/*
 * Carries a SymbolOperand through an Android Parcel as an int identity, followed by its name and
 * type strings the first time that operand is met in an IdentityCollection. writeToParcel and
 * CREATOR each use a fresh collection, so a single wrapped operand is always written in full.
 * Callers that pass their own collection to the static write and read share identities across many
 * objects.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SymbolOperand$$Parcelable
    implements Parcelable, ParcelWrapper<SymbolOperand>
{

    private SymbolOperand symbolOperand;
    public static final Parcelable.Creator<SymbolOperand$$Parcelable> CREATOR = new Parcelable.Creator<SymbolOperand$$Parcelable>() {


        public SymbolOperand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SymbolOperand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public SymbolOperand$$Parcelable[] newArray(int size) {
            return new SymbolOperand$$Parcelable[(size)];
        }

    }
    ;

    public SymbolOperand$$Parcelable(SymbolOperand symbolOperand$$2) {
        symbolOperand = symbolOperand$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(symbolOperand, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Repeat references within one IdentityCollection are written as their id only, so the reader
     * returns the same instance.
     */
    public static void write(SymbolOperand symbolOperand$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        int identity = parcelContext$$1 .getKey(symbolOperand$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = parcelContext$$1 .put(symbolOperand$$1);
            parcel$$1 .writeInt(identity);
            // The order is name, then type, and read depends on it; changing either side alone
            // would swap the two strings.
            parcel$$1 .writeString(symbolOperand$$1 .name);
            parcel$$1 .writeString(symbolOperand$$1 .type);
        }
    }

    public int describeContents() {
        return  0;
    }

    public SymbolOperand getParcel() {
        return symbolOperand;
    }

    public static SymbolOperand read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
        int identity = parcel$$1 .readInt();
        if (parcelContext$$1 .containsKey(identity)) {
            // A key reported as reserved belongs to an instance whose fields are still being read,
            // so read throws ParcelerRuntimeException rather than return it half built.
            if (parcelContext$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((SymbolOperand) parcelContext$$1 .get(identity));
            }
        } else {
            // Reserve a key and store the empty instance before reading fields, and register it
            // under the parcel identity last.
            int nextInt = parcelContext$$1 .reserve();
            SymbolOperand symbolOperand = new SymbolOperand();
            parcelContext$$1 .put(nextInt, symbolOperand);
            symbolOperand.name = parcel$$1 .readString();
            symbolOperand.type = parcel$$1 .readString();
            parcelContext$$1 .put(identity, symbolOperand);
            return symbolOperand;
        }
    }

}

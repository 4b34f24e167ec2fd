/*
 * Moves an ElementOperand through an Android Parcel as an int identity, followed by its id and
 * type strings the first time that operand is seen. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection. The static write and read take a collection from the
 * caller, so an enclosing serializer can share one: an operand referenced twice is then written
 * once and read back as a single instance. write and read must keep the same field order.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads an ElementOperand field by field, with identity
 * tracking through a IdentityCollection.
 */
public class ElementOperand$$Parcelable
    implements Parcelable, ParcelWrapper<ElementOperand>
{

    private ElementOperand elementOperand;
    /**
     * Android finds this creator by its CREATOR name, so it must stay public static final; each
     * call builds a new IdentityCollection, so nothing is shared with other parcels.
     */
    public static final Parcelable.Creator<ElementOperand$$Parcelable> CREATOR = new Parcelable.Creator<ElementOperand$$Parcelable>() {


        public ElementOperand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ElementOperand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ElementOperand$$Parcelable[] newArray(int size) {
            return new ElementOperand$$Parcelable[(size)];
        }

    }
    ;

    public ElementOperand$$Parcelable(ElementOperand elementOperand$$2) {
        elementOperand = elementOperand$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(elementOperand, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(ElementOperand elementOperand$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$2) {
        // getKey gives -1 for an operand not yet in this collection; any other value means it was
        // already written, so only its key goes out.
        int identity = parcelContext$$2 .getKey(elementOperand$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = parcelContext$$2 .put(elementOperand$$1);
            parcel$$1 .writeInt(identity);
            // The order is id, then type, and read takes them back in that order; changing one
            // side alone would swap the two strings.
            parcel$$1 .writeString(elementOperand$$1 .id);
            parcel$$1 .writeString(elementOperand$$1 .type);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ElementOperand getParcel() {
        return elementOperand;
    }

    public static ElementOperand read(Parcel parcel$$1, IdentityCollection parcelContext$$2) {
        int identity = parcel$$1 .readInt();
        if (parcelContext$$2 .containsKey(identity)) {
            if (parcelContext$$2 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ElementOperand) parcelContext$$2 .get(identity));
            }
        } else {
            // A key is reserved and the empty instance stored under it before any field is read.
            // Only after both strings are read is the instance registered under the parcel's
            // identity, which later repeats of that identity return.
            int nextInt = parcelContext$$2 .reserve();
            ElementOperand element = new ElementOperand();
            parcelContext$$2 .put(nextInt, element);
            element.id = parcel$$1 .readString();
            element.type = parcel$$1 .readString();
            parcelContext$$2 .put(identity, element);
            return element;
        }
    }

}

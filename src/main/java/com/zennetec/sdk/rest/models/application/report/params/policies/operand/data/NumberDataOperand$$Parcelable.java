/*
 * Sends a NumberDataOperand through an Android Parcel as an int identity, followed on first
 * occurrence by its double and the inherited type string. That string is read through
 * Operand$$PackageHelper.accessOperand$FG$type and restored through accessOperand$FS$type.
 * writeToParcel and CREATOR each use a fresh IdentityCollection, while the static write and read
 * can share one across a larger structure.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class NumberDataOperand$$Parcelable
    implements Parcelable, ParcelWrapper<NumberDataOperand>
{

    private NumberDataOperand numberDataOperand;
    public static final Parcelable.Creator<NumberDataOperand$$Parcelable> CREATOR = new Parcelable.Creator<NumberDataOperand$$Parcelable>() {


        public NumberDataOperand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new NumberDataOperand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public NumberDataOperand$$Parcelable[] newArray(int size) {
            return new NumberDataOperand$$Parcelable[(size)];
        }

    }
    ;

    public NumberDataOperand$$Parcelable(NumberDataOperand numberDataOperand$$2) {
        numberDataOperand = numberDataOperand$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(numberDataOperand, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(NumberDataOperand numberDataOperand$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        int identity = parcelContext$$1 .getKey(numberDataOperand$$1);
        // A repeat operand writes only its key, so the reader returns the instance it already
        // rebuilt rather than a second copy.
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = parcelContext$$1 .put(numberDataOperand$$1);
            parcel$$1 .writeInt(identity);
            // writeDouble keeps the full 64-bit value, so NaN and infinities survive; read takes
            // it back with readDouble before reading the type string.
            parcel$$1 .writeDouble(numberDataOperand$$1 .number);
            parcel$$1 .writeString(Operand$$PackageHelper.accessOperand$FG$type(numberDataOperand$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    public NumberDataOperand getParcel() {
        return numberDataOperand;
    }

    public static NumberDataOperand read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
        int identity = parcel$$1 .readInt();
        if (parcelContext$$1 .containsKey(identity)) {
            if (parcelContext$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((NumberDataOperand) parcelContext$$1 .get(identity));
            }
        } else {
            // The key is reserved and the empty instance stored before fields are read, the same
            // order the other operand readers use.
            int nextInt = parcelContext$$1 .reserve();
            NumberDataOperand numberDataOperand = new NumberDataOperand();
            parcelContext$$1 .put(nextInt, numberDataOperand);
            numberDataOperand.number = parcel$$1 .readDouble();
            Operand$$PackageHelper.accessOperand$FS$type(numberDataOperand, parcel$$1 .readString());
            // Later entries carrying this identity resolve to this instance.
            parcelContext$$1 .put(identity, numberDataOperand);
            return numberDataOperand;
        }
    }

}

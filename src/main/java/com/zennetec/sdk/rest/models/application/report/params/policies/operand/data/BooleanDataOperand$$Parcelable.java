/*
 * Sends a BooleanDataOperand through an Android Parcel as an int identity, followed on first
 * occurrence by the flag as an int and then the inherited type string. write takes that string
 * from Operand$$PackageHelper.accessOperand$FG$type, and read hands it to accessOperand$FS$type.
 * writeToParcel and CREATOR start a fresh IdentityCollection, while the static write and read
 * accept a shared one.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BooleanDataOperand$$Parcelable
    implements Parcelable, ParcelWrapper<BooleanDataOperand>
{

    private BooleanDataOperand booleanDataOperand;
    public static final Parcelable.Creator<BooleanDataOperand$$Parcelable> CREATOR = new Parcelable.Creator<BooleanDataOperand$$Parcelable>() {


        public BooleanDataOperand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BooleanDataOperand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public BooleanDataOperand$$Parcelable[] newArray(int size) {
            return new BooleanDataOperand$$Parcelable[(size)];
        }

    }
    ;

    public BooleanDataOperand$$Parcelable(BooleanDataOperand booleanDataOperand$$2) {
        booleanDataOperand = booleanDataOperand$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(booleanDataOperand, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(BooleanDataOperand booleanDataOperand$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        int identity = parcelContext$$1 .getKey(booleanDataOperand$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = parcelContext$$1 .put(booleanDataOperand$$1);
            parcel$$1 .writeInt(identity);
            // The boolean is stored as an int: true writes 1 and false writes 0.
            parcel$$1 .writeInt((booleanDataOperand$$1 .isTrue? 1 : 0));
            // The type goes after the flag, so read must take the int before this string.
            parcel$$1 .writeString(Operand$$PackageHelper.accessOperand$FG$type(booleanDataOperand$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    public BooleanDataOperand getParcel() {
        return booleanDataOperand;
    }

    public static BooleanDataOperand read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
        int identity = parcel$$1 .readInt();
        if (parcelContext$$1 .containsKey(identity)) {
            if (parcelContext$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BooleanDataOperand) parcelContext$$1 .get(identity));
            }
        } else {
            int nextInt = parcelContext$$1 .reserve();
            BooleanDataOperand booleanDataOperand = new BooleanDataOperand();
            parcelContext$$1 .put(nextInt, booleanDataOperand);
            // Only 1 maps back to true; any other int, such as 2, yields false.
            booleanDataOperand.isTrue = (parcel$$1 .readInt() == 1);
            Operand$$PackageHelper.accessOperand$FS$type(booleanDataOperand, parcel$$1 .readString());
            // The instance is registered under the parcel identity only after both fields are set.
            parcelContext$$1 .put(identity, booleanDataOperand);
            return booleanDataOperand;
        }
    }

}

/*
 * Sends a StringDataOperand through an Android Parcel as an int identity, followed on first
 * occurrence by its value string and the inherited type string. The type string is obtained with
 * Operand$$PackageHelper.accessOperand$FG$type and set back with accessOperand$FS$type.
 * writeToParcel and CREATOR start a fresh IdentityCollection, while the static write and read let
 * callers share one so that repeated operands are written once.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StringDataOperand$$Parcelable
    implements Parcelable, ParcelWrapper<StringDataOperand>
{

    private StringDataOperand stringDataOperand;
    public static final Parcelable.Creator<StringDataOperand$$Parcelable> CREATOR = new Parcelable.Creator<StringDataOperand$$Parcelable>() {


        public StringDataOperand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new StringDataOperand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public StringDataOperand$$Parcelable[] newArray(int size) {
            return new StringDataOperand$$Parcelable[(size)];
        }

    }
    ;

    public StringDataOperand$$Parcelable(StringDataOperand stringDataOperand$$2) {
        stringDataOperand = stringDataOperand$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(stringDataOperand, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(StringDataOperand stringDataOperand$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        int identity = parcelContext$$1 .getKey(stringDataOperand$$1);
        // A key other than -1 means this operand is already in the collection, so only the key is
        // written.
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = parcelContext$$1 .put(stringDataOperand$$1);
            parcel$$1 .writeInt(identity);
            // The value string comes before the type string, and either may be null, since
            // Parcel.writeString accepts null and readString returns it.
            parcel$$1 .writeString(stringDataOperand$$1 .string);
            parcel$$1 .writeString(Operand$$PackageHelper.accessOperand$FG$type(stringDataOperand$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    public StringDataOperand getParcel() {
        return stringDataOperand;
    }

    public static StringDataOperand read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
        int identity = parcel$$1 .readInt();
        if (parcelContext$$1 .containsKey(identity)) {
            if (parcelContext$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StringDataOperand) parcelContext$$1 .get(identity));
            }
        } else {
            // Reserving a key and storing the empty instance happen before any field is read;
            // registration under the parcel identity comes last.
            int nextInt = parcelContext$$1 .reserve();
            StringDataOperand stringDataOperand = new StringDataOperand();
            parcelContext$$1 .put(nextInt, stringDataOperand);
            stringDataOperand.string = parcel$$1 .readString();
            // The second string read is the type, matching the write order.
            Operand$$PackageHelper.accessOperand$FS$type(stringDataOperand, parcel$$1 .readString());
            parcelContext$$1 .put(identity, stringDataOperand);
            return stringDataOperand;
        }
    }

}

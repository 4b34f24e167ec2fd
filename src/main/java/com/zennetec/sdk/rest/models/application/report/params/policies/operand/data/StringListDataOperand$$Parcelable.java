/*
 * Writes and reads a StringListDataOperand through an Android Parcel. write puts a context key
 * first; an operand not yet seen gets its strings and then its type after that key, while one
 * already written in the same IdentityCollection is sent as its key alone. read follows the same
 * order and returns the existing instance for a key it already holds. writeToParcel and CREATOR
 * each start a fresh IdentityCollection, so instances are shared only within one call.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand$$PackageHelper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for StringListDataOperand: the strings (-1 for a null list, else the count
 * and each string), then the type, behind a context id.
 */
public class StringListDataOperand$$Parcelable
    implements Parcelable, ParcelWrapper<StringListDataOperand>
{

    private StringListDataOperand stringListDataOperand;

    public static final Parcelable.Creator<StringListDataOperand$$Parcelable> CREATOR = new Parcelable.Creator<StringListDataOperand$$Parcelable>() {

        public StringListDataOperand$$Parcelable createFromParcel(Parcel parcel) {
            return new StringListDataOperand$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StringListDataOperand$$Parcelable[] newArray(int size) {
            return new StringListDataOperand$$Parcelable[size];
        }
    };

    public StringListDataOperand$$Parcelable(StringListDataOperand stringListDataOperand) {
        this.stringListDataOperand = stringListDataOperand;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(stringListDataOperand, parcel, flags, new IdentityCollection());
    }

    public static void write(StringListDataOperand operand, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(operand);
        // getKey gives -1 when this operand has not been written in this context yet.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(operand));
            // A null list is written as count -1, which read turns back into null. An empty list
            // writes 0 and reads back as an empty list, so the two stay distinct.
            if (operand.strings == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(operand.strings.size());
                for (String string : operand.strings) {
                    parcel.writeString(string);
                }
            }
            // The type comes after the list here, and read takes it at the same point; reordering
            // either side would misread the stream.
            parcel.writeString(Operand$$PackageHelper.accessOperand$FG$type(operand));
        }
    }

    public int describeContents() {
        return 0;
    }

    public StringListDataOperand getParcel() {
        return stringListDataOperand;
    }

    public static StringListDataOperand read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StringListDataOperand) parcelContext.get(identity);
        }
        // The reserved key marks the operand as under construction while its fields are read; a
        // reference to it before it is finished hits the isReserved check above and throws.
        int reservation = parcelContext.reserve();
        StringListDataOperand operand = new StringListDataOperand();
        parcelContext.put(reservation, operand);
        int size = parcel.readInt();
        // Any negative count, such as the -1 written for a null list, leaves strings null.
        if (size >= 0) {
            ArrayList<String> strings = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                strings.add(parcel.readString());
            }
            operand.strings = strings;
        }
        Operand$$PackageHelper.accessOperand$FS$type(operand, parcel.readString());
        // Registered under the key from the stream, so later references to it in the same parcel
        // return this instance.
        parcelContext.put(identity, operand);
        return operand;
    }
}

/*
 * Converts a plain Statement, whose only field is its type string, to and from a Parcel. Each
 * write emits an identity id and, the first time an instance is seen in a given
 * IdentityCollection, the type string. Read reverses this and returns the earlier instance when an
 * id repeats. Statement's nested converters reach this class through Parcels.wrap when the runtime
 * class is Statement itself.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Statement$$Parcelable implements Parcelable, ParcelWrapper<Statement> {
    public static final Creator<Statement$$Parcelable> CREATOR = new Creator<Statement$$Parcelable>() {
        @Override
        public Statement$$Parcelable createFromParcel(Parcel parcel) {
            return new Statement$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Statement$$Parcelable[] newArray(int i) {
            return new Statement$$Parcelable[i];
        }
    };
    private Statement statement$$0;

    @Override
    public Statement getParcel() {
        return this.statement$$0;
    }

    public Statement$$Parcelable(Statement statement) {
        this.statement$$0 = statement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.statement$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A stored, unreserved id short-circuits to the earlier instance. A reserved one means an
     * unfinished read was referenced, and this throws.
     */
    public static Statement read(Parcel parcel, IdentityCollection parcelContext) {
        int readInt = parcel.readInt();
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (Statement) parcelContext.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserveId = parcelContext.reserve();
        // This always builds a base Statement. An AtomicStatement or CompoundStatement is restored
        // as itself only through its own wrapper.
        Statement statement = new Statement();
        parcelContext.put(reserveId, statement);
        statement.type = parcel.readString();
        parcelContext.put(readInt, statement);
        return statement;
    }

    public static void write(Statement statement, Parcel parcel, int i, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(statement);
        // This uses the same layout as the other wrappers with the branches swapped. A new
        // instance writes its fresh key and then the type, while a repeat writes only its existing
        // key.
        if (id == -1) {
            parcel.writeInt(parcelContext.put(statement));
            parcel.writeString(statement.type);
            return;
        }
        parcel.writeInt(id);
    }
}

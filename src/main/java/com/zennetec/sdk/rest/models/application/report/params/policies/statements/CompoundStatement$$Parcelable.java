/*
 * Converts a CompoundStatement to and from a Parcel, writing its logical type name, its
 * sub-statement list and its type string in that order. The static read and write share an
 * IdentityCollection, so an instance seen earlier in the same context is written as just its id.
 * Sub-statements go through Statement.StatementListParcelConverter, which prefixes each item with
 * its statement type name so the reader can choose a class loader. Because that converter uses
 * writeParcelable, each sub-statement starts its own IdentityCollection instead of sharing this
 * one.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class CompoundStatement$$Parcelable implements Parcelable, ParcelWrapper<CompoundStatement> {
    public static final Creator<CompoundStatement$$Parcelable> CREATOR = new Creator<CompoundStatement$$Parcelable>() {
        @Override
        public CompoundStatement$$Parcelable createFromParcel(Parcel parcel) {
            return new CompoundStatement$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CompoundStatement$$Parcelable[] newArray(int i) {
            return new CompoundStatement$$Parcelable[i];
        }
    };
    private CompoundStatement compoundStatement$$0;

    @Override
    public CompoundStatement getParcel() {
        return this.compoundStatement$$0;
    }

    public CompoundStatement$$Parcelable(CompoundStatement compoundStatement) {
        this.compoundStatement$$0 = compoundStatement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.compoundStatement$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known, unreserved id returns the stored instance. A reserved id means a loop back into an
     * object still being read, so this throws.
     */
    public static CompoundStatement read(Parcel parcel, IdentityCollection parcelContext) {
        int readInt = parcel.readInt();
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (CompoundStatement) parcelContext.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is registered under a reserved key before its fields are read, then under
        // the parcel's id at the end.
        int reserveId = parcelContext.reserve();
        CompoundStatement compoundStatement = new CompoundStatement();
        parcelContext.put(reserveId, compoundStatement);
        String readString = parcel.readString();
        // A null name gives a null logicalType. Any other string must match a LogicalType
        // constant, or valueOf throws.
        compoundStatement.logicalType = readString == null ? null : Enum.valueOf(CompoundStatement.LogicalType.class, readString);
        // The raw List cast lets the converter's list of Statement be assigned. Each element is
        // unwrapped from its own Parcelable.
        compoundStatement.subStatements = (List) new Statement.StatementListParcelConverter().fromParcel(parcel);
        compoundStatement.type = parcel.readString();
        parcelContext.put(readInt, compoundStatement);
        return compoundStatement;
    }

    public static void write(CompoundStatement compoundStatement, Parcel parcel, int i, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(compoundStatement);
        // An id other than -1 means this object was already written through this context, so only
        // the id is emitted.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // The order of the writes below must match the reads in read: logical type,
        // sub-statements, then type.
        parcel.writeInt(parcelContext.put(compoundStatement));
        CompoundStatement.LogicalType logicalType = compoundStatement.logicalType;
        parcel.writeString(logicalType == null ? null : logicalType.name());
        new Statement.StatementListParcelConverter().toParcel(compoundStatement.subStatements, parcel);
        parcel.writeString(compoundStatement.type);
    }
}

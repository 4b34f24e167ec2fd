package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import android.os.Parcel;
import android.os.Parcelable;

import parceler.ParcelContext;
import org.parceler.ParcelWrapper;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class CompoundStatement$$Parcelable implements Parcelable, ParcelWrapper<CompoundStatement> {
    public static final Creator<CompoundStatement$$Parcelable> CREATOR = new Creator<CompoundStatement$$Parcelable>() {
        @Override
        public CompoundStatement$$Parcelable createFromParcel(Parcel parcel) {
            return new CompoundStatement$$Parcelable(read(parcel, new ParcelContext()));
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
        write(this.compoundStatement$$0, parcel, i, new ParcelContext());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout: identity int, logical type name or null, the sub-statement list, then type.
     * The write method must match this order field by field.
     */
    public static CompoundStatement read(Parcel parcel, ParcelContext parcelContext) {
        int readInt = parcel.readInt();
        // A completed id returns the shared instance. An id still in progress would mean a cycle,
        // which cannot be resolved here, so it throws.
        if (parcelContext.contains(readInt)) {
            if (!parcelContext.isInProgress(readInt)) {
                return (CompoundStatement) parcelContext.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserveId = parcelContext.reserveId();
        CompoundStatement compoundStatement = new CompoundStatement();
        // The instance is reserved before the sub-statements are read, so a sub-statement that
        // points back to this instance is detected.
        parcelContext.putInstance(reserveId, compoundStatement);
        String readString = parcel.readString();
        compoundStatement.logicalType = readString == null ? null : Enum.valueOf(CompoundStatement.LogicalType.class, readString);
        // Each item in the list carries its own type tag, so mixed Atomic and Compound entries
        // come back as their own classes.
        compoundStatement.subStatements = (List) new Statement.StatementListParcelConverter().fromParcel(parcel);
        compoundStatement.type = parcel.readString();
        parcelContext.putInstance(readInt, compoundStatement);
        return compoundStatement;
    }

    /**
     * A repeated instance is written as its id alone. The first occurrence gets a new id followed
     * by its fields.
     */
    public static void write(CompoundStatement compoundStatement, Parcel parcel, int i, ParcelContext parcelContext) {
        int id = parcelContext.getId(compoundStatement);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelContext.addId(compoundStatement));
        CompoundStatement.LogicalType logicalType = compoundStatement.logicalType;
        parcel.writeString(logicalType == null ? null : logicalType.name());
        new Statement.StatementListParcelConverter().toParcel(compoundStatement.subStatements, parcel);
        parcel.writeString(compoundStatement.type);
    }
}

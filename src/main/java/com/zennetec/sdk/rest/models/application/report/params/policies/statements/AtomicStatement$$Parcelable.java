/*
 * Converts an AtomicStatement to and from an Android Parcel using Parceler's IdentityCollection,
 * so an instance written twice in one parcel comes back as one shared object. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the public static write and read,
 * which can also be called with a context already in use. Fields go out as source operand,
 * operation name, destination operand, then type, and read must consume them in exactly that
 * order.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class AtomicStatement$$Parcelable implements Parcelable, ParcelWrapper<AtomicStatement> {
    public static final Creator<AtomicStatement$$Parcelable> CREATOR = new Creator<AtomicStatement$$Parcelable>() {
        @Override
        public AtomicStatement$$Parcelable createFromParcel(Parcel parcel) {
            return new AtomicStatement$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AtomicStatement$$Parcelable[] newArray(int i) {
            return new AtomicStatement$$Parcelable[i];
        }
    };
    private AtomicStatement atomicStatement$$0;

    @Override
    public AtomicStatement getParcel() {
        return this.atomicStatement$$0;
    }

    public AtomicStatement$$Parcelable(AtomicStatement atomicStatement) {
        this.atomicStatement$$0 = atomicStatement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.atomicStatement$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The leading int is an identity id. If the context already stores it and it is not reserved,
     * the earlier instance is returned without reading anything more. If it is still reserved, the
     * parcel points back at an object whose read has not finished, and this throws.
     */
    public static AtomicStatement read(Parcel parcel, IdentityCollection parcelContext) {
        int readInt = parcel.readInt();
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (AtomicStatement) parcelContext.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The empty instance is stored under a reserved key before any field is read, and is
        // stored again under the parcel's id once every field is set.
        int reserveId = parcelContext.reserve();
        AtomicStatement atomicStatement = new AtomicStatement();
        parcelContext.put(reserveId, atomicStatement);
        atomicStatement.sourceOperand = ElementOperand$$Parcelable.read(parcel, parcelContext);
        String readString = parcel.readString();
        // The operation travels as its constant name. A null operation is written as a null string
        // and read back as null. A name that is not an Operation constant makes valueOf throw
        // IllegalArgumentException.
        atomicStatement.operation = readString == null ? null : Enum.valueOf(AtomicStatement.Operation.class, readString);
        // Delegates to Operand.OperandParcelConverter, whose fromParcel must consume exactly what
        // its toParcel wrote in write.
        atomicStatement.destinationOperand = new Operand.OperandParcelConverter().fromParcel(parcel);
        atomicStatement.type = parcel.readString();
        parcelContext.put(readInt, atomicStatement);
        return atomicStatement;
    }

    public static void write(AtomicStatement atomicStatement, Parcel parcel, int i, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(atomicStatement);
        // getKey returns -1 for an object not yet in this context. Any other value means the
        // object was already written, so only its id goes out, and read resolves that id to the
        // same instance.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns the key that read will see as the leading int. The field writes below must
        // keep the same order as the reads in read.
        parcel.writeInt(parcelContext.put(atomicStatement));
        ElementOperand$$Parcelable.write(atomicStatement.sourceOperand, parcel, i, parcelContext);
        AtomicStatement.Operation operation = atomicStatement.operation;
        parcel.writeString(operation == null ? null : operation.name());
        new Operand.OperandParcelConverter().toParcel(atomicStatement.destinationOperand, parcel);
        parcel.writeString(atomicStatement.type);
    }
}

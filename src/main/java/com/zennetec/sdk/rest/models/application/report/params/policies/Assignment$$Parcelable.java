/*
 * Wraps an Assignment so it can travel in an Android Parcel, writing and reading its three fields
 * in a fixed order. The static write emits an identity key and then the fields. If the same
 * instance was already written through the same IdentityCollection, it emits only the key. Read
 * mirrors this and hands back the already-built instance for a repeated key. Other wrappers call
 * these static methods with their own shared context, while writeToParcel and CREATOR each start a
 * fresh one.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Assignment$$Parcelable implements Parcelable, ParcelWrapper<Assignment> {

    public static final Parcelable.Creator<Assignment$$Parcelable> CREATOR = new Creator<Assignment$$Parcelable>() {
        @Override
        public Assignment$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A new IdentityCollection per top-level read means repeated keys are resolved only
            // within this one parcel payload.
            return new Assignment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Assignment$$Parcelable[] newArray(int size) {
            return new Assignment$$Parcelable[size];
        }
    };

    private Assignment assignment;

    public Assignment$$Parcelable(Assignment assignment) {
        this.assignment = assignment;
    }

    @Override
    public Assignment getParcel() {
        return assignment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Assignment read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int stackIndex = parcel.readInt();
        // A known key means this instance was already read. If its slot is still reserved, the
        // object is only partly built, so returning it would hand out a half-filled instance.
        if (parcelContext.containsKey(stackIndex)) {
            if (parcelContext.isReserved(stackIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Assignment) parcelContext.get(stackIndex);
        }
        // The slot is reserved and filled with the empty object before any field is read, so a
        // nested reference back to it resolves instead of recursing.
        int adler = parcelContext.reserve();
        Assignment assignment = new Assignment();
        parcelContext.put(adler, assignment);
        // Fields are read in the exact order write emits them: trigger flag, property name, value
        // flag. Changing either side alone shifts every later read. Booleans travel as 1 or 0.
        assignment.triggerValue = parcel.readInt() == 1;
        String str = parcel.readString();
        // A null string restores a null property. A name that is not a PropertyType constant makes
        // Enum.valueOf throw IllegalArgumentException.
        assignment.propertyType = str == null ? null : Enum.valueOf(Assignment.PropertyType.class, str);
        assignment.propertyValue = parcel.readInt() == 1;
        parcelContext.put(stackIndex, assignment);
        return assignment;
    }

    public static void write(Assignment input, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(input);
        // A result of -1 means this instance has not yet been written in this context.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(input));
            parcel.writeInt(input.triggerValue ? 1 : 0);
            Assignment.PropertyType type = input.propertyType;
            parcel.writeString(type == null ? null : type.name());
            parcel.writeInt(input.propertyValue ? 1 : 0);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(assignment, parcel, flags, new IdentityCollection());
    }
}

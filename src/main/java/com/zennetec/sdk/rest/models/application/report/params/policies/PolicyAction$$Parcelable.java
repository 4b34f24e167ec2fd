/*
 * Moves a PolicyAction through an Android Parcel as an identity key, a length-prefixed list of
 * Assignment entries, and the field id, in that order. The list entries are written and read by
 * Assignment$$Parcelable with the same IdentityCollection. An Assignment instance that appears
 * more than once is therefore emitted once and comes back as one shared object.
 * PolicyModel$$Parcelable calls the static read and write here for each of its actions.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PolicyAction$$Parcelable implements Parcelable, ParcelWrapper<PolicyAction> {

    public static final Parcelable.Creator<PolicyAction$$Parcelable> CREATOR = new Creator<PolicyAction$$Parcelable>() {
        @Override
        public PolicyAction$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PolicyAction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PolicyAction$$Parcelable[] newArray(int size) {
            return new PolicyAction$$Parcelable[size];
        }
    };

    private PolicyAction policyAction;

    public PolicyAction$$Parcelable(PolicyAction policyAction) {
        this.policyAction = policyAction;
    }

    @Override
    public PolicyAction getParcel() {
        return policyAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static PolicyAction read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int stackIndex = parcel.readInt();
        // A repeated key returns the instance already rebuilt earlier in this parcel. A
        // still-reserved key means that instance is still being built and cannot be handed out.
        if (parcelContext.containsKey(stackIndex)) {
            if (parcelContext.isReserved(stackIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PolicyAction) parcelContext.get(stackIndex);
        }
        int adler = parcelContext.reserve();
        PolicyAction policyAction = new PolicyAction();
        parcelContext.put(adler, policyAction);
        // The size prefix encodes null as -1. For example, -1 gives a null list and skips the
        // loop, 0 gives an empty list, and 2 reads exactly two Assignment records.
        int size = parcel.readInt();
        ArrayList<Assignment> list = size < 0 ? null : new ArrayList<Assignment>(size);
        for (int i = 0; i < size; i++) {
            // Each element consumes its own key and fields from the parcel, so elements must be
            // read in the same order they were written.
            list.add(i, Assignment$$Parcelable.read(parcel, parcelContext));
        }
        policyAction.assignments = list;
        policyAction.fieldId = parcel.readString();
        // Registering under the key from the parcel clears the reservation, so later references to
        // this key get the finished object.
        parcelContext.put(stackIndex, policyAction);
        return policyAction;
    }

    public static void write(PolicyAction input, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(input));
            List<Assignment> list = input.assignments;
            // Writing -1 instead of a size lets read tell a null list apart from an empty one.
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                for (Assignment assignment : input.assignments) {
                    Assignment$$Parcelable.write(assignment, parcel, flags, parcelContext);
                }
            }
            // The field id comes after the list to match the read order. A null id is carried
            // through writeString and readString as null.
            parcel.writeString(input.fieldId);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(policyAction, parcel, flags, new IdentityCollection());
    }
}

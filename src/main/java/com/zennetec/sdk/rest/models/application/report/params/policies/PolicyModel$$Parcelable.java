/*
 * Carries a PolicyModel through an Android Parcel as an identity key, its Statement, and then a
 * length-prefixed list of PolicyAction records. The Statement goes through
 * Statement.StatementParcelConverter, which receives no IdentityCollection. The actions go to
 * PolicyAction$$Parcelable with the shared context, so repeated action or assignment instances
 * under this model are written once and rebuilt as one object. Writing starts at writeToParcel and
 * reading at CREATOR, each with a new context.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PolicyModel$$Parcelable implements Parcelable, ParcelWrapper<PolicyModel> {

    public static final Parcelable.Creator<PolicyModel$$Parcelable> CREATOR = new Creator<PolicyModel$$Parcelable>() {
        @Override
        public PolicyModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PolicyModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PolicyModel$$Parcelable[] newArray(int size) {
            return new PolicyModel$$Parcelable[size];
        }
    };

    private PolicyModel policyModel;

    public PolicyModel$$Parcelable(PolicyModel policyModel) {
        this.policyModel = policyModel;
    }

    @Override
    public PolicyModel getParcel() {
        return policyModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static PolicyModel read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int stackIndex = parcel.readInt();
        if (parcelContext.containsKey(stackIndex)) {
            // A reserved key means the model is referenced from inside its own partly built
            // contents, which cannot be resolved.
            if (parcelContext.isReserved(stackIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PolicyModel) parcelContext.get(stackIndex);
        }
        // Reserving a slot and storing the bare model first lets nested records that refer to it
        // find an object rather than recursing.
        int adler = parcelContext.reserve();
        PolicyModel policyModel = new PolicyModel();
        parcelContext.put(adler, policyModel);
        // The statement is read before the action count because write emits it first. Reordering
        // either method corrupts everything read after it.
        policyModel.statement = new Statement.StatementParcelConverter().fromParcel(parcel);
        int size = parcel.readInt();
        // A negative size, which write uses for a null list, restores null instead of an empty
        // list.
        ArrayList<PolicyAction> list = size < 0 ? null : new ArrayList<PolicyAction>(size);
        for (int i = 0; i < size; i++) {
            list.add(i, PolicyAction$$Parcelable.read(parcel, parcelContext));
        }
        policyModel.policyActions = list;
        // Replaces the reservation with the finished model under the key read at the start.
        parcelContext.put(stackIndex, policyModel);
        return policyModel;
    }

    public static void write(PolicyModel input, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(input));
            // A fresh converter writes directly into the same parcel, so the amount it writes must
            // match exactly what fromParcel consumes on the way back.
            new Statement.StatementParcelConverter().toParcel(input.statement, parcel);
            List<PolicyAction> list = input.policyActions;
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                // Every action shares parcelContext, so one PolicyAction placed twice in the list
                // is written in full once and as a bare key the second time.
                for (PolicyAction policyAction : input.policyActions) {
                    PolicyAction$$Parcelable.write(policyAction, parcel, flags, parcelContext);
                }
            }
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(policyModel, parcel, flags, new IdentityCollection());
    }
}

/*
 * Moves a Remove through an Android Parcel. write emits an int identity, then attachmentIdFieldId,
 * then the action through ActionModel$$Parcelable using the same IdentityCollection, and read
 * consumes them in that order into a new Remove. An object met twice in one parcel is written only
 * as its id and read back as the same instance.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Remove$$Parcelable implements Parcelable, ParcelWrapper<Remove> {

    private Remove remove$$0;

    public static final Parcelable.Creator<Remove$$Parcelable> CREATOR = new Parcelable.Creator<Remove$$Parcelable>() {
        @Override
        public Remove$$Parcelable createFromParcel(Parcel parcel) {
            return new Remove$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Remove$$Parcelable[] newArray(int size) {
            return new Remove$$Parcelable[size];
        }

    };

    public Remove$$Parcelable(Remove remove$$0) {
        this.remove$$0 = remove$$0;
    }

    @Override
    public Remove getParcel() {
        return remove$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(remove$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An existing key means this Remove was already written in this parcel, so only its id goes
     * out.
     */
    public static void write(Remove remove$$1, Parcel parcel$$1, int flags$$0, IdentityCollection context$$0) {
        int identity$$0 = context$$0.getKey(remove$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(context$$0.put(remove$$1));
            parcel$$1.writeString(remove$$1.attachmentIdFieldId);
            // The shared context lets ActionModel$$Parcelable reuse ids across the nested graph,
            // and read must call its read at this same position.
            ActionModel$$Parcelable.write(remove$$1.action, parcel$$1, flags$$0, context$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Remove read(Parcel parcel$$2, IdentityCollection context$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (context$$1.containsKey(identity$$1)) {
            // A reserved id means this Remove is still being filled, so a reference back to it
            // cannot be resolved and reading stops.
            if (context$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Remove) context$$1.get(identity$$1);
        }
        // Registered before the nested action is read, so any reference back to this Remove inside
        // it resolves to this object.
        int id$$0 = context$$1.reserve();
        Remove remove$$2 = new Remove();
        context$$1.put(id$$0, remove$$2);
        remove$$2.attachmentIdFieldId = parcel$$2.readString();
        remove$$2.action = ActionModel$$Parcelable.read(parcel$$2, context$$1);
        context$$1.put(identity$$1, remove$$2);
        return remove$$2;
    }
}

/*
 * Writes a FieldChange, the title and description pair of a field-changes activity, into a Parcel
 * and rebuilds it. A record is an identity int followed by the description and then the title; an
 * instance already written in the same IdentityCollection pass is sent as the int alone. The
 * enclosing FieldChangesActivityModel wrapper calls the static read and write with its own
 * collection, while writeToParcel and CREATOR start a fresh one for a standalone parcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FieldChangesActivityModel$FieldChange$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange>
{

    private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange fieldChange;

    public FieldChangesActivityModel$FieldChange$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange fieldChange) {
        this.fieldChange = fieldChange;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(fieldChange, parcel, flags, new IdentityCollection());
    }

    public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // An identity already in the collection returns the cached change. A reserved slot means
        // construction is still under way, and the loop check throws.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange) identityMap .get(identity);
        }
        // The empty change is registered before its strings are read, matching the
        // reserve-then-fill order the other readers use.
        int reservedIdentity = identityMap .reserve();
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange fieldChange = new com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange();
        identityMap .put(reservedIdentity, fieldChange);
        // Description comes before title, matching write. Swapping the order on only one side
        // would exchange the two strings on read.
        fieldChange .description = parcel .readString();
        fieldChange .title = parcel .readString();
        identityMap .put(identity, fieldChange);
        return fieldChange;
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange fieldChange, Parcel parcel, int flags, IdentityCollection identityMap) {
        // For example, when a list holds one change twice, the first occurrence gets a new
        // identity plus both strings and the second gets just that identity.
        int identity = identityMap .getKey(fieldChange);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(fieldChange));
            parcel .writeString(fieldChange .description);
            parcel .writeString(fieldChange .title);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange getParcel() {
        return fieldChange;
    }

    /**
     * Android's Parcel looks up this field to rebuild the wrapper, and its read starts with an
     * empty collection.
     */
    public static final Parcelable.Creator<FieldChangesActivityModel$FieldChange$$Parcelable> CREATOR = new Creator<FieldChangesActivityModel$FieldChange$$Parcelable>() {


        public FieldChangesActivityModel$FieldChange$$Parcelable createFromParcel(Parcel parcel) {
            return new FieldChangesActivityModel$FieldChange$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FieldChangesActivityModel$FieldChange$$Parcelable[] newArray(int size) {
            return new FieldChangesActivityModel$FieldChange$$Parcelable[size];
        }

    }
    ;

}

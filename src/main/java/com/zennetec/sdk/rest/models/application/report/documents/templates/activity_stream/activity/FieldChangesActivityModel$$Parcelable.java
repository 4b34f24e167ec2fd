/*
 * Writes a FieldChangesActivityModel into a Parcel and rebuilds it. Its list of field changes
 * comes first, followed by the inherited base fields in a fixed order. The list is sent as a
 * count, -1 for null, followed by each FieldChange through
 * FieldChangesActivityModel$FieldChange$$Parcelable with the same IdentityCollection, so the
 * entries share the identity scheme of the enclosing object. Each object is preceded by an
 * identity int; one already seen in the pass is sent as that int alone and read back as the cached
 * instance. writeToParcel and CREATOR each open a fresh collection, so that sharing spans one
 * top-level call.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FieldChangesActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel>
{

    private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel fieldChangesActivityModel;

    public FieldChangesActivityModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel fieldChangesActivityModel) {
        this.fieldChangesActivityModel = fieldChangesActivityModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(fieldChangesActivityModel, parcel, flags, new IdentityCollection());
    }

    public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A repeated identity yields the cached object. A slot still reserved means the object is
        // mid-construction, and reading on would loop.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel) identityMap .get(identity);
        }
        // The empty object is registered before the list and fields are read, so any reference
        // back to it during the read resolves to this same instance.
        int reservedIdentity = identityMap .reserve();
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel fieldChangesActivityModel = new com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel();
        identityMap .put(reservedIdentity, fieldChangesActivityModel);
        // A negative count reads as a null list and 0 as an empty one. For example, a count of 2
        // reads two FieldChange records, each starting with its own identity int.
        int size = parcel .readInt();
        java.util.List fieldChanges;
        if (size < 0) {
            fieldChanges = null;
        } else {
            // The list is sized from the count, so adding the entries needs no regrowth.
            fieldChanges = new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange>(size);
            for (int i = 0; i < size; i++) {
                // If the same FieldChange instance sat twice in the written list, its second entry
                // is only an identity int and reads back as that same instance, not a copy.
                fieldChanges .add(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel$FieldChange$$Parcelable.read(parcel, identityMap));
            }
        }
        fieldChangesActivityModel .fieldChanges = fieldChanges;
        // The base fields follow the list, and their order here must match write's exactly, or
        // every later value lands in the wrong field.
        fieldChangesActivityModel .date = parcel .readLong();
        fieldChangesActivityModel .color = parcel .readString();
        // 1 reads as true; 0 and any other int read as false.
        fieldChangesActivityModel .isModifiedOffline = parcel .readInt() == 1;
        fieldChangesActivityModel .title = parcel .readString();
        fieldChangesActivityModel .type = parcel .readString();
        fieldChangesActivityModel .participant = ParticipantModel$$Parcelable.read(parcel, identityMap);
        fieldChangesActivityModel .collabChatMessagePost = (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel) parcel .readParcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel$$Parcelable.class.getClassLoader());
        // The object is also put under the identity read from the parcel, since that is the key
        // later references carry.
        identityMap .put(identity, fieldChangesActivityModel);
        return fieldChangesActivityModel;
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel fieldChangesActivityModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(fieldChangesActivityModel);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(fieldChangesActivityModel));
            // -1 marks a null list, which read turns back into null. An empty list writes 0.
            if (fieldChangesActivityModel .fieldChanges == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(fieldChangesActivityModel .fieldChanges .size());
                java.util.Iterator iterator = fieldChangesActivityModel .fieldChanges .iterator();
                for (; iterator .hasNext();) {
                    com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange fieldChange = (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange) iterator .next();
                    // Each change shares identityMap, so a repeat within this list or elsewhere in
                    // the same pass collapses to its identity int.
                    com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel$FieldChange$$Parcelable.write(fieldChange, parcel, flags, identityMap);
                }
            }
            parcel .writeLong(fieldChangesActivityModel .date);
            parcel .writeString(fieldChangesActivityModel .color);
            parcel .writeInt(fieldChangesActivityModel .isModifiedOffline ? 1 : 0);
            parcel .writeString(fieldChangesActivityModel .title);
            parcel .writeString(fieldChangesActivityModel .type);
            // The participant is nested with the same collection, so a shared participant is
            // written once per pass.
            ParticipantModel$$Parcelable.write(fieldChangesActivityModel .participant, parcel, flags, identityMap);
            parcel .writeParcelable(fieldChangesActivityModel .collabChatMessagePost, flags);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel getParcel() {
        return fieldChangesActivityModel;
    }

    public static final Parcelable.Creator<FieldChangesActivityModel$$Parcelable> CREATOR = new Creator<FieldChangesActivityModel$$Parcelable>() {


        public FieldChangesActivityModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FieldChangesActivityModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FieldChangesActivityModel$$Parcelable[] newArray(int size) {
            return new FieldChangesActivityModel$$Parcelable[size];
        }

    }
    ;

}

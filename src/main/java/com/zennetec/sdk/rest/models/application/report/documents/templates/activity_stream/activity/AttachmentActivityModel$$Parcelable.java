/*
 * Writes an AttachmentActivityModel into a Parcel field by field and rebuilds it in the same
 * order, covering its own file fields and the inherited base fields. Each object is preceded by an
 * identity int from an IdentityCollection shared through the pass, so an instance met again is
 * sent as that int alone and read back as the same object. The participant is nested through
 * ParticipantModel$$Parcelable with the same collection. The url and the chat post go through the
 * Parcel's own Parcelable handling. Fields are reached directly, so this class has to stay in the
 * model's package.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class AttachmentActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel>
{

    private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachmentActivityModel;

    public AttachmentActivityModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachmentActivityModel) {
        this.attachmentActivityModel = attachmentActivityModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(attachmentActivityModel, parcel, flags, new IdentityCollection());
    }

    public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity returns the instance already built in this pass. A slot that is still
        // reserved means its object is mid-construction, and the loop check refuses it.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel) identityMap .get(identity);
        }
        // A slot is reserved and filled with the empty object before any field is read, so a
        // nested reference back to this attachment resolves to it instead of building a second
        // copy.
        int reservedIdentity = identityMap .reserve();
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachmentActivityModel = new com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel();
        identityMap .put(reservedIdentity, attachmentActivityModel);
        // Fields are read in exactly the order write emits them. Inserting or moving a field on
        // only one side shifts every later read onto the wrong bytes.
        attachmentActivityModel .fileName = parcel .readString();
        attachmentActivityModel .fileSize = parcel .readInt();
        attachmentActivityModel .contentType = parcel .readString();
        // readParcelable needs a class loader to find the value's CREATOR, and this class's loader
        // is handed in for that.
        attachmentActivityModel .url = ((com.zennetec.sdk.rest.models.general.UrlModel) parcel .readParcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel$$Parcelable.class.getClassLoader()));
        attachmentActivityModel .date = parcel .readLong();
        attachmentActivityModel .color = parcel .readString();
        // The flag travels as an int: 1 reads as true, and any other value, 0 included, reads as
        // false.
        attachmentActivityModel .isModifiedOffline = parcel .readInt() == 1;
        attachmentActivityModel .title = parcel .readString();
        attachmentActivityModel .type = parcel .readString();
        // The same identityMap is passed on, so a participant already met in this pass comes back
        // as the same instance.
        attachmentActivityModel .participant = ParticipantModel$$Parcelable.read(parcel, identityMap);
        attachmentActivityModel .collabChatMessagePost = (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel) parcel .readParcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel$$Parcelable.class.getClassLoader());
        // The object is also put under the identity read from the parcel, since that is the key
        // later references in this pass carry.
        identityMap .put(identity, attachmentActivityModel);
        return attachmentActivityModel;
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachmentActivityModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object has not yet been written in this pass. Otherwise only the identity
        // is sent and the body is skipped, for example at the second occurrence of one attachment
        // in a single write.
        int identity = identityMap .getKey(attachmentActivityModel);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the identity that read will see first, and it goes out before any field.
            parcel .writeInt(identityMap .put(attachmentActivityModel));
            parcel .writeString(attachmentActivityModel .fileName);
            parcel .writeInt(attachmentActivityModel .fileSize);
            parcel .writeString(attachmentActivityModel .contentType);
            parcel .writeParcelable(attachmentActivityModel .url, flags);
            parcel .writeLong(attachmentActivityModel .date);
            parcel .writeString(attachmentActivityModel .color);
            parcel .writeInt(attachmentActivityModel .isModifiedOffline ? 1 : 0);
            parcel .writeString(attachmentActivityModel .title);
            parcel .writeString(attachmentActivityModel .type);
            ParticipantModel$$Parcelable.write(attachmentActivityModel .participant, parcel, flags, identityMap);
            parcel .writeParcelable(attachmentActivityModel .collabChatMessagePost, flags);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel getParcel() {
        return attachmentActivityModel;
    }

    public static final Parcelable.Creator<AttachmentActivityModel$$Parcelable> CREATOR = new Creator<AttachmentActivityModel$$Parcelable>() {


        public AttachmentActivityModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AttachmentActivityModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AttachmentActivityModel$$Parcelable[] newArray(int size) {
            return new AttachmentActivityModel$$Parcelable[size];
        }

    }
    ;

}

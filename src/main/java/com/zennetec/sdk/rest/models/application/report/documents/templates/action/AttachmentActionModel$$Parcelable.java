/*
 * Turns an `AttachmentActionModel` into a `Parcel` and back. It writes the attachment first, then
 * the base action fields in the same order as `BaseActionModel$$Parcelable`. `read` must consume
 * the values in exactly the order `write` produced them, because a `Parcel` carries no field
 * names. Both methods share one `IdentityCollection` with the nested `Attachment$$Parcelable`
 * calls, so an object referenced twice is written once and then referenced by its id.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Attachment$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AttachmentActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<AttachmentActionModel>
{

    private AttachmentActionModel attachmentActionModel$$0;

    public AttachmentActionModel$$Parcelable(AttachmentActionModel attachmentActionModel$$2) {
        attachmentActionModel$$0 = attachmentActionModel$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(attachmentActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AttachmentActionModel attachmentActionModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A value other than -1 means this instance was already written in this pass, so only its
        // id goes out.
        int identity = identityMap$$0.getKey(attachmentActionModel$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap$$0.put(attachmentActionModel$$1));
            {
                // Passing the same identity map lets a shared `Attachment` instance be written
                // once and then referenced by id.
                Attachment$$Parcelable.write(attachmentActionModel$$1.attachment, parcel$$1, flags, identityMap$$0);
            }
            // Booleans travel as 1 or 0 and are read back with `== 1`.
            parcel$$1 .writeInt(attachmentActionModel$$1.refreshParameterScreenAfterAction ? 1 : 0);
            parcel$$1 .writeParcelable(attachmentActionModel$$1.buttonContext, flags);
            parcel$$1 .writeString(attachmentActionModel$$1.name);
            // -1 marks a null list, so it can be told apart from an empty one, which writes 0. A
            // list of three scripts writes 3 and then three parcelables.
            if (attachmentActionModel$$1.offlineScripts == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(attachmentActionModel$$1.offlineScripts.size());
                for (OfflineScript offlineScript$$1 : attachmentActionModel$$1.offlineScripts) {
                    parcel$$1 .writeParcelable(offlineScript$$1, flags);
                }
            }
            parcel$$1 .writeParcelable(attachmentActionModel$$1.appScopeInfo, flags);
            parcel$$1 .writeInt(attachmentActionModel$$1.isAvailableOffline ? 1 : 0);
            parcel$$1 .writeString(attachmentActionModel$$1.id);
            // The enum goes out as its `name()` string. Null is written as a null string and read
            // back as null.
            parcel$$1 .writeString(attachmentActionModel$$1.type == null ? null : attachmentActionModel$$1.type.name());
            parcel$$1 .writeString(attachmentActionModel$$1.hiddenAttachmentSources);
        }
    }

    public static AttachmentActionModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int serializableId = parcel$$2.readInt();
        boolean isReference = identityMap$$1 .containsKey(serializableId);
        if (isReference) {
            if (identityMap$$1 .isReserved(serializableId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AttachmentActionModel) identityMap$$1 .get(serializableId);
        } else {
            String id;
            // A placeholder id is reserved, and the new instance is registered under it before any
            // nested field is read. Nested reads can therefore tell that this object is still
            // under construction.
            int serializableId$$0 = identityMap$$1 .reserve();
            AttachmentActionModel attachmentActionModel$$3 = new AttachmentActionModel();
            identityMap$$1 .put(serializableId$$0, attachmentActionModel$$3);
            attachmentActionModel$$3.attachment = Attachment$$Parcelable.read(parcel$$2, identityMap$$1);
            // Any stored value other than 1 reads as false.
            attachmentActionModel$$3.refreshParameterScreenAfterAction = parcel$$2.readInt() == 1;
            // Nested parcelables are resolved with this wrapper class's class loader.
            attachmentActionModel$$3.buttonContext = (ButtonContext) parcel$$2.readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader());
            attachmentActionModel$$3.name = parcel$$2.readString();
            // A negative count means the list was null when written.
            int count$$2 = parcel$$2.readInt();
            List<OfflineScript> list$$1;
            if (count$$2 < 0) {
                list$$1 = null;
            } else {
                // The list is presized to the stored count, and exactly that many parcelables are
                // read into it.
                list$$1 = new ArrayList<OfflineScript>(count$$2);
                for (int index$$2 = 0; index$$2 < count$$2; index$$2++) {
                    list$$1 .add((OfflineScript) parcel$$2.readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader()));
                }
            }
            attachmentActionModel$$3.offlineScripts = list$$1;
            attachmentActionModel$$3.appScopeInfo = (AppScopeInfo) parcel$$2.readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader());
            attachmentActionModel$$3.isAvailableOffline = parcel$$2.readInt() == 1;
            attachmentActionModel$$3.id = parcel$$2.readString();
            // The local named `id` holds the enum name string here, not the action id.
            id = parcel$$2.readString();
            // `Enum.valueOf` throws `IllegalArgumentException` if the stored name no longer
            // matches any `ActionType` constant.
            attachmentActionModel$$3.type = id != null ? Enum.valueOf(ActionType.class, id) : null;
            attachmentActionModel$$3.hiddenAttachmentSources = parcel$$2.readString();
            // Once every field is filled, the instance is stored under the id read at the start,
            // so later back-references to that id return it.
            identityMap$$1 .put(serializableId, attachmentActionModel$$3);
            return attachmentActionModel$$3;
        }
    }

    public AttachmentActionModel getParcel() {
        return attachmentActionModel$$0;
    }

    /**
     * Android calls `createFromParcel` to rebuild the wrapper; `getParcel` then yields the model.
     */
    public static final Parcelable.Creator<AttachmentActionModel$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentActionModel$$Parcelable>() {


            public AttachmentActionModel$$Parcelable createFromParcel(Parcel parcel$$3) {
                return new AttachmentActionModel$$Parcelable(AttachmentActionModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
            }

            public AttachmentActionModel$$Parcelable[] newArray(int size) {
                return new AttachmentActionModel$$Parcelable[size] ;
            }

    }
    ;

}

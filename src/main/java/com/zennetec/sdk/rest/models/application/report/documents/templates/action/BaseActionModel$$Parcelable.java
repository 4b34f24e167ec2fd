/*
 * Turns a `BaseActionModel` into a `Parcel` and back, one field at a time. The order is: refresh
 * flag, button context, name, offline scripts, app scope info, available-offline flag, id, type
 * name, then hidden attachment sources. `read` reproduces that sequence exactly. Reordering a line
 * in one method without the other shifts every later value. `isUnsupportedOffline` is not written,
 * so a rebuilt model always has it false, whatever the original held. An `IdentityCollection`
 * shared across the write or read pass makes an instance that appears twice go out once and later
 * appear only as its id.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<BaseActionModel>
{

    private BaseActionModel baseActionModel$$0;

    public BaseActionModel$$Parcelable(BaseActionModel baseActionModel$$2) {
        baseActionModel$$0 = baseActionModel$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(baseActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BaseActionModel baseActionModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the instance is new to this pass, and any other value is the id it already has.
        int identity = identityMap$$0.getKey(baseActionModel$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            // The new id is written before the fields so `read` can register the instance under
            // it.
            parcel$$1 .writeInt(identityMap$$0.put(baseActionModel$$1));
            // Encoded as 1 for true and 0 for false.
            parcel$$1 .writeInt(baseActionModel$$1.refreshParameterScreenAfterAction ? 1 : 0);
            parcel$$1 .writeParcelable(baseActionModel$$1.buttonContext, flags);
            parcel$$1 .writeString(baseActionModel$$1.name);
            // -1 stands for a null list and 0 for an empty one, so both survive the round trip.
            // Two scripts write 2 followed by two parcelables.
            if (baseActionModel$$1.offlineScripts == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(baseActionModel$$1.offlineScripts.size());
                for (OfflineScript offlineScript$$1 : baseActionModel$$1.offlineScripts) {
                    parcel$$1 .writeParcelable(offlineScript$$1, flags);
                }
            }
            parcel$$1 .writeParcelable(baseActionModel$$1.appScopeInfo, flags);
            parcel$$1 .writeInt(baseActionModel$$1.isAvailableOffline ? 1 : 0);
            parcel$$1 .writeString(baseActionModel$$1.id);
            // The enum is stored by `name()`; a null type stays null.
            parcel$$1 .writeString(baseActionModel$$1.type == null ? null : baseActionModel$$1.type.name());
            parcel$$1 .writeString(baseActionModel$$1.hiddenAttachmentSources);
        }
    }

    public static BaseActionModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int serializableId = parcel$$2.readInt();
        boolean isReference = identityMap$$1 .containsKey(serializableId);
        if (isReference) {
            // A reserved id belongs to an object still being read higher up, so it cannot be
            // returned yet.
            if (identityMap$$1 .isReserved(serializableId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseActionModel) identityMap$$1 .get(serializableId);
        } else {
            String id;
            // The reserved placeholder id carries the new instance while its fields are read.
            int serializableId$$0 = identityMap$$1 .reserve();
            BaseActionModel baseActionModel$$3 = new BaseActionModel();
            identityMap$$1 .put(serializableId$$0, baseActionModel$$3);
            baseActionModel$$3.refreshParameterScreenAfterAction = parcel$$2.readInt() == 1;
            baseActionModel$$3.buttonContext = (ButtonContext) parcel$$2.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader());
            baseActionModel$$3.name = parcel$$2.readString();
            int count$$2 = parcel$$2.readInt();
            List<OfflineScript> list$$1;
            // A negative count rebuilds the list as null rather than empty.
            if (count$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<OfflineScript>(count$$2);
                for (int index$$2 = 0; index$$2 < count$$2; index$$2++) {
                    list$$1 .add((OfflineScript) parcel$$2.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader()));
                }
            }
            baseActionModel$$3.offlineScripts = list$$1;
            baseActionModel$$3.appScopeInfo = (AppScopeInfo) parcel$$2.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader());
            baseActionModel$$3.isAvailableOffline = parcel$$2.readInt() == 1;
            baseActionModel$$3.id = parcel$$2.readString();
            // The local named `id` receives the type name string, not the action id.
            id = parcel$$2.readString();
            // `Enum.valueOf` throws if the stored name is not a current `ActionType` constant.
            baseActionModel$$3.type = id != null ? Enum.valueOf(ActionType.class, id) : null;
            baseActionModel$$3.hiddenAttachmentSources = parcel$$2.readString();
            // Stores the finished instance under the id read at the start, so later references to
            // it resolve.
            identityMap$$1 .put(serializableId, baseActionModel$$3);
            return baseActionModel$$3;
        }
    }

    public BaseActionModel getParcel() {
        return baseActionModel$$0;
    }

    public static final Parcelable.Creator<BaseActionModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseActionModel$$Parcelable>() {


            // Each top-level parcel is read with its own new identity map.
            public BaseActionModel$$Parcelable createFromParcel(Parcel parcel$$3) {
                return new BaseActionModel$$Parcelable(BaseActionModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
            }

            public BaseActionModel$$Parcelable[] newArray(int size) {
                return new BaseActionModel$$Parcelable[size] ;
            }

    }
    ;

}

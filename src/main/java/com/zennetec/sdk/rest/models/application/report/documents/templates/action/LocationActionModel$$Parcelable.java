/*
 * Converts a LocationActionModel to and from an Android Parcel through Parceler, wrapping the
 * model as a Parcelable. Top-level writes and reads start with a new IdentityCollection, and the
 * static write and read then cover the location, refresh flag, button context, name, offline
 * scripts, app scope info, offline flag, id, type and hidden attachment sources in that fixed
 * order. The location goes through Location$$Parcelable with the same IdentityCollection, so one
 * Location instance shared in the tree is written once and later referenced by id. read and write
 * must stay aligned field by field.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Location$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;

public class LocationActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<LocationActionModel>
{

    private LocationActionModel locationActionModel;
    public static final Creator<LocationActionModel$$Parcelable> CREATOR = new Creator<LocationActionModel$$Parcelable>() {


                @Override
                public LocationActionModel$$Parcelable createFromParcel(Parcel parcel) {
                    // Each top-level parcel gets a new IdentityCollection, so ids do not leak
                    // between parcels.
                    return new LocationActionModel$$Parcelable(LocationActionModel$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public LocationActionModel$$Parcelable[] newArray(int size) {
                    return new LocationActionModel$$Parcelable[size] ;
                }

    }
    ;

    public LocationActionModel$$Parcelable(LocationActionModel model) {
        locationActionModel = model;
    }

    @Override
    public LocationActionModel getParcel() {
        return locationActionModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationActionModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Starts from the object id: an id already known in parcelContext returns the instance built
     * earlier rather than a copy.
     */
    public static LocationActionModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        if (parcelContext .containsKey(identity)) {
            // A reserved id is one whose object is still being built; seeing it again means a loop
            // that cannot be rebuilt, so reading throws.
            if (parcelContext .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((LocationActionModel) parcelContext .get(identity));
        }
        int reservedId = parcelContext .reserve();
        LocationActionModel model;
        int refreshFlag;
        ButtonContext buttonContext;
        String name;
        List<OfflineScript> offlineScripts;
        boolean availableOffline;
        String id;
        ActionType type;
        model = new LocationActionModel();
        // Registering the blank model first lets a nested back-reference resolve to this instance.
        parcelContext .put(reservedId, model);
        // location is read in place through its own wrapper, sharing the parcel position and
        // context.
        model .location = Location$$Parcelable.read(parcel, parcelContext);
        refreshFlag = parcel .readInt();
        // Written as an int; only 1 becomes true.
        model .refreshParameterScreenAfterAction = (refreshFlag == 1);
        buttonContext = parcel .readParcelable(LocationActionModel$$Parcelable.class.getClassLoader());
        model .buttonContext = buttonContext;
        name = parcel .readString();
        model .name = name;
        int scriptCount = parcel .readInt();
        // A count of -1 restores a null list and 0 an empty one. For count 2 the loop reads two
        // OfflineScript entries; for -1 it reads nothing.
        offlineScripts = ((scriptCount < 0) ? null : new ArrayList<OfflineScript>(scriptCount));
        int index = 0;
        while (index < scriptCount) {
            offlineScripts .add(((OfflineScript) parcel .readParcelable(LocationActionModel$$Parcelable.class.getClassLoader())));
            index+= 1;
        }
        model .offlineScripts = offlineScripts;
        model .appScopeInfo = parcel .readParcelable(LocationActionModel$$Parcelable.class.getClassLoader());
        availableOffline = (parcel .readInt() == 1);
        model .isAvailableOffline = availableOffline;
        id = parcel .readString();
        model .id = id;
        String typeName = parcel .readString();
        // The type is carried as its constant name; null stays null, and a name matching no
        // ActionType constant makes Enum.valueOf throw IllegalArgumentException.
        type = ((typeName != null) ? Enum.valueOf(ActionType.class, typeName) : null);
        model .type = type;
        String hiddenAttachmentSources = parcel .readString();
        model .hiddenAttachmentSources = hiddenAttachmentSources;
        // Files the finished model under the parcel's id so later references to it return this
        // instance.
        parcelContext .put(identity, model);
        return model;
    }

    /**
     * For a model not yet in parcelContext (getKey returns -1), writes a new id and then every
     * field; otherwise writes just the existing id.
     */
    public static void write(LocationActionModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        Location location;
        boolean refresh;
        ButtonContext buttonContext;
        String name;
        List<OfflineScript> offlineScripts;
        AppScopeInfo appScopeInfo;
        boolean availableOffline;
        String id;
        ActionType type;
        ActionType currentType;
        String typeName;
        int identity = parcelContext .getKey(model);
        if (identity == -1) {
            // The new id is written ahead of the fields so read can register the object before
            // filling it.
            parcel .writeInt (parcelContext .put(model));
            location = model .location;
            Location$$Parcelable.write(location, parcel, flags, parcelContext);
            refresh = model .refreshParameterScreenAfterAction;
            parcel .writeInt((refresh?1 :0));
            buttonContext = model .buttonContext;
            parcel .writeParcelable(buttonContext, flags);
            name = model .name;
            parcel .writeString(name);
            offlineScripts = model .offlineScripts;
            if (offlineScripts == null) {
                // -1 stands for a null list, kept apart from an empty list, which is written as 0.
                parcel .writeInt((- 1));
            } else {
                int scriptCount = offlineScripts .size();
                parcel .writeInt(scriptCount);
                for (OfflineScript offlineScript : model .offlineScripts) {
                    parcel .writeParcelable(offlineScript, flags);
                }
            }
            appScopeInfo = model .appScopeInfo;
            parcel .writeParcelable(appScopeInfo, flags);
            availableOffline = model .isAvailableOffline;
            parcel .writeInt((availableOffline?1 :0));
            id = model .id;
            parcel .writeString(id);
            type = model .type;
            currentType = type;
            typeName = currentType == null?null:currentType .name();
            parcel .writeString(typeName);
            String hiddenAttachmentSources = model .hiddenAttachmentSources;
            parcel .writeString(hiddenAttachmentSources);
        } else {
            // Repeat reference: only the id goes out, and read maps it back to the instance
            // already built.
            parcel .writeInt(identity);
        }
    }
}

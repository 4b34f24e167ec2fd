/*
 * Flattens a RedirectionActionModel into an Android Parcel and rebuilds it, with write and read
 * walking the fields in one fixed order. Both directions pass an IdentityCollection through to the
 * nested Redirection, so an instance met twice in one pass is written once and afterwards referred
 * to by its integer key. writeToParcel and CREATOR each start a fresh collection, so this sharing
 * only spans one top-level write or read. A field added, removed or moved in write must change the
 * same way in read, or every later field is read from the wrong position.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class RedirectionActionModel$$Parcelable
        implements Parcelable,
        ParcelWrapper<RedirectionActionModel>
{

    /**
     * Model held by this wrapper; CREATOR stores the rebuilt model here and getParcel hands it
     * back.
     */
    private RedirectionActionModel redirectionActionModel;

    public RedirectionActionModel$$Parcelable(RedirectionActionModel model)
    {
        redirectionActionModel = model;
    }

    public int describeContents()
    {
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(redirectionActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(RedirectionActionModel model, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey yields -1 for a model not yet written in this pass; any other value means its
        // full field data is already in the parcel.
        int identity = identityMap.getKey(model);
        if ((identity != (-1))) {
            // Only the key is written, so a repeated reference costs one int and read returns the
            // instance it already built.
            parcel.writeInt(identity);
        } else {
            // put registers the model and returns its new key, which goes ahead of the fields so
            // read can register the instance before reading them.
            parcel.writeInt(identityMap.put(model));
            parcel.writeParcelable(model.parameterDocumentProperties, flags);
            parcel.writeParcelable(model.parameterData, flags);
            parcel.writeParcelable(model.locationTracking, flags);
            // The nested Redirection shares this identityMap, so it is deduplicated against
            // everything else written in the same pass.
            Redirection$$Parcelable.write(model.redirection, parcel, flags, identityMap);
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel.writeInt(((model.retainParentParameterScreen) ? (1) : (0)));
            parcel.writeInt(((model.refreshParameterScreenAfterAction) ? (1) : (0)));
            parcel.writeParcelable(model.buttonContext, flags);
            parcel.writeString(model.name);
            // A null list is written as count -1 so read can tell it from an empty list, which
            // writes 0; two scripts write 2 followed by two parcelables.
            if ((model.offlineScripts == null)) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(model.offlineScripts.size());
                Iterator iterator = model.offlineScripts.iterator();
                while (iterator.hasNext()) {
                    OfflineScript offlineScript = ((OfflineScript) iterator.next());
                    parcel.writeParcelable(offlineScript, flags);
                }
            }
            parcel.writeParcelable(model.appScopeInfo, flags);
            parcel.writeInt(((model.isAvailableOffline) ? (1) : (0)));
            parcel.writeString(model.id);
            // The enum travels by its constant name, with a null string standing for a null type.
            parcel.writeString(((model.type) == null ? (null) : (model.type.name())));
            parcel.writeString(model.hiddenAttachmentSources);
        }
    }

    public RedirectionActionModel getParcel()
    {
        return redirectionActionModel;
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling.
     */
    public static final Creator<RedirectionActionModel$$Parcelable > CREATOR = new Creator<RedirectionActionModel$$Parcelable>()
    {

        public RedirectionActionModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets its own IdentityCollection, matching the fresh one
            // writeToParcel uses.
            return new RedirectionActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RedirectionActionModel$$Parcelable[] newArray(int size)
        {
            return new RedirectionActionModel$$Parcelable[size] ;
        }

    };

    public static RedirectionActionModel read(Parcel parcel, IdentityCollection identityMap)
    {
        RedirectionActionModel model;
        int identity = parcel.readInt();
        // A known key means the instance was already met in this pass; if that key is still only
        // reserved, its fields are still being read further up the stack, so the read stops with
        // an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            model = (RedirectionActionModel) identityMap.get(identity);
        } else {
            // The empty model is stored under a freshly reserved key before any field is read, and
            // under the parcel's own key only at the end, once every field is filled in.
            int reservedIdentity = identityMap.reserve();
            model = new RedirectionActionModel();
            identityMap.put(reservedIdentity, model);
            // Each readParcelable resolves the nested Parcelable class through this class's class
            // loader.
            model.parameterDocumentProperties = ((ParameterDocumentProperties) parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
            model.parameterData = ((ParameterData) parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
            model.locationTracking = ((LocationTracking) parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
            model.redirection = Redirection$$Parcelable.read(parcel, identityMap);
            model.retainParentParameterScreen = (parcel.readInt()==1);
            model.refreshParameterScreenAfterAction = (parcel.readInt()==1);
            model.buttonContext = ((ButtonContext) parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
            model.name = parcel.readString();

            // -1 restores a null list, 0 an empty one; otherwise exactly count scripts follow.
            int count = parcel.readInt();
            List<OfflineScript> list = null;
            if ( count >= 0) {
                list = new ArrayList<OfflineScript>(count);
                for (int i = 0; (i < count); i++) {
                    list.add(i, ((OfflineScript) parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader())));
                }
            }
            model.offlineScripts = list;
            model.appScopeInfo = ((AppScopeInfo) parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
            model.isAvailableOffline = (parcel.readInt()==1);
            model.id = parcel.readString();
            String typeName = parcel.readString();
            ActionType actionType;
            if (typeName != null) {
                 // Enum.valueOf throws IllegalArgumentException if the stored name matches no
                 // ActionType constant.
                 actionType = Enum.valueOf(ActionType.class, typeName);
            } else {
                actionType = null;
            }
            model.type = actionType;
            model.hiddenAttachmentSources = parcel.readString();
            identityMap.put(identity, model);
        }
        return model;
    }

}

/*
 * Writes a TemplateActionModel into an Android Parcel and rebuilds it, with write and read walking
 * the fields in one shared order. The nested TemplateModel goes through its own $$Parcelable
 * helper with the same IdentityCollection, so an instance met twice in one pass travels once and
 * is afterwards referred to by its integer key. Every other Parcelable field is handed to the
 * Parcel directly. A field moved or added on one side only shifts every following read.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class TemplateActionModel$$Parcelable
        implements Parcelable,
        ParcelWrapper<TemplateActionModel>
{

    /**
     * Model held by this wrapper; getParcel returns it after CREATOR has rebuilt it.
     */
    private TemplateActionModel templateActionModel;

    public TemplateActionModel$$Parcelable(TemplateActionModel model)
    {
        templateActionModel = model;
    }

    public int describeContents()
    {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh IdentityCollection per top-level write keeps identity keys local to this parcel.
        write(templateActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(TemplateActionModel model, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 from getKey marks a model not yet written in this pass.
        int identity = identityMap.getKey(model);
        if ((identity != (-1))) {
            // For a repeat reference only the key is written, and read hands back the instance it
            // already built.
            parcel.writeInt(identity);
        } else {
            // The new key is written ahead of the fields, matching the order read expects.
            parcel.writeInt(identityMap.put(model));
            parcel.writeParcelable(model.fullDocumentNetworkModel, flags);
            parcel.writeString(model.redirectedDocumentId);
            // The shared identityMap lets the nested TemplateModel be deduplicated across the
            // whole write.
            TemplateModel$$Parcelable.write(model.templateModel, parcel, flags, identityMap);
            parcel.writeString(model.masterItemId);
            // Booleans are stored as 1 and 0; read maps only 1 back to true.
            parcel.writeInt(((model.refreshParameterScreenAfterAction) ? (1) : (0)));
            parcel.writeParcelable(model.buttonContext, flags);
            parcel.writeString(model.name);
            // -1 marks a null list; an empty list writes 0 and no elements, and three scripts
            // write 3 followed by three parcelables.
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
            // Stored by constant name, or as a null string when type is null.
            parcel.writeString(((model.type) == null ? (null) : (model.type.name())));
            parcel.writeString(model.hiddenAttachmentSources);
        }
    }

    public TemplateActionModel getParcel()
    {
        return templateActionModel;
    }

    public static final Creator<TemplateActionModel$$Parcelable > CREATOR = new Creator<TemplateActionModel$$Parcelable>()
    {

        public TemplateActionModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts its own IdentityCollection, just as writeToParcel does.
            return new TemplateActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public TemplateActionModel$$Parcelable[] newArray(int size)
        {
            return new TemplateActionModel$$Parcelable[size] ;
        }

    };

    public static TemplateActionModel read(Parcel parcel, IdentityCollection identityMap)
    {
        TemplateActionModel model;
        int identity = parcel.readInt();
        // A key already present is either a finished instance, returned as is, or one still
        // reserved because its fields are being read, which ends the read with
        // ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            model = (TemplateActionModel) identityMap.get(identity);
        } else {
            // The model is registered under a reserved key before its fields are read, and under
            // the parcel's key once all of them are set.
            int reservedIdentity = identityMap.reserve();
            model = new TemplateActionModel();
            identityMap.put(reservedIdentity, model);
            model.fullDocumentNetworkModel = ((FullDocumentNetworkModel) parcel.readParcelable(TemplateActionModel$$Parcelable.class.getClassLoader()));
            model.redirectedDocumentId = parcel.readString();
            model.templateModel = TemplateModel$$Parcelable.read(parcel, identityMap);
            model.masterItemId = parcel.readString();
            model.refreshParameterScreenAfterAction = (parcel.readInt()==1);
            model.buttonContext = ((ButtonContext) parcel.readParcelable(TemplateActionModel$$Parcelable.class.getClassLoader()));
            model.name = parcel.readString();

            // Count -1 yields a null list; otherwise count scripts are read in order.
            int count = parcel.readInt();
            List<OfflineScript> list = null;
            if ( count >= 0) {
                list = new ArrayList<OfflineScript>(count);
                for (int i = 0; (i < count); i++) {
                    list.add(i, ((OfflineScript) parcel.readParcelable(TemplateActionModel$$Parcelable.class.getClassLoader())));
                }
            }
            model.offlineScripts = list;
            model.appScopeInfo = ((AppScopeInfo) parcel.readParcelable(TemplateActionModel$$Parcelable.class.getClassLoader()));
            model.isAvailableOffline = (parcel.readInt()==1);
            model.id = parcel.readString();
            String typeName = parcel.readString();
            ActionType actionType;
            if (typeName != null) {
                 // valueOf throws IllegalArgumentException for a name that matches no ActionType
                 // constant.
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

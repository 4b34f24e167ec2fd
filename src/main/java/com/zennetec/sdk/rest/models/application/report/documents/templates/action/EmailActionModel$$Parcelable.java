/*
 * Converts an EmailActionModel to and from an Android Parcel through Parceler, wrapping the model
 * as a Parcelable. writeToParcel and CREATOR each create an IdentityCollection, and the static
 * write and read then handle the email, refresh flag, button context, name, offline scripts, app
 * scope info, offline flag, id, type and hidden attachment sources, always in that order. The
 * email goes through Email$$Parcelable with the same IdentityCollection, so a shared Email
 * instance is written once and referenced by id afterwards. Changing a field means changing read
 * and write at the same position.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Email;
import com.zennetec.sdk.rest.models.general.Email$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;

public class EmailActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<EmailActionModel>
{

    private EmailActionModel emailActionModel;
    public static final Creator<EmailActionModel$$Parcelable> CREATOR = new Creator<EmailActionModel$$Parcelable>() {


                @Override
                public EmailActionModel$$Parcelable createFromParcel(Parcel parcel) {
                    // A fresh IdentityCollection per top-level parcel keeps ids from separate
                    // parcels apart.
                    return new EmailActionModel$$Parcelable(EmailActionModel$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public EmailActionModel$$Parcelable[] newArray(int size) {
                    return new EmailActionModel$$Parcelable[size] ;
                }

    }
    ;

    public EmailActionModel$$Parcelable(EmailActionModel model) {
        emailActionModel = model;
    }

    @Override
    public EmailActionModel getParcel() {
        return emailActionModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(emailActionModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the object id first; an id already in parcelContext returns the instance built earlier
     * in this tree instead of creating a duplicate.
     */
    public static EmailActionModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        if (parcelContext .containsKey(identity)) {
            // The id is reserved but its object is not finished, meaning a reference loop that
            // cannot be rebuilt, so reading aborts.
            if (parcelContext .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((EmailActionModel) parcelContext .get(identity));
        }
        int reservedId = parcelContext .reserve();
        EmailActionModel model;
        int refreshFlag;
        ButtonContext buttonContext;
        String name;
        List<OfflineScript> offlineScripts;
        boolean availableOffline;
        String id;
        ActionType type;
        model = new EmailActionModel();
        // The blank model is registered before its fields, so a nested reference back to it gets
        // this instance.
        parcelContext .put(reservedId, model);
        // email is reached directly and read from the same parcel position and context that write
        // used.
        model .email = Email$$Parcelable.read(parcel, parcelContext);
        refreshFlag = parcel .readInt();
        // Stored as an int; any value other than 1 reads as false.
        model .refreshParameterScreenAfterAction = (refreshFlag == 1);
        buttonContext = parcel .readParcelable(EmailActionModel$$Parcelable.class.getClassLoader());
        model .buttonContext = buttonContext;
        name = parcel .readString();
        model .name = name;
        int scriptCount = parcel .readInt();
        // -1 means the list was null and gives null; 0 gives an empty list. For count 3 the loop
        // reads three OfflineScript entries; for -1 it reads none.
        offlineScripts = ((scriptCount < 0) ? null : new ArrayList<OfflineScript>(scriptCount));
        int index = 0;
        while (index < scriptCount) {
            offlineScripts .add(((OfflineScript) parcel .readParcelable(EmailActionModel$$Parcelable.class.getClassLoader())));
            index+= 1;
        }
        model .offlineScripts = offlineScripts;
        model .appScopeInfo = parcel .readParcelable(EmailActionModel$$Parcelable.class.getClassLoader());
        availableOffline = (parcel .readInt() == 1);
        model .isAvailableOffline = availableOffline;
        id = parcel .readString();
        model .id = id;
        String typeName = parcel .readString();
        // The type is stored by constant name; a null name gives a null type, and an unknown name
        // makes Enum.valueOf throw IllegalArgumentException.
        type = ((typeName != null) ? Enum.valueOf(ActionType.class, typeName) : null);
        model .type = type;
        String hiddenAttachmentSources = parcel .readString();
        model .hiddenAttachmentSources = hiddenAttachmentSources;
        // Files the finished model under the id from the parcel for later references.
        parcelContext .put(identity, model);
        return model;
    }

    /**
     * Writes a new id and every field for a model this context has not seen (getKey returns -1),
     * or just the existing id otherwise.
     */
    public static void write(EmailActionModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        Email email;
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
            // The newly assigned id is written before the fields so read can register the instance
            // early.
            parcel .writeInt (parcelContext .put(model));
            email = model .email;
            Email$$Parcelable.write(email, parcel, flags, parcelContext);
            refresh = model .refreshParameterScreenAfterAction;
            parcel .writeInt((refresh?1 :0));
            buttonContext = model .buttonContext;
            parcel .writeParcelable(buttonContext, flags);
            name = model .name;
            parcel .writeString(name);
            offlineScripts = model .offlineScripts;
            if (offlineScripts == null) {
                // -1 marks a null list so read restores null rather than an empty list.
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
            // Only the id is written, so read resolves it to the shared instance.
            parcel .writeInt(identity);
        }
    }
}

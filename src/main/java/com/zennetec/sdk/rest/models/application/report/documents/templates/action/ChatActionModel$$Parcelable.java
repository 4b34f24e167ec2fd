/*
 * Converts a ChatActionModel to and from an Android Parcel through the Parceler library, wrapping
 * the model so it can travel as a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, then the static write and read walk the fields in one fixed order: client
 * input form, refresh flag, button context, name, offline scripts, app scope info, offline flag,
 * id, type and hidden attachment sources. The nested ClientInputForm goes through its own wrapper
 * with the same IdentityCollection, so object ids stay unique across the whole tree. read must
 * consume exactly what write emits, so a field change has to touch both methods at the same
 * position.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;

public class ChatActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<ChatActionModel>
{

    private ChatActionModel chatActionModel;
    public static final Creator<ChatActionModel$$Parcelable> CREATOR = new Creator<ChatActionModel$$Parcelable>() {


                @Override
                public ChatActionModel$$Parcelable createFromParcel(Parcel parcel) {
                    // Each top-level parcel gets its own IdentityCollection, so ids never carry
                    // over between separate parcels.
                    return new ChatActionModel$$Parcelable(ChatActionModel$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public ChatActionModel$$Parcelable[] newArray(int size) {
                    return new ChatActionModel$$Parcelable[size] ;
                }

    }
    ;

    public ChatActionModel$$Parcelable(ChatActionModel model) {
        chatActionModel = model;
    }

    @Override
    public ChatActionModel getParcel() {
        return chatActionModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(chatActionModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Rebuilds a model from the parcel's current position. The first int is the object id: an id
     * already in parcelContext means this model was read earlier in the same tree, so the existing
     * instance is returned instead of a copy.
     */
    public static ChatActionModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        if (parcelContext .containsKey(identity)) {
            // A reserved id means the object is still being built while the stream refers back to
            // it; that loop cannot be resolved, so reading stops with an exception.
            if (parcelContext .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((ChatActionModel) parcelContext .get(identity));
        }
        int reservedId = parcelContext .reserve();
        ChatActionModel model;
        int refreshFlag;
        ButtonContext buttonContext;
        String name;
        List<OfflineScript> offlineScripts;
        boolean availableOffline;
        String id;
        ActionType type;
        model = new ChatActionModel();
        // Registering the blank model before its fields are read lets a nested back-reference to
        // it resolve to this same instance.
        parcelContext .put(reservedId, model);
        // clientInputForm is private, so it is set by reflection; the nested read takes its own id
        // and fields from the same parcel and context.
        InjectionUtil.setField(ChatActionModel.class, model, "clientInputForm", ChatActionModel$ClientInputForm$$Parcelable.read(parcel, parcelContext));
        refreshFlag = parcel .readInt();
        // Booleans travel as ints, and only 1 reads as true, so any other value gives false.
        model .refreshParameterScreenAfterAction = (refreshFlag == 1);
        buttonContext = parcel .readParcelable(ChatActionModel$$Parcelable.class.getClassLoader());
        model .buttonContext = buttonContext;
        name = parcel .readString();
        model .name = name;
        int scriptCount = parcel .readInt();
        // A count of -1 stands for a null list and gives null here, while 0 gives an empty list,
        // so null and empty stay distinct. With count 2, two OfflineScript entries follow and the
        // loop reads both; with -1 the loop does not run.
        offlineScripts = ((scriptCount < 0) ? null : new ArrayList<OfflineScript>(scriptCount));
        int index = 0;
        while (index < scriptCount) {
            offlineScripts .add(((OfflineScript) parcel .readParcelable(ChatActionModel$$Parcelable.class.getClassLoader())));
            index+= 1;
        }
        model .offlineScripts = offlineScripts;
        model .appScopeInfo = parcel .readParcelable(ChatActionModel$$Parcelable.class.getClassLoader());
        availableOffline = (parcel .readInt() == 1);
        model .isAvailableOffline = availableOffline;
        id = parcel .readString();
        model .id = id;
        String typeName = parcel .readString();
        // The type travels as its constant name; null stays null, and a name matching no
        // ActionType constant makes Enum.valueOf throw IllegalArgumentException.
        type = ((typeName != null) ? Enum.valueOf(ActionType.class, typeName) : null);
        model .type = type;
        String hiddenAttachmentSources = parcel .readString();
        model .hiddenAttachmentSources = hiddenAttachmentSources;
        // Stores the finished model under the id read from the parcel, so later references to that
        // id get this instance.
        parcelContext .put(identity, model);
        return model;
    }

    /**
     * Writes the model's id followed by its fields, or only the id if this parcelContext has
     * already seen the model; getKey returns -1 for an unseen one.
     */
    public static void write(ChatActionModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        ChatActionModel.ClientInputForm clientInputForm;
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
            // put assigns a new id, which goes out first so read can register the instance before
            // filling its fields.
            parcel .writeInt (parcelContext .put(model));
            clientInputForm = (InjectionUtil.getField(ChatActionModel.ClientInputForm.class, ChatActionModel.class, model, "clientInputForm"));
            ChatActionModel$ClientInputForm$$Parcelable.write(clientInputForm, parcel, flags, parcelContext);
            refresh = model .refreshParameterScreenAfterAction;
            parcel .writeInt((refresh?1 :0));
            buttonContext = model .buttonContext;
            parcel .writeParcelable(buttonContext, flags);
            name = model .name;
            parcel .writeString(name);
            offlineScripts = model .offlineScripts;
            if (offlineScripts == null) {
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
            // Stores the constant's name, or null when no type is set.
            typeName = currentType == null?null:currentType .name();
            parcel .writeString(typeName);
            String hiddenAttachmentSources = model .hiddenAttachmentSources;
            parcel .writeString(hiddenAttachmentSources);
        } else {
            // Repeat reference: only the id is written, and read returns the instance it already
            // built for it.
            parcel .writeInt(identity);
        }
    }
}

/*
 * Moves ChatActionModel.ClientInputForm into an Android Parcel and back through Parceler's wrapper
 * pattern. The form's fields are private, so both directions use InjectionUtil reflection rather
 * than direct field access. The stream order is context, action id, then params, with context
 * handled by JsonParcelSerializer and params by ParcelableItemSerializer, and read must take them
 * back in that order. When called from the ChatActionModel wrapper it shares that wrapper's
 * IdentityCollection, so the whole tree uses one id space.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;

import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;
import app.upload2.ParcelableItemSerializer;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;

public class ChatActionModel$ClientInputForm$$Parcelable
    implements Parcelable, ParcelWrapper<ChatActionModel.ClientInputForm>
{

    private ChatActionModel.ClientInputForm clientInputForm;
    public static final Creator<ChatActionModel$ClientInputForm$$Parcelable> CREATOR = new Creator<ChatActionModel$ClientInputForm$$Parcelable>() {


                @Override
                public ChatActionModel$ClientInputForm$$Parcelable createFromParcel(Parcel parcel) {
                    // A standalone parcel of just the form starts its own IdentityCollection.
                    return new ChatActionModel$ClientInputForm$$Parcelable(ChatActionModel$ClientInputForm$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public ChatActionModel$ClientInputForm$$Parcelable[] newArray(int size) {
                    return new ChatActionModel$ClientInputForm$$Parcelable[size] ;
                }

    }
    ;

    public ChatActionModel$ClientInputForm$$Parcelable(ChatActionModel.ClientInputForm form) {
        clientInputForm = form;
    }

    @Override
    public ChatActionModel.ClientInputForm getParcel() {
        return clientInputForm;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(clientInputForm, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the form's id first: an id seen before returns the instance already built, and a
     * reserved id still under construction signals a reference loop and throws.
     */
    public static ChatActionModel.ClientInputForm read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        if (parcelContext .containsKey(identity)) {
            if (parcelContext .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((ChatActionModel.ClientInputForm) parcelContext .get(identity));
        }
        int reservedId = parcelContext .reserve();
        ChatActionModel.ClientInputForm form = new ChatActionModel.ClientInputForm();
        // The blank form is registered before its fields are read, so a nested back-reference
        // resolves to it.
        parcelContext .put(reservedId, form);
        // Context comes first because write emits it first; each serializer must take only its own
        // portion of the stream for the following reads to line up.
        InjectionUtil.setField(ChatActionModel.ClientInputForm.class, form, "context", new JsonParcelSerializer().fromParcel(parcel));
        String actionId = parcel .readString();
        InjectionUtil.setField(ChatActionModel.ClientInputForm.class, form, "actionId", actionId);
        InjectionUtil.setField(ChatActionModel.ClientInputForm.class, form, "params", new ParcelableItemSerializer().fromParcel(parcel));
        parcelContext .put(identity, form);
        return form;
    }

    /**
     * Emits the id and fields for a form not yet in parcelContext, or only the id for one already
     * written; getKey gives -1 for an unseen form.
     */
    public static void write(ChatActionModel.ClientInputForm form, Parcel parcel, int flags, IdentityCollection parcelContext) {
        JsonElement context;
        String actionId;
        List<JsonElement> params;
        int identity = parcelContext .getKey(form);
        if (identity == -1) {
            parcel .writeInt (parcelContext .put(form));
            context = (InjectionUtil.getField(JsonElement.class, ChatActionModel.ClientInputForm.class, form, "context"));
            new JsonParcelSerializer().writeJson(context, parcel);
            actionId = (InjectionUtil.getField(String.class, ChatActionModel.ClientInputForm.class, form, "actionId"));
            parcel .writeString(actionId);
            // params is a generic List, so its type is passed as a GenericType to the reflective
            // getter.
            params = (InjectionUtil.getField(new InjectionUtil.GenericType<>(), ChatActionModel.ClientInputForm.class, form, "params"));
            new ParcelableItemSerializer().toParcel(params, parcel);
        } else {
            // Already written: the id alone lets read hand back the shared instance.
            parcel .writeInt(identity);
        }
    }
}

/*
 * Writes a BaseTemplateModel into an Android Parcel and reads it back. read must consume values in
 * exactly the order write produces them: buttons, prefetch redirections, showFavorites, parameter
 * templates, name, embedded metadata, hideFilters, id, shouldRequestServerFilters, type, title and
 * events. An IdentityCollection shared with Redirection$$Parcelable lets an instance already
 * written in the same parcel travel as just its key and be restored as the same object. Lists and
 * the events map are prefixed by a size, with -1 standing for null; booleans travel as 1 or 0 and
 * the type enum as its name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonMapSerializer;

public class BaseTemplateModel$$Parcelable
implements Parcelable,
ParcelWrapper<BaseTemplateModel> {
    private BaseTemplateModel model;
    /**
     * Android uses CREATOR to rebuild the wrapper, and each call starts a new identity context.
     */
    public static final Parcelable.Creator<BaseTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseTemplateModel$$Parcelable>(){

        public BaseTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseTemplateModel$$Parcelable(BaseTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseTemplateModel$$Parcelable[] newArray(int n) {
            return new BaseTemplateModel$$Parcelable[n];
        }
    };

    @Override
    public BaseTemplateModel getParcel() {
        return this.model;
    }

    public BaseTemplateModel$$Parcelable(BaseTemplateModel baseTemplateModel) {
        this.model = baseTemplateModel;
    }

    public static BaseTemplateModel read(Parcel parcel, IdentityCollection parcelContext) {
        HashMap<String, Event> map;
        ArrayList<ActionButtonModel> buttons;
        int n;
        // This is the leading key from write; a known key returns the instance built earlier in
        // this context without reading any fields.
        int n2 = parcel.readInt();
        if (parcelContext.containsKey(n2)) {
            // A reserved key belongs to a model whose read has not finished, so it cannot be
            // returned whole and reading fails rather than recursing.
            if (parcelContext.isReserved(n2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseTemplateModel)parcelContext.get(n2);
        }
        // Reserving a slot and storing the empty model before reading its fields keeps the
        // context's numbering in the order write used when it called put.
        int n3 = parcelContext.reserve();
        BaseTemplateModel baseTemplateModel = new BaseTemplateModel();
        parcelContext.put(n3, baseTemplateModel);
        // This is the buttons size: -1 gives null and 0 an empty list; otherwise exactly that many
        // parcelables follow, so 3 reads three ActionButtonModel values.
        n = parcel.readInt();
        if (n < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<ActionButtonModel>(n);
            int i = 0;
            while (i < n) {
                buttons.add((ActionButtonModel)parcel.readParcelable(BaseTemplateModel$$Parcelable.class.getClassLoader()));
                ++i;
            }
        }
        baseTemplateModel.buttons = buttons;
        n = parcel.readInt();
        // Redirections are read through Redirection$$Parcelable with this context, so each element
        // may itself be a back-reference key.
        ArrayList<Redirection> redirections = n < 0 ? null : new ArrayList<Redirection>(n);
        if (redirections != null) {
            for (int i = 0; i < n; ++i) {
                redirections.add(Redirection$$Parcelable.read(parcel, parcelContext));
            }
        }
        baseTemplateModel.prefetchDocumentRedirections = redirections;
        // Any int other than 1 reads as false; write only produces 1 or 0.
        baseTemplateModel.showFavorites = parcel.readInt() == 1;
        // Parameter templates go through JsonMapSerializer, the same class write uses, which
        // decides their layout in the parcel.
        baseTemplateModel.parameterTemplates = new JsonMapSerializer().fromParcel(parcel);
        baseTemplateModel.name = parcel.readString();
        n = parcel.readInt();
        ArrayList<DocumentMetadata> metadata = n < 0 ? null : new ArrayList<DocumentMetadata>(n);
        if (metadata != null) {
            for (int i = 0; i < n; ++i) {
                metadata.add((DocumentMetadata)parcel.readParcelable(BaseTemplateModel$$Parcelable.class.getClassLoader()));
            }
        }
        baseTemplateModel.embeddedTemplateDocumentMetadata = metadata;
        baseTemplateModel.hideFilters = parcel.readInt() == 1;
        baseTemplateModel.id = parcel.readString();
        baseTemplateModel.shouldRequestServerFilters = parcel.readInt() == 1;
        // The type travels as its enum name. Null stays null, and Enum.valueOf throws
        // IllegalArgumentException for a name TemplateType does not contain.
        String string = parcel.readString();
        baseTemplateModel.type = string == null ? null : Enum.valueOf(TemplateType.class, string);
        baseTemplateModel.title = parcel.readString();
        n = parcel.readInt();
        if (n < 0) {
            map = null;
        } else {
            // The map is presized from the element count via MapsUtil, and each entry is a key
            // string followed by its Event parcelable. A repeated key would keep the later value.
            map = new HashMap<String, Event>(MapsUtil.initialHashMapCapacity(n));
            int i = 0;
            while (i < n) {
                String key = parcel.readString();
                map.put(key, (Event)parcel.readParcelable(BaseTemplateModel$$Parcelable.class.getClassLoader()));
                ++i;
            }
        }
        baseTemplateModel.events = map;
        // Binds the finished model to the key read at the start.
        parcelContext.put(n2, baseTemplateModel);
        return baseTemplateModel;
    }

    public static void write(BaseTemplateModel baseTemplateModel, Parcel parcel, int n, IdentityCollection parcelContext) {
        // -1 means this model is new to the context; otherwise only its existing key is written
        // and the reader returns the earlier instance.
        int n3 = parcelContext.getKey(baseTemplateModel);
        if (n3 != -1) {
            parcel.writeInt(n3);
            return;
        }
        // put assigns the key that is written first, mirroring the key read at the start of read.
        parcel.writeInt(parcelContext.put(baseTemplateModel));
        List<ActionButtonModel> buttons = baseTemplateModel.buttons;
        if (buttons == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(buttons.size());
            for (ActionButtonModel button : baseTemplateModel.buttons) {
                parcel.writeParcelable(button, n);
            }
        }
        List<Redirection> redirections = baseTemplateModel.prefetchDocumentRedirections;
        if (redirections == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(redirections.size());
            for (Redirection redirection : baseTemplateModel.prefetchDocumentRedirections) {
                // Sharing the context means one Redirection referenced twice is fully written only
                // once.
                Redirection$$Parcelable.write(redirection, parcel, n, parcelContext);
            }
        }
        // Booleans are encoded as 1 or 0 because read tests for exactly 1.
        parcel.writeInt(baseTemplateModel.showFavorites ? 1 : 0);
        new JsonMapSerializer().toParcel(baseTemplateModel.parameterTemplates, parcel);
        parcel.writeString(baseTemplateModel.name);
        List<DocumentMetadata> metadata = baseTemplateModel.embeddedTemplateDocumentMetadata;
        if (metadata == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(metadata.size());
            for (DocumentMetadata documentMetadata : baseTemplateModel.embeddedTemplateDocumentMetadata) {
                parcel.writeParcelable(documentMetadata, n);
            }
        }
        parcel.writeInt(baseTemplateModel.hideFilters ? 1 : 0);
        parcel.writeString(baseTemplateModel.id);
        parcel.writeInt(baseTemplateModel.shouldRequestServerFilters ? 1 : 0);
        TemplateType type = baseTemplateModel.type;
        // Only the enum name is written, so reading needs a TemplateType constant with that same
        // name.
        parcel.writeString(type == null ? null : type.name());
        parcel.writeString(baseTemplateModel.title);
        Map<String, Event> events = baseTemplateModel.events;
        if (events == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(events.size());
            // Each entry is written as its key, then its value, in the map's own iteration order;
            // read does not depend on that order.
            for (Map.Entry<String, Event> entry : baseTemplateModel.events.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeParcelable(entry.getValue(), n);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // A new context for each top-level write, so identity keys start fresh for each parcel.
        write(this.model, parcel, n, new IdentityCollection());
    }
}

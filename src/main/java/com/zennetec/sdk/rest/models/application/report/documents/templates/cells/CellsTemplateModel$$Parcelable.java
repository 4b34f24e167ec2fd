/*
 * Flattens a CellsTemplateModel into an Android Parcel and rebuilds it, writing and reading its
 * fields in one fixed order. writeToParcel and the Creator each start a fresh IdentityCollection.
 * The static write and read methods share that collection with the header, footer and redirection
 * helpers, so an instance already handled in the same pass is written once and afterwards
 * referenced only by its integer key. Inherited template fields are reached through
 * BaseTemplateModel$$PackageHelper instead of directly. The parcel carries no field names, so read
 * must consume values in exactly the order write produced them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.Footer$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.Header$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonMapSerializer;

public class CellsTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<CellsTemplateModel> {

    /**
     * Model being wrapped; it is set by the constructor, either by callers or by createFromParcel,
     * and handed back unchanged by getParcel.
     */
    private CellsTemplateModel cellsTemplateModel;

    /**
     * Hook Android uses to rebuild wrappers; each call reads one model from the parcel's current
     * position with its own identity map, so shared references are only matched within that single
     * read.
     */
    public static final Parcelable.Creator<CellsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<CellsTemplateModel$$Parcelable>() {
        @Override
        public CellsTemplateModel$$Parcelable createFromParcel(final Parcel parcel) {
            return new CellsTemplateModel$$Parcelable(
                    CellsTemplateModel$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public CellsTemplateModel$$Parcelable[] newArray(final int size) {
            return new CellsTemplateModel$$Parcelable[size];
        }
    };

    public CellsTemplateModel$$Parcelable(final CellsTemplateModel model) {
        cellsTemplateModel = model;
    }

    @Override
    public CellsTemplateModel getParcel() {
        return cellsTemplateModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        CellsTemplateModel$$Parcelable.write(
                cellsTemplateModel,
                parcel, flags,
                new IdentityCollection()
        );
    }

    /**
     * Starts with an int header: the existing key if this model was already written in this pass,
     * otherwise a newly assigned key followed by every field; if the same model appears twice, the
     * second occurrence costs only one int.
     */
    public static void write(final CellsTemplateModel model, final Parcel parcel, final int flags, final IdentityCollection context) {
        int identity = context.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(model));
            new Cell.CellsListConverter().toParcel(model.cells, parcel);
            Footer$$Parcelable.write(model.footer, parcel, flags, context);
            Header$$Parcelable.write(model.header, parcel, flags, context);
            parcel.writeLong(model.timestamp);
            // Each list is prefixed by its size, with -1 standing for null so read can restore
            // null rather than an empty list; an empty list writes 0 and no elements.
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).size());
                for (ActionButtonModel actionButtonModel : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model)) {
                    parcel.writeParcelable(actionButtonModel, flags);
                }
            }
            if (model.prefetchDocumentRedirections == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.prefetchDocumentRedirections.size());
                for (Redirection redirection : model.prefetchDocumentRedirections) {
                    Redirection$$Parcelable.write(redirection, parcel, flags, context);
                }
            }
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(model) ? 1 : 0);
            new JsonMapSerializer().toParcel(model.parameterTemplates, parcel);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(model));
            if (model.embeddedTemplateDocumentMetadata == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.embeddedTemplateDocumentMetadata.size());
                for (DocumentMetadata documentMetadata : model.embeddedTemplateDocumentMetadata) {
                    parcel.writeParcelable(documentMetadata, flags);
                }
            }
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(model) ? 1 : 0);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(model));
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(model) ? 1 : 0);
            // The enum travels as its constant name and read resolves it with Enum.valueOf, which
            // throws if the name matches no TemplateType constant; null is written as a null
            // string.
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(model) == null ? null : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(model).name());
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(model));
            // Entries go out as key then value in the map's own iteration order, after the entry
            // count or -1 for a null map.
            if (model.events == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.events.size());
                for (Map.Entry<String, Event> entry : model.events.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeParcelable(entry.getValue(), flags);
                }
            }
        }
    }

    /**
     * Reads the leading int: a key already known in this pass returns the instance rebuilt
     * earlier, otherwise a fresh model is filled by reading fields in the same order write emitted
     * them.
     */
    public static CellsTemplateModel read(final Parcel parcel, final IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // A key that is reserved but not yet filled refers back to an object still under
            // construction, which cannot be returned, so reading stops with an exception.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CellsTemplateModel) context.get(identity);
        } else {
            // The empty model is registered under the reserved key before any nested field is
            // read, so a later back-reference to this key within the same read gets this same
            // instance.
            int reservedIdentity = context.reserve();
            CellsTemplateModel model = new CellsTemplateModel();
            context.put(reservedIdentity, model);
            model.cells = new Cell.CellsListConverter().fromParcel(parcel);
            model.footer = Footer$$Parcelable.read(parcel, context);
            model.header = Header$$Parcelable.read(parcel, context);
            model.timestamp = parcel.readLong();
            // A negative size restores null, and any size of zero or more builds a list of exactly
            // that many elements, so 0 gives an empty list.
            int buttonsSize = parcel.readInt();
            ArrayList<ActionButtonModel> buttons = null;
            if (buttonsSize >= 0) {
                buttons = new ArrayList<>(buttonsSize);
                for (int i = 0; i < buttonsSize; i++) {
                    // Parcelable elements are loaded with this class's class loader, so their
                    // classes must be visible to it.
                    buttons.add((ActionButtonModel) parcel.readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader()));
                }
            }
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(model, buttons);
            int redirectionsSize = parcel.readInt();
            ArrayList<Redirection> redirections = null;
            if (redirectionsSize >= 0) {
                redirections = new ArrayList<>(redirectionsSize);
                for (int i = 0; i < redirectionsSize; i++) {
                    redirections.add(Redirection$$Parcelable.read(parcel, context));
                }
            }
            model.prefetchDocumentRedirections = redirections;
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(model, parcel.readInt() == 1);
            model.parameterTemplates = new JsonMapSerializer().fromParcel(parcel);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(model, parcel.readString());
            int metadataSize = parcel.readInt();
            ArrayList<DocumentMetadata> metadataList = null;
            if (metadataSize >= 0) {
                metadataList = new ArrayList<>(metadataSize);
                for (int i = 0; i < metadataSize; i++) {
                    metadataList.add((DocumentMetadata) parcel.readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader()));
                }
            }
            model.embeddedTemplateDocumentMetadata = metadataList;
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(model, parcel.readInt() == 1);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(model, parcel.readString());
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(model, parcel.readInt() == 1);
            String typeName = parcel.readString();
            // A null name maps back to a null type.
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(model, typeName == null ? null : Enum.valueOf(TemplateType.class, typeName));
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(model, parcel.readString());
            int mapSize = parcel.readInt();
            Map<String,Event> events = null;
            if (mapSize >= 0) {
                // The HashMap is sized from the entry count before any entries are put into it.
                events = new HashMap<>(MapsUtil.initialHashMapCapacity(mapSize));
                for (int i = 0; i < mapSize; i++) {
                    String key = parcel.readString();
                    Event value = parcel.readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader());
                    events.put(key, value);
                }
            }
            model.events = events;
            // Stores the finished model under the key read from the parcel, which is the key that
            // later back-references in this parcel carry.
            context.put(identity, model);
            return model;
        }
    }
}

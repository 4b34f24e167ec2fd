/*
 * Wraps a FormScreenTemplateModel so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to track instances already seen. Writing goes through writeToParcel into the
 * static write, and reading goes through CREATOR into the static read. Both static methods walk
 * the model's fields in one fixed sequence, and reading depends on that sequence matching the
 * writing side exactly. Nested models with their own wrappers share the same IdentityCollection,
 * so an object met twice in one graph is written once and later referenced by its key. Values held
 * by BaseTemplateModel go through BaseTemplateModel$$PackageHelper instead of direct field access.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;
import app.upload2.JsonMapSerializer;

public class FormScreenTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<FormScreenTemplateModel>
{

    private FormScreenTemplateModel formScreenTemplateModel;
    /**
     * Android's entry point for rebuilding the wrapper; Parcelable classes must expose it as a
     * public static field named CREATOR.
     */
    public final static Parcelable.Creator<FormScreenTemplateModel$$Parcelable> CREATOR = new Creator<FormScreenTemplateModel$$Parcelable>() {


        @Override
        public FormScreenTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts an empty IdentityCollection, so identity keys only have
            // meaning inside the parcel produced by one writeToParcel call.
            return new FormScreenTemplateModel$$Parcelable(FormScreenTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FormScreenTemplateModel$$Parcelable[] newArray(int size) {
            return new FormScreenTemplateModel$$Parcelable[size] ;
        }

    }
    ;

    public FormScreenTemplateModel$$Parcelable(FormScreenTemplateModel formScreenTemplateModel) {
        this.formScreenTemplateModel = formScreenTemplateModel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values carries a file descriptor.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per write matches the fresh one created in createFromParcel,
        // so keys written here line up with keys resolved there.
        write(formScreenTemplateModel, parcel, flags, (new IdentityCollection()));
    }

    /**
     * Serialises one model into the parcel, sharing parcelContext with the nested wrappers so that
     * repeated objects are written once. Every branch starts with an int identity key, and that is
     * the first value read takes.
     */
    public static void write(FormScreenTemplateModel formScreenTemplateModel, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for an instance not yet in this context, which selects the full write
        // below.
        int identity = parcelContext .getKey(formScreenTemplateModel);
        // An instance that was already written is stored as a reference only
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields; read uses it to store the rebuilt object under the same key.
            parcel .writeInt(parcelContext .put(formScreenTemplateModel));
            // Changing the order of the writes below, or adding a field on only one side, shifts
            // every later read and corrupts the result, so read must be edited in step.
            ActionHeader$$Parcelable.write(formScreenTemplateModel .actionHeader, parcel, flags, parcelContext);
            // Lists are written as a count followed by their elements, with -1 marking null. An
            // empty list writes 0 and comes back as an empty ArrayList, not as null.
            if (formScreenTemplateModel .embeddedTemplates == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(formScreenTemplateModel .embeddedTemplates.size());
                for (EmbeddedTemplate embeddedTemplate : formScreenTemplateModel .embeddedTemplates) {
                    EmbeddedTemplate$$Parcelable.write(embeddedTemplate, parcel, flags, parcelContext);
                }
            }
            Redirection$$Parcelable.write(formScreenTemplateModel .nextRedirection, parcel, flags, parcelContext);
            // writeParcelable stores the object's own Parcelable form together with its class
            // name, and it also accepts null, which readParcelable returns as null.
            parcel .writeParcelable(formScreenTemplateModel .topNavBarAction, flags);
            parcel .writeParcelable(formScreenTemplateModel .recordInfo, flags);
            (new JsonParcelSerializer()).writeJson(formScreenTemplateModel .context, parcel);
            if (formScreenTemplateModel .embeddedTemplatesDocumentMetadata == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(formScreenTemplateModel .embeddedTemplatesDocumentMetadata.size());
                for (DocumentMetadata documentMetadata : formScreenTemplateModel .embeddedTemplatesDocumentMetadata) {
                    parcel .writeParcelable(documentMetadata, flags);
                }
            }
            // writeString accepts null, so a missing masterItemId round-trips as null.
            parcel .writeString(formScreenTemplateModel .masterItemId);
            ScreenAlertRedirectionModel$$Parcelable.write(formScreenTemplateModel .screenAlertRedirectionModel, parcel, flags, parcelContext);
            parcel .writeParcelable(formScreenTemplateModel .segmentedControl, flags);
            parcel .writeParcelable(formScreenTemplateModel .screenAlertModel, flags);
            // Writes the raw timestamp field, not getTimestamp(), so the maximum taken over
            // embedded templates is recomputed after reading instead of being stored.
            parcel .writeLong(formScreenTemplateModel .timestamp);
            // The buttons list is fetched through the helper three times; it takes the same
            // count-then-elements form as the other lists.
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(formScreenTemplateModel) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(formScreenTemplateModel).size());
                for (ActionButtonModel actionButtonModel : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(formScreenTemplateModel)) {
                    parcel .writeParcelable(actionButtonModel, flags);
                }
            }
            if (formScreenTemplateModel .prefetchDocumentRedirections == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(formScreenTemplateModel .prefetchDocumentRedirections.size());
                for (Redirection redirection : formScreenTemplateModel .prefetchDocumentRedirections) {
                    Redirection$$Parcelable.write(redirection, parcel, flags, parcelContext);
                }
            }
            // Booleans travel as the ints 1 and 0, and read restores true only for 1.
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(formScreenTemplateModel)) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            (new JsonMapSerializer()).toParcel(formScreenTemplateModel .parameterTemplates, parcel);
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(formScreenTemplateModel));
            if (formScreenTemplateModel .embeddedTemplateDocumentMetadata == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(formScreenTemplateModel .embeddedTemplateDocumentMetadata.size());
                for (DocumentMetadata documentMetadata : formScreenTemplateModel .embeddedTemplateDocumentMetadata) {
                    parcel .writeParcelable(documentMetadata, flags);
                }
            }
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(formScreenTemplateModel)) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(formScreenTemplateModel));
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(formScreenTemplateModel)) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            // The enum is stored by name with null kept as a null string, so renaming a
            // TemplateType constant stops parcels that hold the old name from being read.
            TemplateType type = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(formScreenTemplateModel);
            if (type == null) {
                parcel .writeString((String) null);
            } else {
                parcel .writeString(type.name());
            }
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(formScreenTemplateModel));
            // The map is written as its size, then a key string and a Parcelable value for each
            // entry, in the map's iteration order; -1 marks a null map.
            if (formScreenTemplateModel .events == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(formScreenTemplateModel .events.size());
                for (Map.Entry<String, Event> eventEntry : formScreenTemplateModel .events.entrySet()) {
                    parcel .writeString(eventEntry.getKey());
                    parcel .writeParcelable(eventEntry.getValue(), flags);
                }
            }
        }
    }

    /**
     * Rebuilds a model from the parcel, reading values in the order write produced them. If the
     * first int is a key already present in parcelContext, the earlier instance is returned and
     * nothing else is consumed for this model.
     */
    public static FormScreenTemplateModel read(Parcel parcel, IdentityCollection parcelContext) {
        ScreenAlertRedirectionModel screenAlertRedirectionModel;
        List<ActionButtonModel> buttons;
        String stringValue;
        Redirection redirection;
        int intValue;
        int identity = parcel .readInt();
        // A known key means the same object was written earlier in this parcel, so the existing
        // instance is shared instead of a copy being built.
        if (parcelContext .containsKey(identity)) {
            // A key that is still only reserved belongs to an object whose read has not finished,
            // and this wrapper gives up with an exception in that case.
            if (parcelContext .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FormScreenTemplateModel) parcelContext .get(identity));
        }
        // Reserve a slot while the fields are read so that instance loops can be detected
        int reservation = parcelContext .reserve();
        // The no-argument constructor is used so that none of the constructor's header and button
        // derivation runs; every field comes from the parcel instead.
        FormScreenTemplateModel formScreenTemplateModel = new FormScreenTemplateModel();
        // The empty instance goes into the reserved slot before any nested read, so nested
        // wrappers reading with the same context can find it under that slot.
        parcelContext .put(reservation, formScreenTemplateModel);
        int count;
        formScreenTemplateModel .actionHeader = ActionHeader$$Parcelable.read(parcel, parcelContext);
        count = parcel .readInt();
        List<EmbeddedTemplate> embeddedTemplates;
        // A negative count is the -1 null marker from write, and zero gives an empty list.
        if (count < 0) {
            embeddedTemplates = null;
        } else {
            // The count also serves as the initial capacity; the loop then counts it down to zero,
            // reading one element per pass.
            embeddedTemplates = new ArrayList<EmbeddedTemplate>(count);
            for ( ; count > 0; count--) {
                embeddedTemplates .add(EmbeddedTemplate$$Parcelable.read(parcel, parcelContext));
            }
        }
        formScreenTemplateModel .embeddedTemplates = embeddedTemplates;
        formScreenTemplateModel .nextRedirection = Redirection$$Parcelable.read(parcel, parcelContext);
        // The wrapper's own class loader resolves the Parcelable classes named in the parcel.
        formScreenTemplateModel .topNavBarAction = (ActionButtonModel) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader());
        formScreenTemplateModel .recordInfo = (RecordInfo) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader());
        formScreenTemplateModel .context = (new JsonParcelSerializer()).fromParcel(parcel);
        count = parcel .readInt();
        List<DocumentMetadata> embeddedTemplatesDocumentMetadata;
        if (count < 0) {
            embeddedTemplatesDocumentMetadata = null;
        } else {
            embeddedTemplatesDocumentMetadata = new ArrayList<DocumentMetadata>(count);
            for ( ; count > 0; count--) {
                embeddedTemplatesDocumentMetadata .add(((DocumentMetadata) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader())));
            }
        }
        formScreenTemplateModel .embeddedTemplatesDocumentMetadata = embeddedTemplatesDocumentMetadata;
        formScreenTemplateModel .masterItemId = parcel .readString();
        screenAlertRedirectionModel = ScreenAlertRedirectionModel$$Parcelable.read(parcel, parcelContext);
        formScreenTemplateModel .screenAlertRedirectionModel = screenAlertRedirectionModel;
        formScreenTemplateModel .segmentedControl = (SegmentedControl) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader());
        formScreenTemplateModel .screenAlertModel = (ScreenAlertModel) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader());
        // The timestamp is read as a long, matching writeLong in write.
        formScreenTemplateModel .timestamp = parcel .readLong();
        intValue = parcel .readInt();
        if (intValue < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<ActionButtonModel>(intValue);
            for ( ; intValue > 0; intValue--) {
                buttons .add(((ActionButtonModel) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader())));
            }
        }
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(formScreenTemplateModel, buttons);
        intValue = parcel .readInt();
        List<Redirection> prefetchDocumentRedirections;
        if (intValue < 0) {
            prefetchDocumentRedirections = null;
        } else {
            prefetchDocumentRedirections = new ArrayList<Redirection>(intValue);
            for ( ; intValue > 0; intValue--) {
                redirection = Redirection$$Parcelable.read(parcel, parcelContext);
                prefetchDocumentRedirections .add(redirection);
            }
        }
        formScreenTemplateModel .prefetchDocumentRedirections = prefetchDocumentRedirections;
        intValue = parcel .readInt();
        // Any value other than 1 reads as false, so the 0 written for false and any unexpected int
        // both give false.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(formScreenTemplateModel, (intValue == 1));
        formScreenTemplateModel .parameterTemplates = (new JsonMapSerializer()).fromParcel(parcel);
        stringValue = parcel .readString();
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(formScreenTemplateModel, stringValue);
        intValue = parcel .readInt();
        List<DocumentMetadata> embeddedTemplateDocumentMetadata;
        if (intValue < 0) {
            embeddedTemplateDocumentMetadata = null;
        } else {
            embeddedTemplateDocumentMetadata = new ArrayList<DocumentMetadata>(intValue);
            for ( ; intValue > 0; intValue--) {
                embeddedTemplateDocumentMetadata .add(((DocumentMetadata) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader())));
            }
        }
        formScreenTemplateModel .embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
        intValue = parcel .readInt();
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(formScreenTemplateModel, (intValue == 1));
        stringValue = parcel .readString();
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(formScreenTemplateModel, stringValue);
        intValue = parcel .readInt();
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(formScreenTemplateModel, (intValue == 1));
        stringValue = parcel .readString();
        // A null string restores a null type; Enum.valueOf throws IllegalArgumentException for a
        // name that matches no TemplateType constant.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(formScreenTemplateModel, ((stringValue == null)?null:Enum.valueOf(TemplateType.class, stringValue)));
        stringValue = parcel .readString();
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(formScreenTemplateModel, stringValue);
        intValue = parcel .readInt();
        Map<String, Event> events;
        if (intValue < 0) {
            events = null;
        } else {
            // MapsUtil.initialHashMapCapacity sizes the map from the entry count before the
            // entries are read in.
            HashMap<String, Event> eventMap = new HashMap<String, Event>(MapsUtil.initialHashMapCapacity(intValue));
            for ( ; intValue > 0; intValue--) {
                String key;
                Event value;
                key = parcel .readString();
                value = ((Event) parcel .readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader()));
                // A repeated key keeps the value read last, since HashMap.put replaces the earlier
                // one.
                eventMap .put(key, value);
            }
            events = eventMap;
        }
        formScreenTemplateModel .events = events;
        // After all fields are set, the model is also stored under the identity read at the start,
        // so later references to that key in the same parcel resolve to this instance.
        parcelContext .put(identity, formScreenTemplateModel);
        return formScreenTemplateModel;
    }

    /**
     * Returns the model given to the constructor or rebuilt by CREATOR.
     */
    @Override
    public FormScreenTemplateModel getParcel() {
        return formScreenTemplateModel;
    }

}

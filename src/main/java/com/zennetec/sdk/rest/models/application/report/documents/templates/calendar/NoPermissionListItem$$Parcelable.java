/*
 * Converts a NoPermissionListItem to and from an Android Parcel, one field at a time.
 * writeToParcel and CREATOR are the Android entry points. Each creates a fresh IdentityCollection
 * and passes it to the static write or read, and other wrappers can also call those two methods to
 * embed this item in their own parcel with a shared collection. write and read must visit the same
 * fields in the same order with the same encodings, because the parcel holds only values and no
 * field names. The collection gives each instance an integer id, so an object met twice is written
 * once and is referenced by its id after that.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Location$$Parcelable;
import com.zennetec.sdk.rest.models.general.Phone$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

/**
 * Wraps one NoPermissionListItem. Through ParcelWrapper, callers get the unwrapped item back from
 * getParcel once Android has rebuilt the wrapper from a parcel.
 */
public class NoPermissionListItem$$Parcelable
        implements Parcelable, ParcelWrapper<NoPermissionListItem> {

    /**
     * The wrapped item, held by reference, so writeToParcel writes whatever state the item has at
     * that moment.
     */
    private NoPermissionListItem noPermissionListItem;

    /**
     * Android finds this static field by the name CREATOR when it recreates the wrapper from a
     * parcel, so renaming or removing it breaks unparceling of this type.
     */
    public static final Parcelable.Creator<NoPermissionListItem$$Parcelable> CREATOR
            = new Parcelable.Creator<NoPermissionListItem$$Parcelable>() {
        @Override
        public NoPermissionListItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a new IdentityCollection, so instance sharing holds only
            // inside a single parcel.
            return new NoPermissionListItem$$Parcelable(
                    read(parcel, new IdentityCollection())
            );
        }

        @Override
        public NoPermissionListItem$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot stays null until Android fills it.
            return new NoPermissionListItem$$Parcelable[size];
        }
    };

    /**
     * Stores the given item as is; nothing is copied or checked here.
     */
    public NoPermissionListItem$$Parcelable(final NoPermissionListItem noPermissionListItem) {
        this.noPermissionListItem = noPermissionListItem;
    }

    /**
     * Uses a new collection for each top-level write, matching createFromParcel, so ids start
     * afresh for every parcel.
     */
    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        write(
                noPermissionListItem,
                parcel,
                flags,
                new IdentityCollection()
        );
    }

    /**
     * Appends the item to the parcel. parcelContext must be the collection used for the enclosing
     * object, so that an instance shared between nested objects is detected and written only once.
     */
    public static void write(
            final NoPermissionListItem noPermissionListItem,
            final Parcel parcel,
            int flags,
            final IdentityCollection parcelContext
    ) {
        // An already written instance is only referenced by its id
        final int identity = parcelContext.getKey(noPermissionListItem);
        // getKey returns -1 for an instance not yet in the collection; any other value means the
        // item is already in this parcel, so only its id is written and none of its fields.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registers the item and writes its new id before any field, so this id is the first int
        // that read takes back. The fields follow in a fixed order that read repeats one for one.
        parcel.writeInt(parcelContext.put(noPermissionListItem));
        parcel.writeString(noPermissionListItem.endDateField);
        // Nested wrapper types get the same parcelContext, so a Phone, ActionModel or Location
        // shared with other objects in this parcel is written in full only once.
        Phone$$Parcelable.write(noPermissionListItem.phone, parcel, flags, parcelContext);
        parcel.writeString(noPermissionListItem.pinColor);
        ActionModel$$Parcelable.write(noPermissionListItem.actionModel, parcel, flags, parcelContext);
        Location$$Parcelable.write(noPermissionListItem.location, parcel, flags, parcelContext);
        parcel.writeString(noPermissionListItem.eventType);
        parcel.writeString(noPermissionListItem.startDateField);
        // Lists are written as a count followed by their elements, and -1 stands for null. For
        // example, a null list writes -1, an empty list writes 0, and two templates write 2 and
        // then both templates. This keeps null and empty distinct when read rebuilds the list.
        if (SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(noPermissionListItem) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(noPermissionListItem).size());
            for (EmbeddedTemplate embeddedTemplate : SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(noPermissionListItem)) {
                EmbeddedTemplate$$Parcelable.write(embeddedTemplate, parcel, flags, parcelContext);
            }
        }
        // Elements written with writeParcelable are not tracked by parcelContext, so the same
        // OverrideStyle placed twice in the list is written twice and comes back as two objects.
        if (SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(noPermissionListItem) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(noPermissionListItem).size());
            for (OverrideStyle overrideStyle : SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(noPermissionListItem)) {
                parcel.writeParcelable(overrideStyle, flags);
            }
        }
        if (SGVItem$$PackageHelper.accessSGVItem$FG$buttons(noPermissionListItem) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$buttons(noPermissionListItem).size());
            for (ActionButtonModel button : SGVItem$$PackageHelper.accessSGVItem$FG$buttons(noPermissionListItem)) {
                parcel.writeParcelable(button, flags);
            }
        }
        // clickedSignal and sources are single Parcelables, so unlike the lists they carry no
        // count in front.
        parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$clickedSignal(noPermissionListItem), flags);
        parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$sources(noPermissionListItem), flags);
        if (SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(noPermissionListItem) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(noPermissionListItem).size());
            for (ActionButtonModel trailingButton : SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(noPermissionListItem)) {
                parcel.writeParcelable(trailingButton, flags);
            }
        }
        parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedFullDocumentNetworkModel(noPermissionListItem), flags);
        parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$displayValue(noPermissionListItem));
        // Booleans are written as 1 or 0, because a Parcel here carries them as ints.
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isDefault(noPermissionListItem) ? 1 : 0);
        parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$viewId(noPermissionListItem));
        // scratchPad and record go through JsonParcelSerializer. read must call fromParcel at the
        // same position for each of them, or every later field is misread.
        new JsonParcelSerializer().writeJson(SGVItem$$PackageHelper.accessSGVItem$FG$scratchPad(noPermissionListItem), parcel);
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isModifiedOffline(noPermissionListItem) ? 1 : 0);
        new JsonParcelSerializer().writeJson(SGVItem$$PackageHelper.accessSGVItem$FG$record(noPermissionListItem), parcel);
        if (SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(noPermissionListItem) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(noPermissionListItem).size());
            for (ActionButtonModel leadingButton : SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(noPermissionListItem)) {
                parcel.writeParcelable(leadingButton, flags);
            }
        }
        // embeddedForm goes through its own wrapper with the shared context, so it takes part in
        // the id-based deduplication.
        TemplateModel$$Parcelable.write(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedForm(noPermissionListItem), parcel, flags, parcelContext);
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isZombie(noPermissionListItem) ? 1 : 0);
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$ordinal(noPermissionListItem));
        // The layout of the cells list belongs to Cell.CellsListConverter, and its toParcel and
        // fromParcel must stay in step with each other.
        new Cell.CellsListConverter().toParcel(CellsItem$$PackageHelper.accessCellsItem$FG$cells(noPermissionListItem), parcel);
        // The last four fields are reached through CellsItem$$PackageHelper instead of
        // SGVItem$$PackageHelper, but they are written in the same stream in the same way.
        parcel.writeInt(CellsItem$$PackageHelper.accessCellsItem$FG$restrictedAccess(noPermissionListItem) ? 1 : 0);
        parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$id(noPermissionListItem));
        parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$type(noPermissionListItem));
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NoPermissionListItem getParcel() {
        return noPermissionListItem;
    }

    /**
     * Rebuilds an item from the parcel at its current position, or returns the instance already
     * read for the same id. Nested reads share parcelContext, so repeated ids inside this parcel
     * resolve to one object.
     */
    public static NoPermissionListItem read(
            Parcel parcel,
            final IdentityCollection parcelContext
    ) {
        ArrayList<ActionButtonModel> leadingButtons;
        // pos is the id that write put before the fields.
        int pos = parcel.readInt();
        if (parcelContext.containsKey(pos)) {
            // A reserved id with no object yet means the parcel refers back to an object that is
            // still being built and cannot be handed out, so reading stops with an exception
            // instead of returning a partial value.
            if (parcelContext.isReserved(pos)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization " +
                        "cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                        "@ParcelFactory.");
            }
            // Mirrors the early return in write: only the id was stored for this instance, so no
            // further bytes are read.
            return (NoPermissionListItem) parcelContext.get(pos);
        }
        final NoPermissionListItem noPermissionListItem;
        // The item is reserved and stored before its fields are read. A nested object that points
        // back to it therefore resolves to this same, partly filled instance instead of recursing
        // without end.
        int identity = parcelContext.reserve();
        noPermissionListItem = new NoPermissionListItem();
        parcelContext.put(identity, noPermissionListItem);
        // Fields are read in exactly the order write used; reading even one out of place shifts
        // every value after it.
        noPermissionListItem.endDateField = parcel.readString();
        noPermissionListItem.phone = Phone$$Parcelable.read(parcel, parcelContext);
        noPermissionListItem.pinColor = parcel.readString();
        noPermissionListItem.actionModel = ActionModel$$Parcelable.read(parcel, parcelContext);
        noPermissionListItem.location = Location$$Parcelable.read(parcel, parcelContext);
        noPermissionListItem.eventType = parcel.readString();
        noPermissionListItem.startDateField = parcel.readString();
        int embeddedTemplatesSize = parcel.readInt();
        ArrayList<EmbeddedTemplate> embeddedTemplates;
        // A negative count restores null and 0 restores an empty list. For example, a stored 3
        // creates a list sized for 3 and reads three templates.
        if (embeddedTemplatesSize < 0) {
            embeddedTemplates = null;
        } else {
            embeddedTemplates = new ArrayList<EmbeddedTemplate>(embeddedTemplatesSize);
            for (int i = 0; i < embeddedTemplatesSize; i++) {
                embeddedTemplates.add(EmbeddedTemplate$$Parcelable.read(parcel, parcelContext));
            }
        }
        // Values are stored through the FS accessors, the counterparts of the FG accessors write
        // read from.
        SGVItem$$PackageHelper.accessSGVItem$FS$embeddedTemplates(
                noPermissionListItem,
                embeddedTemplates
        );
        ArrayList<OverrideStyle> overrideStyles;
        int overrideStylesSize = parcel.readInt();
        if (overrideStylesSize < 0) {
            overrideStyles = null;
        } else {
            overrideStyles = new ArrayList<OverrideStyle>(overrideStylesSize);
            for (int i = 0; i < overrideStylesSize; i++) {
                // readParcelable resolves the class named in the parcel with this wrapper's class
                // loader and creates the element through that class.
                overrideStyles.add((OverrideStyle) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$overrideStyle(
                noPermissionListItem,
                overrideStyles
        );
        ArrayList<ActionButtonModel> buttons;
        int buttonsSize = parcel.readInt();
        if (buttonsSize < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<ActionButtonModel>(buttonsSize);
            for (int i = 0; i < buttonsSize; i++) {
                buttons.add((ActionButtonModel) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$buttons(
                noPermissionListItem,
                buttons
        );
        ClickedSignal clickedSignal;
        // Read directly after the buttons list, the same position at which write placed it.
        clickedSignal = (ClickedSignal) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
        SGVItem$$PackageHelper.accessSGVItem$FS$clickedSignal(
                noPermissionListItem,
                clickedSignal
        );
        Sources sources;
        sources = (Sources) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
        SGVItem$$PackageHelper.accessSGVItem$FS$sources(
                noPermissionListItem,
                sources
        );
        ArrayList<ActionButtonModel> trailingButtons;
        int trailingButtonsSize = parcel.readInt();
        if (trailingButtonsSize < 0) {
            trailingButtons = null;
        } else {
            trailingButtons = new ArrayList<ActionButtonModel>(trailingButtonsSize);
            for (int i = 0; i < trailingButtonsSize; i++) {
                trailingButtons.add((ActionButtonModel) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$trailingButtons(
                noPermissionListItem,
                trailingButtons
        );
        FullDocumentNetworkModel fullDocumentNetworkModel;
        fullDocumentNetworkModel = (FullDocumentNetworkModel) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
        SGVItem$$PackageHelper.accessSGVItem$FS$embeddedFullDocumentNetworkModel(
                noPermissionListItem,
                fullDocumentNetworkModel
        );
        String displayValue;
        displayValue = parcel.readString();
        SGVItem$$PackageHelper.accessSGVItem$FS$displayValue(
                noPermissionListItem,
                displayValue
        );
        boolean isDefault;
        // Only 1 reads as true; any other int reads as false.
        isDefault = parcel.readInt() == 1;
        SGVItem$$PackageHelper.accessSGVItem$FS$isDefault(
                noPermissionListItem,
                isDefault
        );
        String viewId;
        viewId = parcel.readString();
        SGVItem$$PackageHelper.accessSGVItem$FS$viewId(
                noPermissionListItem,
                viewId
        );
        // Takes the value that writeJson put at this position; it is handed straight to the
        // setter.
        SGVItem$$PackageHelper.accessSGVItem$FS$scratchPad(
                noPermissionListItem,
                new JsonParcelSerializer().fromParcel(parcel)
        );
        boolean isModifiedOffline;
        isModifiedOffline = parcel.readInt() == 1;
        SGVItem$$PackageHelper.accessSGVItem$FS$isModifiedOffline(
                noPermissionListItem,
                isModifiedOffline
        );
        SGVItem$$PackageHelper.accessSGVItem$FS$record(
                noPermissionListItem,
                new JsonParcelSerializer().fromParcel(parcel)
        );
        // Uses the same count-then-elements scheme, with -1 for null, as the other button lists.
        int leadingButtonsSize = parcel.readInt();
        if (leadingButtonsSize < 0) {
            leadingButtons = null;
        } else {
            leadingButtons = new ArrayList<ActionButtonModel>(leadingButtonsSize);
            for (int i = 0; i < leadingButtonsSize; i++) {
                leadingButtons.add((ActionButtonModel) parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$leadingButtons(
                noPermissionListItem,
                leadingButtons
        );
        TemplateModel embeddedForm;
        // Shares parcelContext, so a form that also appears elsewhere in this parcel comes back as
        // the same instance.
        embeddedForm = TemplateModel$$Parcelable.read(parcel, parcelContext);
        SGVItem$$PackageHelper.accessSGVItem$FS$embeddedForm(
                noPermissionListItem,
                embeddedForm
        );
        boolean isZombie;
        isZombie = parcel.readInt() == 1;
        SGVItem$$PackageHelper.accessSGVItem$FS$isZombie(
                noPermissionListItem,
                isZombie
        );
        int ordinal;
        // The ordinal is copied as a plain int, without checking its range.
        ordinal = parcel.readInt();
        SGVItem$$PackageHelper.accessSGVItem$FS$ordinal(
                noPermissionListItem,
                ordinal
        );
        java.util.List<Cell> cells;
        // Must follow isZombie and ordinal, matching the place where write called toParcel.
        cells = new Cell.CellsListConverter().fromParcel(parcel);
        CellsItem$$PackageHelper.accessCellsItem$FS$cells(
                noPermissionListItem,
                cells
        );
        boolean restrictedAccess;
        // As with the other booleans, only 1 counts as true.
        restrictedAccess = parcel.readInt() == 1;
        CellsItem$$PackageHelper.accessCellsItem$FS$restrictedAccess(
                noPermissionListItem,
                restrictedAccess
        );
        String id;
        id = parcel.readString();
        CellsItem$$PackageHelper.accessCellsItem$FS$id(
                noPermissionListItem,
                id
        );
        String type;
        // type is the last value of the item, so the next read on this parcel starts at whatever
        // the caller wrote after it.
        type = parcel.readString();
        CellsItem$$PackageHelper.accessCellsItem$FS$type(
                noPermissionListItem,
                type
        );
        // The item has been stored under identity since construction began. Here it is also stored
        // under pos, the id read from the parcel, so later references in this parcel that carry
        // that id return this item.
        parcelContext.put(
                pos,
                noPermissionListItem
        );
        // Returns the filled item; the caller wraps it or assigns it to a field of the enclosing
        // object.
        return noPermissionListItem;
    }
}

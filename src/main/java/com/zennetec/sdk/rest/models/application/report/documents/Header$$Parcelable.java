/*
 * Flattens a Header into an Android Parcel and rebuilds it field by field, with write and read
 * using one fixed order. CREATOR and writeToParcel each start with a fresh IdentityCollection. The
 * static read and write take a context as a parameter, so nested ItemView data is tracked in the
 * same one. A Header already seen in that context is written as just its key and read back as the
 * same instance. Lists are framed by a count, with -1 meaning null, and scratchpad and record pass
 * through JsonParcelSerializer.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import org.parceler.IdentityCollection;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class Header$$Parcelable
implements Parcelable,
ParcelWrapper<Header> {
    /**
     * Wrapped model handed out by getParcel and written by writeToParcel.
     */
    private Header header;
    public static final Parcelable.Creator<Header$$Parcelable> CREATOR = new Parcelable.Creator<Header$$Parcelable>(){

        public Header$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity context, so keys from one parcel never
            // resolve objects from another.
            return new Header$$Parcelable(Header$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Header$$Parcelable[] newArray(int n) {
            return new Header$$Parcelable[n];
        }
    };

    @Override
    public Header getParcel() {
        return this.header;
    }

    public Header$$Parcelable(Header header) {
        this.header = header;
    }

    public static Header read(Parcel parcel, IdentityCollection parcelContext) {
        ArrayList<OverrideStyle> overrideStyles;
        ArrayList<ActionButtonModel> buttons;
        // The first int is the object key that write emitted: either an existing key pointing back
        // to an instance already built in this context, or the new key for this Header.
        int n = parcel.readInt();
        if (parcelContext.containsKey(n)) {
            // A reserved but unfilled key belongs to an object still being built, so it cannot be
            // returned whole; the read stops here instead of looping.
            if (parcelContext.isReserved(n)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Header)parcelContext.get(n);
        }
        // The new Header takes a reserved slot before any nested field is read. Nested reads that
        // register their own objects are therefore numbered after it, in the same order write
        // assigned keys.
        int n2 = parcelContext.reserve();
        Header header = new Header();
        parcelContext.put(n2, header);
        // A count of -1 restores null and 0 restores an empty list, so null and empty stay
        // distinct across the round trip; a count of 2 reads exactly two ActionButtonModel
        // parcelables.
        int n3 = parcel.readInt();
        if (n3 < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<ActionButtonModel>(n3);
            int n4 = 0;
            while (n4 < n3) {
                buttons.add((ActionButtonModel)parcel.readParcelable(Header$$Parcelable.class.getClassLoader()));
                ++n4;
            }
        }
        header.buttons = buttons;
        // Cells come next because write emits them right after the buttons; any change to this
        // order must be made in write as well.
        header.cells = new Cell.CellsListConverter().fromParcel(parcel);
        int n5 = parcel.readInt();
        overrideStyles = n5 < 0 ? null : new ArrayList<OverrideStyle>(n5);
        if (overrideStyles != null) {
            for (int i = 0; i < n5; ++i) {
                overrideStyles.add((OverrideStyle)parcel.readParcelable(Header$$Parcelable.class.getClassLoader()));
            }
        }
        header.overrideStyle = overrideStyles;
        // scratchpad is read before record, matching the order write uses.
        header.scratchpad = new JsonParcelSerializer().fromParcel(parcel);
        header.record = new JsonParcelSerializer().fromParcel(parcel);
        // ItemView is read last and with the same context, so an ItemView already seen in this
        // parcel resolves to the shared instance.
        header.itemView = ItemView$$Parcelable.read(parcel, parcelContext);
        // Binds the finished Header to the key read at the start.
        parcelContext.put(n, header);
        return header;
    }

    public static void write(Header header, Parcel parcel, int n, IdentityCollection parcelContext) {
        // getKey gives -1 for a Header not yet in this context. Any other value means it was
        // written before, so only that key goes out and read returns the earlier instance.
        int n2 = parcelContext.getKey(header);
        if (n2 != -1) {
            parcel.writeInt(n2);
            return;
        }
        // put assigns and returns a new key, which is written first so read can register the
        // Header before its fields.
        parcel.writeInt(parcelContext.put(header));
        List<ActionButtonModel> buttons = header.buttons;
        if (buttons == null) {
            // -1 marks a null list, distinct from a count of 0.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(buttons.size());
            for (ActionButtonModel button : header.buttons) {
                // Elements go through writeParcelable with the caller's flags, so each element
                // type lays out its own data.
                parcel.writeParcelable(button, n);
            }
        }
        new Cell.CellsListConverter().toParcel(header.cells, parcel);
        List<OverrideStyle> overrideStyles = header.overrideStyle;
        if (overrideStyles == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(overrideStyles.size());
            for (OverrideStyle style : header.overrideStyle) {
                parcel.writeParcelable(style, n);
            }
        }
        new JsonParcelSerializer().writeJson(header.scratchpad, parcel);
        new JsonParcelSerializer().writeJson(header.record, parcel);
        // Passes the same context so ItemView identity is tracked together with this Header's.
        ItemView$$Parcelable.write(header.itemView, parcel, n, parcelContext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // A fresh context for each top-level write, mirroring createFromParcel.
        write(this.header, parcel, n, new IdentityCollection());
    }
}

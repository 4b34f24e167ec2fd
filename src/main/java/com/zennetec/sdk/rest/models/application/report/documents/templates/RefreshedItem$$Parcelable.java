/*
 * Writes a RefreshedItem into an Android Parcel and reads it back, so it can travel as a
 * Parcelable. write and read must handle the same fields in the same order: an identity int,
 * itemId, the item through CellsItem.Converter, isRemoved as 1 or 0, groupId, then documentId. An
 * IdentityCollection, created fresh for each top-level parcel, maps identities to instances. An
 * object met twice is written once and later referenced only by its id.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RefreshedItem$$Parcelable implements Parcelable, ParcelWrapper<RefreshedItem> {
    public static final Creator<RefreshedItem$$Parcelable> CREATOR = new Creator<RefreshedItem$$Parcelable>() {
        @Override
        public RefreshedItem$$Parcelable createFromParcel(Parcel parcel) {
            return new RefreshedItem$$Parcelable(RefreshedItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RefreshedItem$$Parcelable[] newArray(int size) {
            return new RefreshedItem$$Parcelable[size];
        }
    };
    private RefreshedItem refreshedItem;

    public RefreshedItem$$Parcelable(RefreshedItem refreshedItem) {
        this.refreshedItem = refreshedItem;
    }

    public static RefreshedItem read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity means this instance was already read from this parcel, so the stored
        // instance is returned without reading any fields.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RefreshedItem) parcelContext.get(identity);
        }
        // reserve an id first so that a reference back to this instance is detected while reading
        int reserveId = parcelContext.reserve();
        RefreshedItem refreshedItem = new RefreshedItem();
        parcelContext.put(reserveId, refreshedItem);
        refreshedItem.itemId = parcel.readString();
        refreshedItem.item = new CellsItem.Converter().fromParcel(parcel);
        refreshedItem.isRemoved = parcel.readInt() == 1;
        refreshedItem.groupId = parcel.readString();
        refreshedItem.documentId = parcel.readString();
        // Once every field is read, the instance is also stored under the identity from the
        // parcel, so later references to it resolve to this object.
        parcelContext.put(identity, refreshedItem);
        return refreshedItem;
    }

    public static void write(RefreshedItem refreshedItem, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(refreshedItem);
        // An object already written to this parcel goes out as its id alone with no fields after
        // it, which matches the early return in read.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns and returns a new id; read will not know that id yet, so it reads the fields
        // that follow.
        parcel.writeInt(parcelContext.put(refreshedItem));
        parcel.writeString(refreshedItem.itemId);
        new CellsItem.Converter().toParcel(refreshedItem.item, parcel);
        parcel.writeInt(refreshedItem.isRemoved ? 1 : 0);
        parcel.writeString(refreshedItem.groupId);
        parcel.writeString(refreshedItem.documentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RefreshedItem getParcel() {
        return refreshedItem;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(refreshedItem, out, flags, new IdentityCollection());
    }
}

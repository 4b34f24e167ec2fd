/*
 * Writes an SGVGroup into an Android Parcel and reads it back, using the same identity scheme as
 * RefreshedItem$$Parcelable so that a group met twice is written only once. The field order must
 * match between write and read: identity, windowSize, isLast as 1 or 0, paginationContext through
 * JsonParcelSerializer, id, title, then the item list through SGVGroup.ItemListConverter.
 * windowSize is private and items is final, so both go through InjectionUtil reflection by field
 * name. Renaming either field in SGVGroup breaks these calls.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class SGVGroup$$Parcelable implements Parcelable, ParcelWrapper<SGVGroup> {
    public static final Creator<SGVGroup$$Parcelable> CREATOR = new Creator<SGVGroup$$Parcelable>() {
        @Override
        public SGVGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new SGVGroup$$Parcelable(SGVGroup$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SGVGroup$$Parcelable[] newArray(int size) {
            return new SGVGroup$$Parcelable[size];
        }
    };
    private SGVGroup sgvGroup;

    public SGVGroup$$Parcelable(SGVGroup sgvGroup) {
        this.sgvGroup = sgvGroup;
    }

    public static SGVGroup read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SGVGroup) parcelContext.get(identity);
        }
        // reserve an id first so that a reference back to this instance is detected while reading
        int reserveId = parcelContext.reserve();
        // state is not in the parcel, so a group that is read back starts in its initial NORMAL
        // state even if it was LOADING or END when written.
        SGVGroup sgvGroup = new SGVGroup();
        parcelContext.put(reserveId, sgvGroup);
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "windowSize", parcel.readInt());
        sgvGroup.isLast = parcel.readInt() == 1;
        sgvGroup.paginationContext = new JsonParcelSerializer().fromParcel(parcel);
        sgvGroup.id = parcel.readString();
        sgvGroup.title = parcel.readString();
        // A list written as -1 comes back as null here and is set as the group's items.
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "items", new SGVGroup.ItemListConverter().fromParcel(parcel));
        parcelContext.put(identity, sgvGroup);
        return sgvGroup;
    }

    public static void write(SGVGroup sgvGroup, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(sgvGroup);
        // A group already written to this parcel is sent as its id alone.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelContext.put(sgvGroup));
        parcel.writeInt((InjectionUtil.getField(Integer.TYPE, SGVGroup.class, sgvGroup, "windowSize")).intValue());
        parcel.writeInt(sgvGroup.isLast ? 1 : 0);
        new JsonParcelSerializer().writeJson(sgvGroup.paginationContext, parcel);
        parcel.writeString(sgvGroup.id);
        parcel.writeString(sgvGroup.title);
        new SGVGroup.ItemListConverter().toParcel(sgvGroup.items, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SGVGroup getParcel() {
        return sgvGroup;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(sgvGroup, out, flags, new IdentityCollection());
    }
}

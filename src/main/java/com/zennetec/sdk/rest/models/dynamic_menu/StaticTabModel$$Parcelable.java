/*
 * Parcels and unparcels a StaticTabModel, which carries only the TabModel fields, so it can move
 * between Android components as a Parcelable. write puts an identity int first and, only for a
 * model new to the shared IdentityCollection, the fields after it. read looks the identity up and
 * either returns the earlier instance or builds a new model, reading the fields in the order they
 * were written.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StaticTabModel$$Parcelable
    implements Parcelable, ParcelWrapper<StaticTabModel>
{

    private StaticTabModel staticTabModel;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StaticTabModel$$Parcelable> CREATOR = new Parcelable.Creator<StaticTabModel$$Parcelable>() {


        // Each unparcel starts from an empty IdentityCollection.
        public StaticTabModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StaticTabModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StaticTabModel$$Parcelable[] newArray(int size) {
            return new StaticTabModel$$Parcelable[size] ;
        }

    };

    public StaticTabModel$$Parcelable(StaticTabModel model) {
        staticTabModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(staticTabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(StaticTabModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 when the model has not yet been written in this context.
        int identity = parcelContext.getKey(model);
        if (identity == -1) {
            parcel.writeInt(parcelContext.put(model));
            // icon and appScopeInfo are written through their own Parcelable support, outside the
            // identity context.
            parcel.writeParcelable(model.icon, flags);
            parcel.writeParcelable(model.appScopeInfo, flags);
            parcel.writeString(model.id);
            parcel.writeInt(model.currentBadgeCount);
            // The enum is written as its name, or as a null string when type is null.
            parcel.writeString((model.type == null) ? null : model.type.name());
            parcel.writeString(model.title);
            parcel.writeString(model.badgeCountId);
        } else {
            parcel.writeInt(identity);
        }
    }

    public static StaticTabModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        StaticTabModel model;
        int reservation;
        // An already known identity returns the cached instance, unless it is still being built.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((StaticTabModel) parcelContext.get(identity));
        }
        // The model is placed under a reserved key before its fields are read and stored under its
        // identity at the end, so a repeated identity later in the same parcel returns this
        // instance.
        reservation = parcelContext.reserve();
        model = new StaticTabModel();
        parcelContext.put(reservation, model);
        model.icon = ((IconModel) parcel.readParcelable(StaticTabModel$$Parcelable.class.getClassLoader()));
        model.appScopeInfo = ((AppScopeInfo) parcel.readParcelable(StaticTabModel$$Parcelable.class.getClassLoader()));
        model.id = parcel.readString();
        model.currentBadgeCount = parcel.readInt();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for an unknown name.
        model.type = ((typeName == null)?null : Enum.valueOf(TabType.class, typeName));
        model.title = parcel.readString();
        model.badgeCountId = parcel.readString();
        parcelContext.put(identity, model);
        return model;
    }

    /**
     * Returns 0, as no file descriptors are written.
     */
    public int describeContents() {
        return  0;
    }

    public StaticTabModel getParcel() {
        return staticTabModel;
    }

}

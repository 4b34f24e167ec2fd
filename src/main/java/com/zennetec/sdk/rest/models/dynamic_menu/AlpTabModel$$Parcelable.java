/*
 * Writes an AlpTabModel into an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable via Parceler. write and read share an IdentityCollection. The first time
 * a model is seen, its new identity and all its fields are written; a later repeat writes only the
 * identity, which read resolves back to the same instance. Fields must be read in exactly the
 * order they are written.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class AlpTabModel$$Parcelable
    implements Parcelable, ParcelWrapper<AlpTabModel>
{

    private AlpTabModel alpTabModel;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AlpTabModel$$Parcelable> CREATOR = new Parcelable.Creator<AlpTabModel$$Parcelable>() {


        // Each top-level unparcel starts a fresh IdentityCollection, so identities are shared only
        // within one parcel.
        public AlpTabModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AlpTabModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AlpTabModel$$Parcelable[] newArray(int size) {
            return new AlpTabModel$$Parcelable[size] ;
        }

    };

    public AlpTabModel$$Parcelable(AlpTabModel model) {
        alpTabModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(alpTabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(AlpTabModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for a model not yet in this context; put registers it and returns the
        // identity written ahead of the fields.
        int identity = parcelContext.getKey(model);
        if (identity == -1) {
            parcel.writeInt(parcelContext.put(model));
            // The nested alp, icon and appScopeInfo go through their own Parcelable support rather
            // than this identity context.
            parcel.writeParcelable(model.alp, flags);
            parcel.writeParcelable(model.icon, flags);
            parcel.writeParcelable(model.appScopeInfo, flags);
            parcel.writeString(model.id);
            parcel.writeInt(model.currentBadgeCount);
            // The enum is stored by name, with null written as a null string so read can restore
            // null.
            parcel.writeString((model.type == null) ? null : model.type.name());
            parcel.writeString(model.title);
            parcel.writeString(model.badgeCountId);
        } else {
            parcel.writeInt(identity);
        }
    }

    public static AlpTabModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        AlpTabModel model;
        // An already known identity returns the cached instance, unless it is still being built.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AlpTabModel) parcelContext.get(identity));
        }
        // The new model is stored under a reserved key before its fields are read, and under the
        // read identity only after all fields are in.
        int reservation = parcelContext.reserve();
        model = new AlpTabModel();
        parcelContext.put(reservation, model);
        // Nested Parcelables are read with this class's class loader, in the same order that write
        // used.
        model.alp = ((AlpModel) parcel.readParcelable(AlpTabModel$$Parcelable.class.getClassLoader()));
        model.icon = ((IconModel) parcel.readParcelable(AlpTabModel$$Parcelable.class.getClassLoader()));
        model.appScopeInfo = ((AppScopeInfo) parcel.readParcelable(AlpTabModel$$Parcelable.class.getClassLoader()));
        model.id = parcel.readString();
        model.currentBadgeCount = parcel.readInt();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no TabType constant.
        model.type = ((typeName == null) ? null : Enum.valueOf(TabType.class, typeName));
        model.title = parcel.readString();
        model.badgeCountId = parcel.readString();
        parcelContext.put(identity, model);
        return model;
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public AlpTabModel getParcel() {
        return alpTabModel;
    }

}

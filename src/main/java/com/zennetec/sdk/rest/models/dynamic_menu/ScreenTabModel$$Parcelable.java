/*
 * Parcels and unparcels a ScreenTabModel so it can be passed as an Android Parcelable. write emits
 * an identity int followed by the fields, or only the identity if the same model was already
 * written in this IdentityCollection. read reverses this, returning the known instance for a
 * repeated identity. The redirection is handled through Redirection$$Parcelable with the same
 * context, so a shared Redirection is written once and restored as one instance.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ScreenTabModel$$Parcelable
    implements Parcelable, ParcelWrapper<ScreenTabModel>
{

    private ScreenTabModel screenTabModel;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ScreenTabModel$$Parcelable> CREATOR = new Parcelable.Creator<ScreenTabModel$$Parcelable>() {


        // Uses a fresh IdentityCollection per createFromParcel, so identities do not carry across
        // parcels.
        public ScreenTabModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ScreenTabModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ScreenTabModel$$Parcelable[] newArray(int size) {
            return new ScreenTabModel$$Parcelable[size] ;
        }

    };

    public ScreenTabModel$$Parcelable(ScreenTabModel model) {
        screenTabModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(screenTabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ScreenTabModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 means this model is new to the context; put assigns the identity that is written
        // before the fields.
        int identity = parcelContext.getKey(model);
        if (identity == -1) {
            parcel.writeInt(parcelContext.put(model));
            // Redirection shares parcelContext rather than being written as a separate Parcelable,
            // so it must be read back through Redirection$$Parcelable.read at the same position.
            Redirection$$Parcelable.write(model.redirection, parcel, flags, parcelContext);
            // The boolean is stored as an int: 1 for true and 0 for false.
            parcel.writeInt(model.isOfflineSupported?1 : 0 );
            parcel.writeParcelable(model.icon, flags);
            parcel.writeParcelable(model.appScopeInfo, flags);
            parcel.writeString(model.id);
            parcel.writeInt(model.currentBadgeCount);
            // The enum is stored by name, and null is written as a null string.
            parcel.writeString((model.type == null) ? null : model.type.name());
            parcel.writeString(model.title);
            parcel.writeString(model.badgeCountId);
        } else {
            parcel.writeInt(identity);
        }
    }

    public static ScreenTabModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        ScreenTabModel model;
        int reservation;
        // An already known identity returns the cached instance, unless it is still being built.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ScreenTabModel) parcelContext.get(identity));
        }
        // The model is registered under a reserved key before the nested reads, then under its
        // identity once it is fully read.
        reservation = parcelContext.reserve();
        model = new ScreenTabModel();
        parcelContext.put(reservation, model);
        model.redirection = Redirection$$Parcelable.read(parcel, parcelContext);
        // Only 1 reads back as true, matching the 1/0 written above.
        model.isOfflineSupported = (parcel.readInt()== 1);
        model.icon = ((IconModel) parcel.readParcelable(ScreenTabModel$$Parcelable.class.getClassLoader()));
        model.appScopeInfo = ((AppScopeInfo) parcel.readParcelable(ScreenTabModel$$Parcelable.class.getClassLoader()));
        model.id = parcel.readString();
        model.currentBadgeCount = parcel.readInt();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name with no TabType constant.
        model.type = ((typeName == null)?null : Enum.valueOf(TabType.class, typeName));
        model.title = parcel.readString();
        model.badgeCountId = parcel.readString();
        parcelContext.put(identity, model);
        return model;
    }

    public int describeContents() {
        return  0;
    }

    public ScreenTabModel getParcel() {
        return screenTabModel;
    }

}

/*
 * Moves a TabModel through an Android Parcel for the Parceler framework, leaving the field layout
 * to TabModel.Converter while it handles identity numbers itself. Each record starts with an
 * identity number from the shared IdentityCollection. An object already written in that collection
 * is sent as that number alone. TabBarModel$$Parcelable calls write and read here once per tab.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TabModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.TabModel>
{

    private com.zennetec.sdk.rest.models.dynamic_menu.TabModel tabModel;

    public static final Parcelable.Creator<com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable>  CREATOR = new Creator<com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable>() {
        @Override
        public com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable(TabModel$$Parcelable.read(parcel, new IdentityCollection() ));
        }

        @Override
        public com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable[size];
        }
    }
    ;

    public TabModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.TabModel tabModel) {
        this.tabModel = tabModel;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.TabModel getParcel() {
        return tabModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tabModel, parcel, flags, new IdentityCollection() );
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.TabModel tabModel, Parcel parcel, int flags, IdentityCollection context) {
        // A tab seen earlier in this context writes only its number, so one instance appearing
        // twice in a tab list is restored as one shared object.
        int index = context .getKey (tabModel);
        if (index != -1) {
            parcel .writeInt(index);
            return;
        }
        parcel .writeInt(context .put (tabModel));
        // A new Converter per call is fine because the Converter keeps no fields.
        new TabModel.Converter().toParcel(tabModel, parcel);
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.TabModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // Unlike TabBarModel$$Parcelable.read, no slot is reserved before conversion, so this tab
        // can be found in context only after fromParcel returns.
        if (context .containsKey (identity)) {
            if (context .isReserved (identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                
            }
            return (com.zennetec.sdk.rest.models.dynamic_menu.TabModel) context .get (identity);
        }
        com.zennetec.sdk.rest.models.dynamic_menu.TabModel tabModel = new TabModel.Converter().fromParcel(parcel);
        // Registering under the stream's identity lets later back-references in the same parcel
        // resolve to this tab.
        context .put(identity, tabModel);
        return  tabModel;
    }

}

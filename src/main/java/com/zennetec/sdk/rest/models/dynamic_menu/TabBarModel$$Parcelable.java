/*
 * Flattens a TabBarModel into an Android Parcel and rebuilds it, and wraps one instance so it can
 * be passed wherever a Parcelable is accepted. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and then call the static write and read. Nesting wrappers such as
 * UserClientModel$$Parcelable also call write and read, passing in their own shared collection.
 * The collection numbers each object once, so an object met again is written as its number alone
 * and read back as the same instance. read must consume values in exactly the order write produces
 * them.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class TabBarModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel>
{

    private com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel tabBarModel;

    /**
     * Rebuilds a wrapper from a parcel that writeToParcel filled; a new IdentityCollection per
     * call means identity numbers never carry over between separate parcels.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel$$Parcelable>  CREATOR = new Creator<com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel$$Parcelable>() {
        @Override
        public com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel$$Parcelable(TabBarModel$$Parcelable.read(parcel, new IdentityCollection() ));
        }

        @Override
        public com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel$$Parcelable[size];
        }
    }
    ;

    public TabBarModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel tabBarModel) {
        this.tabBarModel = tabBarModel;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel getParcel() {
        return tabBarModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tabBarModel, parcel, flags, new IdentityCollection() );
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Record layout: identity number, quickActionsMenuColor, color, tab count, then one TabModel
     * record per tab, all sharing context so a tab object listed twice is written in full only
     * once.
     */
    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel tabBarModel, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an object not yet seen in this context; otherwise only its earlier
        // number is written, as a back-reference.
        int index = context .getKey (tabBarModel);
        if (index != -1) {
            parcel .writeInt(index);
            return;
        }
        // put assigns and returns the number that later back-references to this instance will
        // carry.
        parcel .writeInt(context .put (tabBarModel));
        parcel .writeString(tabBarModel .quickActionsMenuColor);
        parcel .writeString(tabBarModel .color);
        // -1 keeps null apart from an empty list: null reads back as null, an empty list writes 0
        // and reads back as an empty ArrayList, and two tabs write 2 followed by two tab records.
        if (tabBarModel .tabs == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(tabBarModel .tabs .size());
            for (com.zennetec.sdk.rest.models.dynamic_menu.TabModel tab : tabBarModel .tabs) {
                com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable.write(tab, parcel, flags, context);
            }
        }
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // A known identity is a back-reference to an object already read in this context.
        if (context .containsKey (identity)) {
            // A reserved slot holds no finished instance yet, so handing it out would expose a
            // half-built object.
            if (context .isReserved (identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                
            }
            return (com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel) context .get (identity);
        }
        // The new instance is registered before its fields are read, so a nested record pointing
        // back to this bar gets this same object.
        int reservedIdentity = context .reserve();
        com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel tabBarModel = new com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel();
        context .put(reservedIdentity, tabBarModel);
        tabBarModel.quickActionsMenuColor = parcel .readString();
        tabBarModel.color = parcel .readString();
        int count = parcel .readInt();
        List<com.zennetec.sdk.rest.models.dynamic_menu.TabModel> tabs;
        if (count < 0) {
            tabs  = null;
        } else {
            tabs  = new ArrayList<com.zennetec.sdk.rest.models.dynamic_menu.TabModel>(count);
            for (int i = 0; i < count; i++) {
                tabs .add(com.zennetec.sdk.rest.models.dynamic_menu.TabModel$$Parcelable.read(parcel, context));
            }
        }
        tabBarModel .tabs  = tabs ;
        com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel result = tabBarModel;
        // Also stored under the identity number read from the stream, which is the number later
        // back-references carry.
        context .put(identity, result);
        return  result;
    }

}

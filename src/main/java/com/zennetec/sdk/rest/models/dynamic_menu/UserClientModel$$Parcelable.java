/*
 * Writes a UserClientModel into an Android Parcel and rebuilds it, for the Parceler framework.
 * Model-typed fields go through their own wrappers' static write and read with the same
 * IdentityCollection, so an object they share is stored once. The theme, theme data, document
 * metadata and action metadata lists are each written as a count followed by one Parcelable per
 * element. The two JSON trees go through JsonParcelSerializer. read takes values in the same fixed
 * sequence that write emits, so a field added, removed or moved in one must change in the other at
 * the same point.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.properties.ServerProperties$$Parcelable;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.UserModel$$Parcelable;
import com.zennetec.sdk.rest.models.theme.ThemesData;
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap;

import app.upload2.JsonParcelSerializer;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class UserClientModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel>
{

    private com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel userClientModel;

    /**
     * Each parcel gets a fresh IdentityCollection, so identity numbers mean something only within
     * that one parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel$$Parcelable>  CREATOR = new Creator<com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel$$Parcelable>() {
        @Override
        public com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel$$Parcelable(UserClientModel$$Parcelable.read(parcel, new IdentityCollection() ));
        }

        @Override
        public com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel$$Parcelable[size];
        }
    }
    ;

    public UserClientModel$$Parcelable(com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel userClientModel) {
        this.userClientModel = userClientModel;
    }

    public com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel getParcel() {
        return userClientModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userClientModel, parcel, flags, new IdentityCollection() );
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Order written: identity, system properties, tab bar, themes, scripts library, event results,
     * themes data, documents metadata, metadata, actions metadata, then user.
     */
    public static void write(com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel userClientModel, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this model is new to the context; any other value is sent alone as a
        // back-reference.
        int index = context .getKey (userClientModel);
        if (index != -1) {
            parcel .writeInt(index);
            return;
        }
        parcel .writeInt(context .put (userClientModel));
        // The nested writers share context, so their identity numbers continue one sequence across
        // the whole user record.
        ServerProperties$$Parcelable.write(userClientModel .systemProperties, parcel, flags, context);
        TabBarModel$$Parcelable.write(userClientModel .tabBarModel, parcel, flags, context);
        // Each list writes -1 for null and its size otherwise; three themes write 3 followed by
        // three Parcelables, and an empty list writes 0.
        if (userClientModel .themes == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(userClientModel .themes .size());
            for (com.zennetec.sdk.rest.models.theme.ThemesVariableMap theme : userClientModel .themes) {
                // writeParcelable stores each element's class name with it, which readParcelable
                // later resolves through a class loader.
                parcel .writeParcelable(theme , flags);
            }
        }
        ScriptsLibrary$$Parcelable.write(userClientModel .scriptsLibrary, parcel, flags, context);
        // Event results sit between the scripts library and the themes data, and read picks them
        // up at that same point.
        new JsonParcelSerializer() .writeJson(userClientModel .eventResults, parcel);
        if (userClientModel .themesData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(userClientModel .themesData .size());
            for (com.zennetec.sdk.rest.models.theme.ThemesData themeData : userClientModel .themesData) {
                parcel .writeParcelable(themeData , flags);
            }
        }
        if (userClientModel .documentsMetadata == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(userClientModel .documentsMetadata .size());
            for (com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata documentMetadata : userClientModel .documentsMetadata) {
                parcel .writeParcelable(documentMetadata , flags);
            }
        }
        new JsonParcelSerializer() .writeJson(userClientModel .metadataModel, parcel);
        if (userClientModel .actionsMetadata == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(userClientModel .actionsMetadata .size());
            for (com.zennetec.sdk.rest.models.actions.ActionMetadataModel actionMetadata : userClientModel .actionsMetadata) {
                parcel .writeParcelable(actionMetadata , flags);
            }
        }
        UserModel$$Parcelable.write(userClientModel .user, parcel, flags, context);
    }

    public static com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // A known identity returns the instance already built, unless its slot is only reserved,
        // which would mean a loop.
        if (context .containsKey (identity)) {
            if (context .isReserved (identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                
            }
            return (com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel) context .get (identity);
        }
        // The instance is reserved and registered before its fields are read, so nested records
        // referring back to this user client get this object while it is still being filled.
        int reservedIdentity = context .reserve();
        com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel userClientModel = new com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel();
        context .put(reservedIdentity, userClientModel);
        userClientModel .systemProperties  = ServerProperties$$Parcelable.read(parcel, context);
        userClientModel .tabBarModel  = TabBarModel$$Parcelable.read(parcel, context);
        int themesCount = parcel .readInt();
        List<com.zennetec.sdk.rest.models.theme.ThemesVariableMap> themes;
        if (themesCount < 0) {
            themes  = null;
        } else {
            themes  = new ArrayList<com.zennetec.sdk.rest.models.theme.ThemesVariableMap>(themesCount);
            for (int i = 0; i < themesCount; i++) {
                // Elements load through this wrapper's class loader; the cast matches write above,
                // where every element of this list was a ThemesVariableMap.
                themes .add((com.zennetec.sdk.rest.models.theme.ThemesVariableMap) parcel .readParcelable(UserClientModel$$Parcelable.class .getClassLoader()));
            }
        }
        userClientModel .themes  = themes ;
        userClientModel .scriptsLibrary  = ScriptsLibrary$$Parcelable.read(parcel, context);
        // Read here, after the scripts library, to match where write put the event results.
        userClientModel .eventResults  = new JsonParcelSerializer() .fromParcel(parcel);
        int themesDataCount = parcel .readInt();
        List<com.zennetec.sdk.rest.models.theme.ThemesData> themesData;
        if (themesDataCount < 0) {
            themesData  = null;
        } else {
            themesData  = new ArrayList<com.zennetec.sdk.rest.models.theme.ThemesData>(themesDataCount);
            for (int i = 0; i < themesDataCount; i++) {
                themesData .add((com.zennetec.sdk.rest.models.theme.ThemesData) parcel .readParcelable(UserClientModel$$Parcelable.class .getClassLoader()));
            }
        }
        userClientModel .themesData  = themesData ;
        int documentsCount = parcel .readInt();
        List<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata> documentsMetadata;
        if (documentsCount < 0) {
            documentsMetadata  = null;
        } else {
            documentsMetadata  = new ArrayList<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata>(documentsCount);
            for (int i = 0; i < documentsCount; i++) {
                documentsMetadata .add((com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata) parcel .readParcelable(UserClientModel$$Parcelable.class .getClassLoader()));
            }
        }
        userClientModel .documentsMetadata  = documentsMetadata ;
        // The metadata JSON is read between the documents and the actions metadata, mirroring
        // write.
        userClientModel .metadataModel  = new JsonParcelSerializer() .fromParcel(parcel);
        int actionsCount = parcel .readInt();
        List<com.zennetec.sdk.rest.models.actions.ActionMetadataModel> actionsMetadata;
        if (actionsCount < 0) {
            actionsMetadata  = null;
        } else {
            actionsMetadata  = new ArrayList<com.zennetec.sdk.rest.models.actions.ActionMetadataModel>(actionsCount);
            for (int i = 0; i < actionsCount; i++) {
                actionsMetadata .add((com.zennetec.sdk.rest.models.actions.ActionMetadataModel) parcel .readParcelable(UserClientModel$$Parcelable.class .getClassLoader()));
            }
        }
        userClientModel .actionsMetadata  = actionsMetadata ;
        userClientModel .user  = UserModel$$Parcelable.read(parcel, context);
        com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel result = userClientModel;
        // Stored again under the number taken from the stream, which back-references written later
        // carry.
        context .put(identity, result);
        return  result;
    }

}

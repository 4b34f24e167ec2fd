/*
 * Writes the four cell IDs of MapTemplateModel.ViewMappings to a Parcel and reads them back, using
 * the same identity-key scheme as the enclosing model: a key first, then the fields only when the
 * instance is new in this pass. The write order is subTitle, tag, title, info, which differs from
 * the declaration order, and read must consume the strings in that same order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MapTemplateModel$ViewMappings$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings>
{

    private com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings viewMappings$$0;
    /**
     * A fresh IdentityCollection per createFromParcel keeps keys local to one top-level parcel.
     * When the mappings are nested in a model, MapTemplateModel$$Parcelable calls read directly
     * with its own collection.
     */
    public static final Parcelable.Creator<MapTemplateModel$ViewMappings$$Parcelable> CREATOR = new Parcelable.Creator<MapTemplateModel$ViewMappings$$Parcelable>() {

        @Override
        public MapTemplateModel$ViewMappings$$Parcelable createFromParcel(Parcel parcel) {
            return new MapTemplateModel$ViewMappings$$Parcelable(read(parcel , new IdentityCollection()));
        }

        @Override
        public MapTemplateModel$ViewMappings$$Parcelable[] newArray(int size) {
            return new MapTemplateModel$ViewMappings$$Parcelable[size] ;
        }

    }
    ;

    public MapTemplateModel$ViewMappings$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings viewMappings$$2) {
        viewMappings$$0 = viewMappings$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(viewMappings$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means the same ViewMappings object was already written, so only the key
     * is emitted. Two holders sharing one ViewMappings therefore write its strings once.
     */
    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings viewMappings$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        int identity$$2 = parcelContext$$0 .getKey(viewMappings$$1);
        if (identity$$2 != - 1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            parcel$$1 .writeInt(parcelContext$$0 .put(viewMappings$$1));
            parcel$$1 .writeString(viewMappings$$1 .subTitle);
            parcel$$1 .writeString(viewMappings$$1 .tag);
            parcel$$1 .writeString(viewMappings$$1 .title);
            parcel$$1 .writeString(viewMappings$$1 .info);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings getParcel() {
        return viewMappings$$0;
    }

    /**
     * A known key returns the earlier instance, and a key that is only reserved throws because
     * that object is still being built. The new instance is registered under a reserved key before
     * its strings are read, then stored under the parcel's key afterwards. Null strings come back
     * as null.
     */
    public static com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings read(Parcel parcel$$2, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (parcelContext$$1 .containsKey(identity$$1)) {
            if (parcelContext$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings) parcelContext$$1 .get(identity$$1));
        }
        com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings viewMappings$$5 = new com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings();
        int identity$$3 = parcelContext$$1 .reserve();
        parcelContext$$1 .put(identity$$3, viewMappings$$5);
        viewMappings$$5 .subTitle = parcel$$2 .readString();
        viewMappings$$5 .tag = parcel$$2 .readString();
        viewMappings$$5 .title = parcel$$2 .readString();
        viewMappings$$5 .info = parcel$$2 .readString();
        parcelContext$$1 .put(identity$$1, viewMappings$$5);
        return viewMappings$$5;
    }
}

/*
 * Wraps a Link so it can be written to an Android Parcel and rebuilt from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read methods.
 * Both methods share that collection, so a Link referenced more than once in one pass is sent once
 * and rebuilt as the same instance. read must consume fields in exactly the order write emits
 * them.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Link$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Link>
{

    private com.zennetec.sdk.rest.models.general.Link link;

    public Link$$Parcelable(com.zennetec.sdk.rest.models.general.Link link) {
        this.link = link;
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Link getParcel() {
        return link;
    }

    /**
     * Android calls CREATOR to unparcel the wrapper, and each call begins with an empty identity
     * context.
     */
    public final static Parcelable.Creator<Link$$Parcelable> CREATOR = new Creator<Link$$Parcelable>() {


        @Override
        public Link$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Link$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Link$$Parcelable[] newArray(int size) {
            return new Link$$Parcelable[size];
        }
    };

    /**
     * If the leading id is already in the context, the existing instance is returned, so one Link
     * written twice in a pass decodes to one shared object. If the id is reserved but not yet
     * filled, the object is still being built, and this is treated as a loop.
     */
    public static com.zennetec.sdk.rest.models.general.Link read(android.os.Parcel parcel$$0, IdentityCollection context$$0) {
        int int$$0 = parcel$$0.readInt();
        if (context$$0.containsKey(int$$0)) {
            if (context$$0.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return  (com.zennetec.sdk.rest.models.general.Link) context$$0.get(int$$0);
        } else {
            // The empty Link is stored under a reserved slot before its fields are read, so nested
            // reads can see it. The field order here (iconResource, title, url) must match write.
            int $$_id_$$0 = context$$0.reserve();
            com.zennetec.sdk.rest.models.general.Link link$$1 = new com.zennetec.sdk.rest.models.general.Link();
            context$$0.put($$_id_$$0, link$$1);
            link$$1.iconResource = com.zennetec.sdk.rest.models.general.IconResource$$Parcelable.read(parcel$$0, context$$0);
            link$$1.title = parcel$$0.readString();
            link$$1.url = (com.zennetec.sdk.rest.models.general.UrlModel) parcel$$0.readParcelable(Link$$Parcelable.class.getClassLoader());
            context$$0.put(int$$0, link$$1);
            return link$$1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(link, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.general.Link link$$2, android.os.Parcel parcel$$3, int flags$$0, IdentityCollection context$$1) {
        // getKey returns -1 for an object not yet seen in this pass. A known object is sent as its
        // id alone, which read resolves to the cached instance.
        int $$_id_$$1 = context$$1.getKey( link$$2);
        if ($$_id_$$1 != -1) {
            parcel$$3.writeInt($$_id_$$1);
        } else {
            parcel$$3.writeInt(context$$1.put( link$$2));
            com.zennetec.sdk.rest.models.general.IconResource$$Parcelable.write(link$$2.iconResource, parcel$$3, flags$$0, context$$1);
            parcel$$3.writeString(link$$2.title);
            parcel$$3.writeParcelable(link$$2.url, flags$$0);

        }
    }
}

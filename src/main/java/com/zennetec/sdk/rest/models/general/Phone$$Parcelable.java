/*
 * Wraps a Phone so it can be written to an Android Parcel and rebuilt from one. writeToParcel and
 * CREATOR each open a fresh IdentityCollection and delegate to the static write and read methods,
 * which track instances by integer id within that pass. Each Phone is sent as an id followed by
 * four strings, and read must take them in the order write puts them.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Phone$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Phone>
{

    private com.zennetec.sdk.rest.models.general.Phone phone;

    public Phone$$Parcelable(com.zennetec.sdk.rest.models.general.Phone phone) {
        this.phone = phone;
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Phone getParcel() {
        return phone;
    }

    public final static Parcelable.Creator<Phone$$Parcelable> CREATOR = new Creator<Phone$$Parcelable>() {


        @Override
        public Phone$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Phone$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Phone$$Parcelable[] newArray(int size) {
            return new Phone$$Parcelable[size];
        }
    };

    /**
     * The leading int is looked up first. A known, finished id returns the cached Phone, while a
     * reserved id means construction is still under way, and deserialization stops with an
     * exception.
     */
    public static com.zennetec.sdk.rest.models.general.Phone read(android.os.Parcel parcel$$0, IdentityCollection context$$0) {
        int int$$0 = parcel$$0.readInt();
        if (context$$0.containsKey(int$$0)) {
            if (context$$0.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return  (com.zennetec.sdk.rest.models.general.Phone) context$$0.get(int$$0);
        } else {
            // The empty Phone is registered before its strings are read so that ids stay
            // consistent. The strings are read as number, sms, label, type, mirroring write.
            int $$_id_$$0 = context$$0.reserve();
            com.zennetec.sdk.rest.models.general.Phone phone$$1 = new com.zennetec.sdk.rest.models.general.Phone();
            context$$0.put($$_id_$$0, phone$$1);
            phone$$1.number = parcel$$0.readString();
            phone$$1.sms = parcel$$0.readString();
            phone$$1.label = parcel$$0.readString();
            phone$$1.type = parcel$$0.readString();
            context$$0.put(int$$0, phone$$1);
            return phone$$1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(phone, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.general.Phone phone$$2, android.os.Parcel parcel$$3, int flags$$0, IdentityCollection context$$1) {
        // For a Phone already written in this pass (key not -1), only its id is written. Otherwise
        // put assigns the id, which is written ahead of the four fields.
        int $$_id_$$1 = context$$1.getKey( phone$$2);
        if ($$_id_$$1 != -1) {
            parcel$$3.writeInt($$_id_$$1);
        } else {
            parcel$$3.writeInt(context$$1.put( phone$$2));
            parcel$$3.writeString(phone$$2.number);
            parcel$$3.writeString(phone$$2.sms);
            parcel$$3.writeString(phone$$2.label);
            parcel$$3.writeString(phone$$2.type);

        }
    }
}

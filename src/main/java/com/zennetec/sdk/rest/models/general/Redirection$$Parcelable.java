/*
 * Wraps a Redirection so it can travel in an Android Parcel. The write method puts its fields into
 * the parcel in a fixed order, and read takes them back in the same order into a new Redirection.
 * Nested Acknowledgement, Sign and Destination values go through the static write and read of
 * their own wrappers. All of these share one IdentityCollection, so an object reached twice is
 * written once and afterwards referred to only by its id. Every field written in write must be
 * read at the same position in read, because changing the order in one and not the other shifts
 * every later value.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement$$Parcelable;
import com.zennetec.sdk.rest.models.general.signature.Sign$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;
import app.upload2.ParcelableItemSerializer;

public class Redirection$$Parcelable implements Parcelable, ParcelWrapper<Redirection> {

    /**
     * The wrapped instance: getParcel hands back this same object, and writeToParcel serializes
     * it.
     */
    private Redirection redirection$$0;

    public static final Parcelable.Creator<Redirection$$Parcelable> CREATOR = new Parcelable.Creator<Redirection$$Parcelable>() {
        @Override
        public Redirection$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh IdentityCollection, so ids only resolve within this
            // one parcel.
            return new Redirection$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Redirection$$Parcelable[] newArray(int size) {
            return new Redirection$$Parcelable[size];
        }

    };

    public Redirection$$Parcelable(Redirection redirection$$0) {
        this.redirection$$0 = redirection$$0;
    }

    @Override
    public Redirection getParcel() {
        return redirection$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(redirection$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An int id always goes out first. An object already in the context gets only its existing id
     * and no fields, so shared or cyclic references are written once. Otherwise put registers the
     * object and returns a new id, which is written ahead of its fields.
     */
    public static void write(Redirection redirection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection context$$0) {
        int identity$$0 = context$$0.getKey(redirection$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(context$$0.put(redirection$$1));
            // The nested wrappers receive the same context, so ids stay unique across the whole
            // object graph of this parcel.
            Acknowledgement$$Parcelable.write(redirection$$1.acknowledgement, parcel$$1, flags$$0, context$$0);
            parcel$$1.writeString(redirection$$1.reauthenticate);
            // ButtonContext and, further down, FieldPropertyOverrides go through writeParcelable,
            // which records their class so read can rebuild them with this class's loader.
            parcel$$1.writeParcelable(redirection$$1.buttonContext, flags$$0);
            parcel$$1.writeString(redirection$$1.cancelLabel);
            Sign$$Parcelable.write(redirection$$1.signature, parcel$$1, flags$$0, context$$0);
            Redirection.RedirectionType redirectionType$$0 = redirection$$1.redirectionType;
            // The enum travels by its name, and null stays a null string. Read maps the name back
            // through Enum.valueOf, which throws for a name the enum no longer has.
            parcel$$1.writeString(redirectionType$$0 == null ? null : redirectionType$$0.name());
            Redirection$Destination$$Parcelable.write(redirection$$1.destination, parcel$$1, flags$$0, context$$0);
            parcel$$1.writeString(redirection$$1.conformationText);
            parcel$$1.writeString(redirection$$1.title);
            new ParcelableItemSerializer().toParcel(redirection$$1.params, parcel$$1);
            // A count of -1 marks a null map, so read can tell null from empty. An empty map
            // writes 0 and comes back as an empty map, not null.
            if (redirection$$1.fieldPropertyOverrides == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(redirection$$1.fieldPropertyOverrides.size());
                for (java.util.Map.Entry<String, FieldPropertyOverrides> entry$$0 : redirection$$1.fieldPropertyOverrides.entrySet()) {
                    parcel$$1.writeString(entry$$0.getKey());
                    parcel$$1.writeParcelable(entry$$0.getValue(), flags$$0);
                }
            }
            parcel$$1.writeString(redirection$$1.subTitle);
            // cacheKey is private in Redirection, so it is read reflectively by its field name.
            // Renaming that field breaks this at run time rather than at compile time.
            parcel$$1.writeString(InjectionUtil.getField(String.class, Redirection.class, redirection$$1, "cacheKey"));
            parcel$$1.writeString(redirection$$1.redirectedDocumentId);
            new JsonParcelSerializer().writeJson(redirection$$1.context, parcel$$1);
            parcel$$1.writeString(redirection$$1.confirmLabel);
            parcel$$1.writeString(redirection$$1.autoRedirectDestinationId);
            parcel$$1.writeString(redirection$$1.to);
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel$$1.writeInt(redirection$$1.isDirect ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    /**
     * Mirrors write step by step. An id already in the context returns the instance built earlier
     * in this parcel. If that id is still only reserved, the object is still being built, and the
     * exception stops an endless loop.
     */
    public static Redirection read(Parcel parcel$$2, IdentityCollection context$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (context$$1.containsKey(identity$$1)) {
            if (context$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Redirection) context$$1.get(identity$$1);
        }
        // The new instance is stored under the reserved id before any nested read. A reference
        // back to it inside those reads therefore finds this object instead of a reserved slot.
        int id$$0 = context$$1.reserve();
        // The no-argument constructor runs the Gson injection, so instances rebuilt from a parcel
        // get gson just like ones built from JSON.
        Redirection redirection$$2 = new Redirection();
        context$$1.put(id$$0, redirection$$2);
        redirection$$2.acknowledgement = Acknowledgement$$Parcelable.read(parcel$$2, context$$1);
        redirection$$2.reauthenticate = parcel$$2.readString();
        redirection$$2.buttonContext = (ButtonContext)parcel$$2.readParcelable(Redirection$$Parcelable.class.getClassLoader());
        redirection$$2.cancelLabel = parcel$$2.readString();
        redirection$$2.signature = Sign$$Parcelable.read(parcel$$2, context$$1);
        String string$$0 = parcel$$2.readString();
        redirection$$2.redirectionType = string$$0 == null ? null : Enum.valueOf(Redirection.RedirectionType.class, string$$0);
        redirection$$2.destination = Redirection$Destination$$Parcelable.read(parcel$$2, context$$1);
        redirection$$2.conformationText = parcel$$2.readString();
        redirection$$2.title = parcel$$2.readString();
        redirection$$2.params = (java.util.List) new ParcelableItemSerializer().fromParcel(parcel$$2);
        int count$$0 = parcel$$2.readInt();
        if (count$$0 >= 0) {
            // The map is sized from the count so it need not grow. For example, a count of 3 reads
            // three key/value pairs in the order they were written.
            Map map$$0 = new HashMap<String, FieldPropertyOverrides>(MapsUtil.initialHashMapCapacity(count$$0));
            for (int i$$0 = 0 ; i$$0 < count$$0; i$$0++) {
                String key$$0 = parcel$$2.readString();
                FieldPropertyOverrides fieldPropertyOverrides$$0 = (FieldPropertyOverrides)parcel$$2.readParcelable(Redirection$$Parcelable.class.getClassLoader());
                map$$0.put(key$$0, fieldPropertyOverrides$$0);
            }
            redirection$$2.fieldPropertyOverrides = map$$0;
        } else {
            redirection$$2.fieldPropertyOverrides = null;
        }
        redirection$$2.subTitle = parcel$$2.readString();
        InjectionUtil.setField(Redirection.class, redirection$$2, "cacheKey", parcel$$2.readString());
        redirection$$2.redirectedDocumentId = parcel$$2.readString();
        redirection$$2.context = new JsonParcelSerializer().fromParcel(parcel$$2);
        redirection$$2.confirmLabel = parcel$$2.readString();
        redirection$$2.autoRedirectDestinationId = parcel$$2.readString();
        redirection$$2.to = parcel$$2.readString();
        redirection$$2.isDirect = parcel$$2.readInt() == 1;
        // Maps the id read from the parcel to the finished object, so later references carrying
        // that id resolve to it.
        context$$1.put(identity$$1, redirection$$2);
        return redirection$$2;
    }
}

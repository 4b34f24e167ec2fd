/*
 * Wraps an ActivityStreamGroup so Android can pass it through a Parcel, writing its title and then
 * its item list in a fixed order. The static write and read methods share one IdentityCollection
 * with the item wrapper. Within one pass, an object that was already handled is written only as
 * its integer key and read back as the same instance. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so this sharing lasts for a single parcel operation, and read must consume
 * values in exactly the order write emits them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ActivityStreamGroup$$Parcelable implements Parcelable, ParcelWrapper<ActivityStreamGroup> {

    private ActivityStreamGroup activityStreamGroup;

    /**
     * Android finds this field by name to rebuild wrappers from a Parcel. Each rebuild reads with
     * a new, empty identity context.
     */
    public static final Parcelable.Creator<ActivityStreamGroup$$Parcelable> CREATOR = new Parcelable.Creator<ActivityStreamGroup$$Parcelable>() {
        @Override
        public ActivityStreamGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityStreamGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ActivityStreamGroup$$Parcelable[] newArray(int size) {
            return new ActivityStreamGroup$$Parcelable[size];
        }
    };

    public ActivityStreamGroup$$Parcelable(ActivityStreamGroup group) {
        activityStreamGroup = group;
    }

    @Override
    public ActivityStreamGroup getParcel() {
        return activityStreamGroup;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(activityStreamGroup, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityStreamGroup group, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An already written instance is stored only as its identity
        int identity = parcelContext.getKey(group);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key returned by put is written before the fields, so read can register the
            // rebuilt group under that same key.
            parcel.writeInt(parcelContext.put(group));
            parcel.writeString(group.title);
            // -1 marks a null list
            if (group.items == null) {
                parcel.writeInt(-1);
            } else {
                // The count goes first and the items follow in list order. Read builds a list of
                // exactly that many entries, so a list of 2 writes 2 and then two item records.
                parcel.writeInt(group.items.size());
                for (ActivityStreamItem item : group.items) {
                    ActivityStreamItem$$Parcelable.write(item, parcel, flags, parcelContext);
                }
            }
        }
    }

    public static ActivityStreamGroup read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        // A known key means the object was already seen in this pass, so no field data follows it
        // in the parcel.
        if (parcelContext.containsKey(id)) {
            // A key that is only reserved belongs to an object that is not yet finished. Read
            // throws here rather than hand back a partly filled instance.
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActivityStreamGroup) parcelContext.get(id);
            }
        } else {
            // The group is stored in the context before its fields are read, so it is already
            // registered while its nested items are being read.
            int reservedId = parcelContext.reserve();
            ActivityStreamGroup group = new ActivityStreamGroup();
            parcelContext.put(reservedId, group);
            group.title = parcel.readString();
            int size = parcel.readInt();
            List<ActivityStreamItem> items;
            // A negative count, which write emits as -1, restores null rather than an empty list.
            // A count of 0 gives an empty list.
            if (size < 0) {
                items = null;
            } else {
                items = new ArrayList<ActivityStreamItem>(size);
                for (int i = 0; i < size; i++) {
                    items.add(ActivityStreamItem$$Parcelable.read(parcel, parcelContext));
                }
            }
            group.items = items;
            // Storing the group under the key read from the parcel makes later references to that
            // key return this same instance.
            parcelContext.put(id, group);
            return group;
        }
    }

}

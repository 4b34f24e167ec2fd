/*
 * Parcels an ActivityStreamItem using the same key-then-fields scheme as the group wrapper. Write
 * emits the key, the type, the modified flag, the nested activity model, the id and the ordinal,
 * and read takes them back in that exact order. The nested model is written with the same
 * IdentityCollection, so a model instance seen earlier in the pass is stored as a key only.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ActivityStreamItem$$Parcelable implements Parcelable, ParcelWrapper<ActivityStreamItem> {

  private ActivityStreamItem activityStreamItem;

  public static final Parcelable.Creator<ActivityStreamItem$$Parcelable> CREATOR = new Parcelable.Creator<ActivityStreamItem$$Parcelable>() {
    @Override
    public ActivityStreamItem$$Parcelable createFromParcel(Parcel parcel) {
      return new ActivityStreamItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ActivityStreamItem$$Parcelable[] newArray(int size) {
      return new ActivityStreamItem$$Parcelable[size];
    }
  };

  public ActivityStreamItem$$Parcelable(ActivityStreamItem item) {
    activityStreamItem = item;
  }

  @Override
  public ActivityStreamItem getParcel() {
    return activityStreamItem;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(activityStreamItem, parcel, flags, new IdentityCollection());
  }

  public static void write(ActivityStreamItem item, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // An already written instance is stored only as its identity
    int identity = parcelContext.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(item));
      parcel.writeString(item.Type);
      // The boolean is stored as an int. Read treats only 1 as true, so any other value restores
      // false.
      parcel.writeInt(item.isModifiedOffline ? 1 : 0);
      // The activity model is written inline between the flag and the id. Its size in the stream
      // depends on its own wrapper, so read must call that wrapper at the same point.
      ActivityModel$$Parcelable.write(item.activityModel, parcel, flags, parcelContext);
      parcel.writeString(item.id);
      parcel.writeInt(item.ordinal);
    }
  }

  public static ActivityStreamItem read(Parcel parcel, IdentityCollection parcelContext) {
    int id = parcel.readInt();
    if (parcelContext.containsKey(id)) {
      // A reserved key means the item is still being built, and read stops with an exception
      // instead of returning it unfinished.
      if (parcelContext.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ActivityStreamItem) parcelContext.get(id);
      }
    } else {
      // The item is stored in the context before its nested model is read, just as a group is
      // before its items.
      int reservedId = parcelContext.reserve();
      ActivityStreamItem item = new ActivityStreamItem();
      parcelContext.put(reservedId, item);
      item.Type = parcel.readString();
      item.isModifiedOffline = parcel.readInt() == 1;
      item.activityModel = ActivityModel$$Parcelable.read(parcel, parcelContext);
      item.id = parcel.readString();
      item.ordinal = parcel.readInt();
      // Re-registering the item under the parcel key lets later references to that key return this
      // object.
      parcelContext.put(id, item);
      return item;
    }
  }

}

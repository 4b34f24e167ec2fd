/*
 * Wraps an ItemView for transport in an Android Parcel using Parceler's identity tracking, so an
 * object reached twice in one graph is written once and afterwards referenced only by its integer
 * key. write emits the key, then the misaLio list, the root view and the id, and read consumes
 * exactly that order, so both methods must change together. Nested SGVModel records share the same
 * IdentityCollection, which keeps keys consistent across the whole tree.
 */
package com.zennetec.sdk.rest.models.sgv;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.ParcelableItemSerializer;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ItemView$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.ItemView>
{

  private com.zennetec.sdk.rest.models.sgv.ItemView itemView$$12;

  public ItemView$$Parcelable(com.zennetec.sdk.rest.models.sgv.ItemView itemView$$13) {
    itemView$$12 = itemView$$13;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(itemView$$12, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.sgv.ItemView itemView$$0, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$4) {
    // getKey returns -1 for an instance not yet written in this graph; any other value means only
    // that key is emitted and the fields are skipped.
    int identity$$6 = parcelContext$$4.getKey(itemView$$0);
    if (identity$$6 != -1) {
      parcel$$1.writeInt(identity$$6);
    } else {
      // put assigns the next key and writes it before the fields, so a nested reference back to
      // this item during rootView's write resolves to that key instead of recursing.
      parcel$$1.writeInt(parcelContext$$4.put(itemView$$0));
      (new ParcelableItemSerializer()).toParcel(itemView$$0.misaLio, parcel$$1);

      com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable.write(itemView$$0.rootView, parcel$$1, flags$$0, parcelContext$$4);
      parcel$$1.writeString(itemView$$0.id);
    }
  }

  @Override
  public com.zennetec.sdk.rest.models.sgv.ItemView getParcel() {
    return itemView$$12;
  }

  public static final Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable>() {
    @Override
    public ItemView$$Parcelable[] newArray(int size) {
      return new ItemView$$Parcelable[size];
    }

    @Override
    public ItemView$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new ItemView$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };

  public static com.zennetec.sdk.rest.models.sgv.ItemView read(Parcel parcel$$6, IdentityCollection parcelContext$$7) {
    int identity$$11 = parcel$$6.readInt();
    if (parcelContext$$7.containsKey(identity$$11)) {
      if (parcelContext$$7.isReserved(identity$$11)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zennetec.sdk.rest.models.sgv.ItemView) parcelContext$$7.get(identity$$11);
    }
    // The empty instance is registered before its fields are read so that nested records pointing
    // back to it get this same object; the final put ties it to the key read from the stream.
    int identity$$12 = parcelContext$$7.reserve();
    com.zennetec.sdk.rest.models.sgv.ItemView itemView$$10 = new com.zennetec.sdk.rest.models.sgv.ItemView();
    parcelContext$$7.put(identity$$12, itemView$$10);
    itemView$$10.misaLio = (java.util.List<com.google.gson.JsonElement>) (new ParcelableItemSerializer().fromParcel(parcel$$6));
    itemView$$10.rootView = com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable.read(parcel$$6, parcelContext$$7);
    itemView$$10.id = parcel$$6.readString();
    parcelContext$$7.put(identity$$11, itemView$$10);
    return itemView$$10;
  }
}

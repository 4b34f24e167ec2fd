/*
 * Moves a SearchListValue, which holds only a set of item id strings, to and from an Android
 * Parcel. Besides its own writeToParcel and CREATOR, its static write and read are called by the
 * SearchListArrayParamValue wrapper for that type's two nested values, with the caller's
 * IdentityCollection. A value seen before is written as its integer key only, and read resolves
 * that key to the instance it built earlier.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.HashSet;
import java.util.Set;

import org.parceler.ParcelerRuntimeException;

public class SearchListValue$$Parcelable implements Parcelable, ParcelWrapper<SearchListValue> {

  private SearchListValue searchListValue;

  public SearchListValue$$Parcelable(SearchListValue value) {
    searchListValue = value;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(searchListValue, parcel, flags, new IdentityCollection());
  }

  /**
   * A new instance is registered before its ids are written, so the key that read later sees
   * matches this position in the stream.
   */
  public static void write(SearchListValue value, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(value);
      parcel.writeInt(identity);
      // A null set is written as -1 and an empty set as 0, so read can restore either one.
      if (value.itemIds == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(value.itemIds.size());
        for (String itemId : value.itemIds) {
          parcel.writeString(itemId);
        }
      }
    }
  }

  @Override
  public SearchListValue getParcel() {
    return searchListValue;
  }

  public static final Parcelable.Creator<SearchListValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListValue$$Parcelable>() {
    @Override
    public SearchListValue$$Parcelable createFromParcel(Parcel parcel) {
      return new SearchListValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SearchListValue$$Parcelable[] newArray(int size) {
      return new SearchListValue$$Parcelable[size];
    }
  };

  /**
   * A known key returns the cached instance, and a key that is only reserved raises the loop
   * exception. Otherwise a new instance is built.
   */
  public static SearchListValue read(Parcel parcel, IdentityCollection parcelContext) {
    Set<String> itemIds;
    int identity = parcel.readInt();
    // A known identity refers back to an instance already read from this parcel.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchListValue) parcelContext.get(identity);
    }
    int reservation = parcelContext.reserve();
    SearchListValue value = new SearchListValue();
    parcelContext.put(reservation, value);
    int itemCount = parcel.readInt();
    if (itemCount < 0) {
      itemIds = null;
    } else {
      // The ids come back in a HashSet sized to the count. Write order follows the source set's
      // iteration, so only membership is kept, not order.
      itemIds = new HashSet<String>(itemCount);
      for (int index = 0; index < itemCount; index++) {
        String itemId = parcel.readString();
        itemIds.add(itemId);
      }
    }
    value.itemIds = itemIds;
    // Storing the instance under the key from the stream lets a second reference in the same
    // parcel return this same object.
    parcelContext.put(identity, value);
    return value;
  }
}

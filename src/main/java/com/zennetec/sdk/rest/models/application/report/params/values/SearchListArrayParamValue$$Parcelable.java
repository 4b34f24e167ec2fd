/*
 * Flattens a SearchListArrayParamValue into an Android Parcel and rebuilds it from one, so the
 * value can travel as a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write or read. Those methods hand the two nested
 * SearchListValue fields and every sort item to their own wrappers with that same collection, so
 * an object met twice is written once and later referenced by its integer key. read must consume
 * fields in exactly the order write emits them: display value, filter value, encryption field,
 * categories, table, id, type, value, sortings, then the JSON encryption context.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class SearchListArrayParamValue$$Parcelable implements Parcelable, ParcelWrapper<SearchListArrayParamValue> {

  private SearchListArrayParamValue searchListArrayParamValue;

  public SearchListArrayParamValue$$Parcelable(SearchListArrayParamValue value) {
    searchListArrayParamValue = value;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(searchListArrayParamValue, parcel, flags, new IdentityCollection());
  }

  /**
   * An object already in parcelContext is written as its key alone. Otherwise it is registered
   * before its fields are written, so a nested reference back to it becomes a key rather than
   * endless recursion.
   */
  public static void write(SearchListArrayParamValue value, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(value);
      parcel.writeInt(identity);
      parcel.writeString(value.displayValue);
      SearchListValue$$Parcelable.write(value.filterValue, parcel, flags, parcelContext);
      parcel.writeString(value.encryptionField);
      // A null list is written as -1 so read can tell it from an empty list, which writes 0 and no
      // elements; categories [a, b] write 2, a, b.
      if (value.filterCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(value.filterCategories.size());
        for (String category : value.filterCategories) {
          parcel.writeString(category);
        }
      }
      parcel.writeString(value.encryptionTable);
      parcel.writeString(value.id);
      parcel.writeString(value.type);
      // The second nested value shares parcelContext, so if it is the same instance as filterValue
      // only its key is written.
      SearchListValue$$Parcelable.write(value.value, parcel, flags, parcelContext);
      if (value.sortingValue == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(value.sortingValue.size());
        for (ListParamFilterValue.ItemSortings itemSortings : value.sortingValue) {
          ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, flags, parcelContext);
        }
      }
      // The encryption context goes last as JSON; read pulls it back with fromParcel at the same
      // position.
      new JsonParcelSerializer().writeJson(value.encryptionContext, parcel);
    }
  }

  @Override
  public SearchListArrayParamValue getParcel() {
    return searchListArrayParamValue;
  }

  public static final Parcelable.Creator<SearchListArrayParamValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListArrayParamValue$$Parcelable>() {
    @Override
    public SearchListArrayParamValue$$Parcelable createFromParcel(Parcel parcel) {
      return new SearchListArrayParamValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SearchListArrayParamValue$$Parcelable[] newArray(int size) {
      return new SearchListArrayParamValue$$Parcelable[size];
    }
  };

  /**
   * Returns the cached instance when the key was already read. A key that is still only reserved
   * means that object is still being built, and the exception stops the read.
   */
  public static SearchListArrayParamValue read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    ArrayList<String> filterCategories;
    ArrayList<ListParamFilterValue.ItemSortings> sortingValue;
    // A known identity refers back to an instance already read from this parcel.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchListArrayParamValue) parcelContext.get(identity);
    }
    // The empty instance is stored under a reserved key before any field is read; it is stored
    // again under the key from the stream once it is complete.
    int reservation = parcelContext.reserve();
    SearchListArrayParamValue value = new SearchListArrayParamValue();
    parcelContext.put(reservation, value);
    value.displayValue = parcel.readString();
    value.filterValue = SearchListValue$$Parcelable.read(parcel, parcelContext);
    value.encryptionField = parcel.readString();
    int categoryCount = parcel.readInt();
    // A negative count restores null, and zero gives an empty list.
    if (categoryCount < 0) {
      filterCategories = null;
    } else {
      filterCategories = new ArrayList<String>(categoryCount);
      for (int index = 0; index < categoryCount; index++) {
        String category = parcel.readString();
        filterCategories.add(category);
      }
    }
    value.filterCategories = filterCategories;
    value.encryptionTable = parcel.readString();
    value.id = parcel.readString();
    value.type = parcel.readString();
    value.value = SearchListValue$$Parcelable.read(parcel, parcelContext);
    int sortingCount = parcel.readInt();
    if (sortingCount < 0) {
      sortingValue = null;
    } else {
      sortingValue = new ArrayList<ListParamFilterValue.ItemSortings>(sortingCount);
      for (int index = 0; index < sortingCount; index++) {
        sortingValue.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, parcelContext));
      }
    }
    value.sortingValue = sortingValue;
    value.encryptionContext = new JsonParcelSerializer().fromParcel(parcel);
    // Storing the instance under the key from the stream lets later back-references in the same
    // parcel resolve to it.
    parcelContext.put(identity, value);
    return value;
  }
}

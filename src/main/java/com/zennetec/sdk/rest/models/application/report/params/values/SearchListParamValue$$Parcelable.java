/*
 * Moves a SearchListParamValue to and from an Android Parcel with the same identity scheme as the
 * other wrappers. Its filterValue and value fields are held as Object but written as lists of
 * ParamListItem, and each item goes through writeParcelable instead of a wrapper of this package.
 * Sort items go through the ItemSortings wrapper with the shared IdentityCollection. The field
 * order in write and read must match exactly, ending with the JSON encryption context.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class SearchListParamValue$$Parcelable implements Parcelable, ParcelWrapper<SearchListParamValue> {

  private SearchListParamValue searchListParamValue;

  public SearchListParamValue$$Parcelable(SearchListParamValue value) {
    searchListParamValue = value;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(searchListParamValue, parcel, flags, new IdentityCollection());
  }

  /**
   * A known instance is written as its key alone. A new one is registered first, then its fields
   * are written in a fixed order that read mirrors.
   */
  public static void write(SearchListParamValue value, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(value);
      parcel.writeInt(identity);
      parcel.writeString(value.displayValue);
      // filterValue is cast to a raw ArrayList for its size and items, so it must hold an
      // ArrayList of ParamListItem. writeParcelable records each item's class so that read can
      // rebuild it.
      Object filterValue = value.filterValue;
      if (filterValue == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(((ArrayList) filterValue).size());
        for (ParamListItem item : (ArrayList<ParamListItem>) (ArrayList) value.filterValue) {
          parcel.writeParcelable(item, flags);
        }
      }
      parcel.writeString(value.encryptionField);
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
      // value gets the same treatment as filterValue: -1 for null, otherwise the count and then
      // each item as a Parcelable.
      Object items = value.value;
      if (items == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(((ArrayList) items).size());
        for (ParamListItem item : (ArrayList<ParamListItem>) (ArrayList) value.value) {
          parcel.writeParcelable(item, flags);
        }
      }
      // Sort items share parcelContext, so one ItemSortings instance repeated in the list is
      // written once and then as its key.
      if (value.sortingValue == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(value.sortingValue.size());
        for (ListParamFilterValue.ItemSortings itemSortings : value.sortingValue) {
          ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, flags, parcelContext);
        }
      }
      new JsonParcelSerializer().writeJson(value.encryptionContext, parcel);
    }
  }

  @Override
  public SearchListParamValue getParcel() {
    return searchListParamValue;
  }

  public static final Parcelable.Creator<SearchListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListParamValue$$Parcelable>() {
    @Override
    public SearchListParamValue$$Parcelable createFromParcel(Parcel parcel) {
      return new SearchListParamValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SearchListParamValue$$Parcelable[] newArray(int size) {
      return new SearchListParamValue$$Parcelable[size];
    }
  };

  /**
   * Returns the cached instance for a key it has already seen, and fails if that key is only
   * reserved. Otherwise it builds a new instance field by field in write's order.
   */
  public static SearchListParamValue read(Parcel parcel, IdentityCollection parcelContext) {
    ArrayList<String> filterCategories;
    int identity = parcel.readInt();
    ArrayList<ParamListItem> filterItems;
    ArrayList<ParamListItem> valueItems;
    ArrayList<ListParamFilterValue.ItemSortings> sortingValue;
    // A known identity refers back to an instance already read from this parcel.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchListParamValue) parcelContext.get(identity);
    }
    // The instance is placed under a reserved key before its fields are read and is re-registered
    // under the stream key at the end.
    int reservation = parcelContext.reserve();
    SearchListParamValue value = new SearchListParamValue();
    parcelContext.put(reservation, value);
    value.displayValue = parcel.readString();
    // A count of -1 gives a null filterValue. Otherwise that many items are read with this class's
    // class loader; for example, a count of 2 reads two ParamListItem parcelables into a list
    // sized 2.
    int filterCount = parcel.readInt();
    if (filterCount < 0) {
      filterItems = null;
    } else {
      filterItems = new ArrayList<ParamListItem>(filterCount);
      for (int index = 0; index < filterCount; index++) {
        ParamListItem item = (ParamListItem) parcel.readParcelable(SearchListParamValue$$Parcelable.class.getClassLoader());
        filterItems.add(item);
      }
    }
    value.filterValue = filterItems;
    value.encryptionField = parcel.readString();
    int categoryCount = parcel.readInt();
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
    // The value list is rebuilt the same way and assigned as an ArrayList, which is the type
    // write's cast expects.
    int valueCount = parcel.readInt();
    if (valueCount < 0) {
      valueItems = null;
    } else {
      valueItems = new ArrayList<ParamListItem>(valueCount);
      for (int index = 0; index < valueCount; index++) {
        ParamListItem item = (ParamListItem) parcel.readParcelable(SearchListParamValue$$Parcelable.class.getClassLoader());
        valueItems.add(item);
      }
    }
    value.value = valueItems;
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
    // The JSON encryption context must be read last because write puts it last.
    value.encryptionContext = new JsonParcelSerializer().fromParcel(parcel);
    // Registering under the key from the stream lets later references in the parcel resolve to
    // this instance.
    parcelContext.put(identity, value);
    return value;
  }
}

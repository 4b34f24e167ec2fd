/*
 * Holds a set of item ids, which Gson maps from the "ItemIds" JSON key and Parceler can parcel.
 * Two values are equal when their id sets are equal, including when both sets are null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.Objects;
import java.util.Set;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SearchListValue {

  @SerializedName("ItemIds")
  public Set<String> itemIds;

  public SearchListValue() {}

  public SearchListValue(Set<String> itemIds) {
    this.itemIds = itemIds;
  }

  public static SearchListValue create(Set<String> itemIds) {
    return new SearchListValue(itemIds);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SearchListValue that = (SearchListValue) o;
    return Objects.equals(itemIds, that.itemIds);
  }

  @Override
  public int hashCode() {
    // The hash comes from the id set alone, which keeps it consistent with equals.
    return Objects.hash(itemIds);
  }
}

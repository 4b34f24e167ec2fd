/*
 * Represents a sorting filter: an id plus a list of order options. It parcels the id and then the
 * list after the `CellFilter` base data. It builds a display string from the selected values.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.upload2.readStringOrEmpty

open class ItemSorting : CellFilter, Parcelable {

  companion object CREATOR : Parcelable.Creator<ItemSorting> {
    override fun createFromParcel(parcel: Parcel): ItemSorting = ItemSorting(parcel)
    override fun newArray(size: Int): Array<ItemSorting?> = arrayOfNulls(size)
  }

  @SerializedName("Id")
  private var ids: String
  @SerializedName("OrderOptions")
  var items: MutableList<OrderOptions>?
    private set

  init {
    ids = ""
    // This runs before any constructor body, so the `Parcel` constructor finds a non-null list to
    // fill.
    items = mutableListOf()
  }

  constructor() : super()

  override fun clone() = ItemSorting(this)

  constructor(itemSorting: ItemSorting) : super(itemSorting) {
    ids = itemSorting.ids
    // The copy shares the same list object as the source.
    items = itemSorting.items
  }

  constructor(source: Parcel) : super(source) {
    ids = source.readStringOrEmpty()
    // `readList` appends into the empty list created by `init`, and `apply` returns that same
    // list.
    items = items?.apply { source.readList(this, OrderOptions::class.java.classLoader) }
  }

  override val id get() = ids
  fun setId(id: String) {
    ids = id
  }

  // Each value shows only the part before "^"; blank parts show the none text
  override fun getSelectedItemsString(noneValueText: String): String = getSelectedValues().joinToString(transform = { value ->
    value?.first?.let { it.substringBefore("^") }.orEmpty().let { if (it.isBlank()) noneValueText else it }
  })

  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else if (other !is ItemSorting) {
    false
  } else if (!super.equals(other)) {
    false
  } else if (ids != other.ids) {
    false
  } else items == other.items

  override fun hashCode(): Int = 31 * (
      31 * super.hashCode() + ids.hashCode()) + items.hashCode()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(ids)
    dest.writeList(items)
  }
}

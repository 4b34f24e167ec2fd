/*
 * Holds the fields that every report filter shares: id, title, data and display types, number
 * format and an optional encryption context. Subclasses call `super` first in their copy
 * constructor, `Parcel` constructor, `equals`, `hashCode` and `writeToParcel`, then handle their
 * own fields. A parcel read therefore consumes the base fields in the exact order `writeToParcel`
 * emits them. The `init` block gives every field a default before any constructor body runs, so a
 * parcel read only overwrites them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import app.upload2.readJsonElement
import app.upload2.readStringOrEmpty
import app.upload2.writeEnum
import app.upload2.writeJsonElement

open class FiltersModel : CellFilter {

  companion object CREATOR : Parcelable.Creator<FiltersModel> {
    override fun createFromParcel(parcel: Parcel): FiltersModel = FiltersModel(parcel)
    override fun newArray(size: Int): Array<FiltersModel?> = arrayOfNulls(size)
  }

  @SerializedName("Id")
  private var filterId: String
  @SerializedName("Title")
  private var filterTitle: String
  @SerializedName("DataType")
  var dataType: DataType
  @SerializedName("DisplayType")
  var displayType: DisplayType
  @SerializedName("Format")
  var format: Format
  @SerializedName("EncryptionContext")
  var encryptionContext: JsonElement?

  init {
    filterId = ""
    filterTitle = ""
    dataType = DataType.UNKNOWN
    displayType = DisplayType.UNKNOWN
    format = Format()
    encryptionContext = null
  }

  constructor() : super()

  override fun clone() = FiltersModel(this)

  constructor(filtersModel: FiltersModel) : super(filtersModel) {
    filterId = filtersModel.filterId
    filterTitle = filtersModel.filterTitle
    dataType = filtersModel.dataType
    displayType = filtersModel.displayType
    // `Format` is a data class, so `copy()` gives the clone its own `Format`. `encryptionContext`
    // on the next line is shared by reference.
    format = filtersModel.format.copy()
    encryptionContext = filtersModel.encryptionContext
  }

  constructor(source: Parcel) : super(source) {
    // The read order must match the write order in `writeToParcel`: id, title, data type, display
    // type, format, context.
    filterId = source.readStringOrEmpty()
    filterTitle = source.readStringOrEmpty()
    // Enums are written by name; unknown or missing names fall back to UNKNOWN
    val dataTypeName = source.readString()
    // For example, a name "FOO" that matches no constant, or a null string, gives
    // `DataType.UNKNOWN` instead of throwing.
    dataType = DataType.values().find { it.name == dataTypeName } ?: DataType.UNKNOWN
    val displayTypeName = source.readString()
    displayType = DisplayType.values().find { it.name == displayTypeName }
      ?: DisplayType.UNKNOWN
    // A null parcelable falls back to an empty `Format`, so `format` never becomes null.
    format = source.readParcelable(Format::class.java.classLoader) ?: Format()
    encryptionContext = source.readJsonElement()
  }

  override val id get() = filterId
  override fun getTitle() = filterTitle
  /**
   * Checks identity first, then type, then the base-class fields, then each field in turn. It
   * stops at the first mismatch.
   */
  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else if (other !is FiltersModel) {
    false
  } else if (!super.equals(other)) {
    false
  } else if (filterId != other.filterId) {
    false
  } else if (filterTitle != other.filterTitle) {
    false
  } else if (dataType != other.dataType) {
    false
  } else if (displayType != other.displayType) {
    false
  } else if (format != other.format) {
    false
  } else if (encryptionContext != other.encryptionContext) {
    false
  } else true

  /**
   * Nested factors of 31 fold in seven values in the same order `equals` compares them. On a
   * nullable receiver, `hashCode()` returns 0 for a null context.
   */
  override fun hashCode(): Int = 31 * (
      31 * (
          31 * (
              31 * (
                  31 * (
                      31 * super.hashCode() + filterId.hashCode()) + filterTitle.hashCode()) +
                  dataType.hashCode()) + displayType.hashCode()) + format.hashCode()) + (encryptionContext.hashCode())

  /**
   * Renders the JSON text as HTML and keeps the plain text, so HTML entities in it come out as
   * characters. Returns null when there is no context.
   */
  fun getEncryptionContextString() = encryptionContext?.let { Html.fromHtml(it.toString()).toString() }
  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(filterId)
    dest.writeString(filterTitle)
    dest.writeEnum(dataType)
    dest.writeEnum(displayType)
    dest.writeParcelable(format, flags)
    dest.writeJsonElement(encryptionContext)
  }
}

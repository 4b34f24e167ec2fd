package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Base data model for column and score card configs.
 *
 * @property dataSourceLabel The label assigned to this data source.
 * @property format The format used in rendering the key and value.
 * @property aggregate The aggregate for this data source.
 */
open class BaseVisualizationDataMetadata() : Parcelable {
  @SerializedName("dataSourceLabel")
  var dataSourceLabel: String? = null
  @SerializedName("format")
  var format: Format? = null
  @SerializedName("aggregate")
  var aggregate: Aggregate? = null

  constructor(parcel: Parcel) : this() {
    // A null label written to the parcel comes back as null, so a round trip keeps equality with
    // the original.
    dataSourceLabel = parcel.readString()
    format = parcel.readParcelable(Format::class.java.classLoader)
    aggregate = parcel.readParcelable(Aggregate::class.java.classLoader)
  }

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes keeps a subclass instance from equalling a base instance with the
    // same three fields.
    if (javaClass != other?.javaClass) return false

    other as BaseVisualizationDataMetadata

    if (dataSourceLabel != other.dataSourceLabel) return false
    if (format != other.format) return false
    if (aggregate != other.aggregate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = dataSourceLabel?.hashCode() ?: 0
    result = 31 * result + (format?.hashCode() ?: 0)
    result = 31 * result + (aggregate?.hashCode() ?: 0)
    return result
  }

  /**
   * Order must match the Parcel constructor: label, format, then aggregate; nulls are allowed
   * because writeParcelable records them.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(dataSourceLabel)
    writeParcelable(format, flags)
    writeParcelable(aggregate, flags)
  }

  companion object CREATOR : Parcelable.Creator<BaseVisualizationDataMetadata> {
    /**
     * Always builds the base class, so a subclass parcelled through this creator loses its own
     * type.
     */
    override fun createFromParcel(source: Parcel) = BaseVisualizationDataMetadata(source)
    override fun newArray(size: Int) = arrayOfNulls<BaseVisualizationDataMetadata>(size)

    /**
     * This is the decision tree used to determine what class to be used in
     * deserialization: [SingleScoreDataMetadata] for single score data,
     * otherwise [VisualizationDataMetadata]. Returns null for non-object elements.
     */
    fun getType(jsonElement: JsonElement): TypeToken<out BaseVisualizationDataMetadata>? = if (jsonElement.isJsonObject) {
      // Only JSON objects reach this check; any other element returns null, so callers must handle
      // a missing type.
      if (SingleScoreDataMetadata.isSingleScore(jsonElement.asJsonObject)) {
        object : TypeToken<SingleScoreDataMetadata>() {}
      } else { // chart data metadata
        object : TypeToken<VisualizationDataMetadata>() {}
      }
    } else {
      null
    }
  }
}

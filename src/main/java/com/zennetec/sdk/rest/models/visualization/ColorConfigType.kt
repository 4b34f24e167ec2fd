package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * Defines the types of color options which impact how the defined color is selected.
 */
enum class ColorConfigType {
  @SerializedName("palette") PALETTE,

  @SerializedName("singleColor") SINGLE_COLOR,

  @SerializedName("chartColor") CHART_COLOR,

  @SerializedName("colorRange") COLOR_RANGE,

  @SerializedName("default") DEFAULT,

  @SerializedName("colorsPerMetric") COLORS_PER_METRIC,

  /**
   * Has no serialized name of its own.
   */
  UNKNOWN
}

package com.zennetec.sdk.rest.models.visualization

/**
 * Defines the category of visualization data.
 */
enum class DataCategory(val asString: String) {
  /**
   * Indicates that data is a trend.
   */
  TREND("trend"),

  /**
   * Indicates that data is a group.
   */
  GROUP("group"),

  /**
   * Indicates that data is simple.
   */
  SIMPLE("simple")
}

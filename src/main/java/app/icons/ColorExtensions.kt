package app.icons

import dimension.Color
import dimension.DimensionableIcon

/**
 * The colour is applied only when the producer returns non-null; the same icon is always returned
 * for chaining.
 */
inline fun DimensionableIcon.applyColor(crossinline colorProducer: () -> Color?): DimensionableIcon {
  colorProducer()?.let { color -> setIconColor(color) }
  return this
}

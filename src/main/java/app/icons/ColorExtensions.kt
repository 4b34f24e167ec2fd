/*
 * Sets an icon's colour only when the producer yields non-null, then returns the icon for
 * chaining.
 */
package app.icons

import com.mikepenz.iconics.IconicsColor as Color
import com.mikepenz.iconics.IconicsDrawable as DimensionableIcon

inline fun DimensionableIcon.applyColor(crossinline colorProducer: () -> Color?): DimensionableIcon {
  colorProducer()?.let { color -> setColor(color) }
  return this
}

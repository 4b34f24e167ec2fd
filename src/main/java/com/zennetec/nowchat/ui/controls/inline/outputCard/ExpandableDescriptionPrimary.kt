/*
 * Reads the primary color string from a theme supplier; being a singleton object, every caller
 * shares the same stateless instance.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the expandable description primary color. */
internal object ExpandableDescriptionPrimary : Lambda<String>(1), (ThemeColorSupplier) -> String {
  override fun invoke(supplier: ThemeColorSupplier) = supplier.primary
}

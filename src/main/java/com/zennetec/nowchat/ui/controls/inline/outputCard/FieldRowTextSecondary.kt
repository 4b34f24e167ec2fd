/*
 * Maps a theme supplier to its secondary text color string as a single shared, stateless function
 * object.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the field-row text color. */
internal object FieldRowTextSecondary : Lambda<String>(1), (ThemeColorSupplier) -> String {
  override fun invoke(supplier: ThemeColorSupplier) = supplier.textSecondary
}

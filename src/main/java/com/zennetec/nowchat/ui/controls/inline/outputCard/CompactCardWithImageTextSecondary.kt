package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the secondary text color of the compact card with image. */
internal object CompactCardWithImageTextSecondary : Lambda<String>(1), (ThemeColorSupplier) -> String {
  /**
   * Reads textSecondary from the supplied theme on each call, so theme changes are reflected.
   */
  override fun invoke(supplier: ThemeColorSupplier) = supplier.textSecondary
}

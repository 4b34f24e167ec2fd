package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the primary color used for citations. */
internal object CitationsPrimaryColor : Lambda<String>(1), (ThemeColorSupplier) -> String {
  /**
   * Shares the theme's primary color with other card accents, not a citation-specific value.
   */
  override fun invoke(supplier: ThemeColorSupplier) = supplier.primary
}

package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the primary color for the feedback buttons. */
internal object FeedbackButtonsPrimary : Lambda<String>(1), (ThemeColorSupplier) -> String {
  /**
   * Reads the theme's primary color on each call.
   */
  override fun invoke(supplier: ThemeColorSupplier) = supplier.primary
}

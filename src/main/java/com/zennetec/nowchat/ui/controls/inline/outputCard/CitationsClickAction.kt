package com.zennetec.nowchat.ui.controls.inline.outputCard

import kotlin.jvm.internal.Lambda

/** Forwards the citations click to [onClick]. */
internal class CitationsClickAction(private val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // Adds no behaviour of its own; the click is forwarded unchanged.
    onClick.invoke()
  }
}

package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.runtime.MutableState
import com.zennetec.sdk.mam.ui.views.TextView
import kotlin.jvm.internal.Lambda

/** Toggles the card expansion state when the text view is clicked. */
internal class ToggleExpanded(private val state: MutableState<Boolean>) : Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(view: TextView) {
    // Flips the flag on every click, so two clicks return to the starting state.
    state.value = !state.value
  }
}

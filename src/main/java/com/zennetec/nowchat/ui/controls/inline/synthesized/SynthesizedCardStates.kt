package com.zennetec.nowchat.ui.controls.inline.synthesized

/**
 * Whether a card of a synthesized answer can still be picked, was picked, or is disabled.
 */
enum class SynthesizedCardState {
    Enabled,
    Disabled,
    Selected,
}

/**
 * How a card is shown: as a plain card, inside a synthesized answer, or in the "view all" list.
 */
enum class SynthesizedState {
    None,
    Synthesized,
    ViewAll,
}

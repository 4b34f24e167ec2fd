/*
 * A card contract with two rendering paths: a composable, or binding into a LinearLayout.
 * Implementers must supply an accessibility string; collapseDescription and the string
 * representation have defaults.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.models.OutputCardViewModel

/**
 * Output card to display within a LinearLayout content slot or as a composable.
 */
interface OutputCard {

    /**
     * Defaults to false; an implementation overrides it to ask for a collapsed description.
     */
    fun collapseDescription(): Boolean = false

    @Composable
    fun InitializeComposable(
        cardOption: CardOption,
        expanded: Boolean,
        synthesizedState: SynthesizedState,
        modifier: Modifier,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    )

    /**
     * Renders the card into an existing LinearLayout container rather than through Compose.
     */
    fun initializeBinding(
        outputCardViewModel: OutputCardViewModel,
        containerView: LinearLayout,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        cardState: SynthesizedCardState
    )

    /**
     * Has no default, so every implementation must supply screen reader text.
     */
    fun buildAccessibilityString(cardValues: Map<String, Any?>): String

    /**
     * Returns the string representation of the card.
     */
    fun buildStringRepresentation(cardValues: Map<String, Any?>): String? = null
}

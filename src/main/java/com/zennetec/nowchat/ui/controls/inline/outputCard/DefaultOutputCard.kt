/*
 * Renders an output card through DefaultCard in two hosts: directly inside a Compose tree, or
 * inside an inflated view container holding a ComposeView. Both paths get a feedback type from
 * FeedbackUIHandler, pass it with the raw card map to the subclass's buildCardValues, and tint the
 * card through getCardColor by selection state. In the Compose path, selection follows the
 * option's selectedFlow. In the view path, selection starts from the view model and is re-read
 * from the LongClickMenuManager after each click.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.CardValues
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.OutputCardViewModel

/**
 * The default output card implementation, for use with [DefaultCard].
 */
abstract class DefaultOutputCard : OutputCard {
    /**
     * Get the card color
     */
    @Composable
    @ExcludeFromJacocoGeneratedReport
    private fun getCardColor(selected: Boolean): Color {
        // A selected card uses the separator color when colorInt yields a value, falling back to
        // the theme's surface color when it returns null. An unselected card always uses the
        // primary background.
        return if (selected) {
            colorInt { separatorColor }?.let { Color(it) } ?: MaterialTheme.colors.surface
        } else {
            color { backgroundPrimary }
        }
    }

    @Composable
    @ExcludeFromJacocoGeneratedReport
    override fun InitializeComposable(
        cardOption: CardOption,
        showFullyExpanded: Boolean,
        synthesizedState: SynthesizedState,
        modifier: Modifier,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (CardValues) -> Unit,
        cardState: SynthesizedCardState,
    ) {
        val feedbackType = FeedbackUIHandler.getFeedbackType(cardOption)
        // The subclass builds the values, and then messageId and responseValue are overwritten
        // from the option, so whatever the subclass set for those two fields is discarded.
        val cardValues =
            buildCardValues(
                cardOption.cardData,
                showFullyExpanded,
                feedbackType,
                cardActionCallback,
                onCardClicked,
                cardState,
            ).copy(messageId = cardOption.messageId, responseValue = cardOption.responseValue)
        // Starts unselected, so a card whose option has no selectedFlow never shows the selected
        // color.
        var isSelected by remember { mutableStateOf(false) }
        // Keyed on Unit, so collection starts once when the card enters composition and is
        // cancelled when it leaves. A new selectedFlow on a later recomposition is not picked up.
        LaunchedEffect(Unit) {
            cardOption.selectedFlow?.collect { isSelected = it }
        }

        // The card fills the height given by the caller's modifier, letting cards in one row match
        // heights.
        DefaultCard.DefaultCard(
            cardValues = cardValues,
            modifier = modifier.fillMaxHeight(),
            backgroundColor = getCardColor(isSelected),
            synthesizedState = synthesizedState,
        )
    }

    /**
     * Build the card values to use when inflating the card
     */
    abstract fun buildCardValues(
        cardValues: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (CardValues) -> Unit,
        cardState: SynthesizedCardState,
    ): CardValues

    override fun initializeBinding(
        outputCardViewModel: OutputCardViewModel,
        containerView: LinearLayout,
        cardActionCallback: (CardAction) -> Unit,
        onCardClicked: (CardValues) -> Unit,
        cardState: SynthesizedCardState,
    ) {
        // Inflating with attachToRoot true adds the new view to containerView, so each call
        // appends another card to that container.
        val layoutInflater = LayoutInflater.from(containerView.context)
        val binding =
            InlineComposableContainerItemBinding.inflate(
                layoutInflater,
                containerView,
                true,
            )
        val feedbackType = FeedbackUIHandler.getFeedbackType(outputCardViewModel)
        // The view path always builds a collapsed card and does not copy messageId or
        // responseValue onto the values.
        val cardValues =
            buildCardValues(
                outputCardViewModel.cardValues,
                false,
                feedbackType,
                cardActionCallback,
                onCardClicked,
                cardState,
            )

        binding.composeView.setContent {
            // The view model's selection is read only on first composition; later changes come
            // only from the click handlers below.
            var isSelected by remember { mutableStateOf(outputCardViewModel.isSelected)}

            val longClickMenuManager = LongClickMenuManager.LocalLongClickMenuManagerSupplier.current
            val ctx = LocalContext.current

            // Taps and long presses both go to the long-click menu manager first, then selection
            // is re-queried so the color follows the manager's state. A null indication draws no
            // ripple on press.
            DefaultCard.DefaultCard(
                cardValues = cardValues,
                modifier = Modifier.combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = {
                        longClickMenuManager.onLongClicked(ctx, outputCardViewModel)
                        isSelected = longClickMenuManager.isSelected(outputCardViewModel)
                    },
                    onClick = {
                        longClickMenuManager.onClicked(ctx, outputCardViewModel)
                        isSelected = longClickMenuManager.isSelected(outputCardViewModel)
                    }
                ),
                backgroundColor = getCardColor(isSelected),
            )
        }
    }
}

/*
 * Renders a synthesized card from a CardValues in two layouts: a compact card with optional
 * divider, and a full-screen card whose content scrolls above the buttons. Both layouts reuse
 * SynthesizedCardButtonSection, which reports taps through cardValues.actionOnClickListener as a
 * CardAction. The cardState read from cardValues drives both behavior and look: when
 * isDisableOrSelected() is true, the compact card gets no click handler and both buttons are
 * disabled, and most text and button colors pass through setColorAlphaByCardState. The compact top
 * section shows a title plus either the description or a "view details" label, while the full top
 * section shows an optional image, the title and the whole description.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ComposableTextView
import app.util.DpConverter
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.CardImage
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.CardValues
import com.zennetec.nowchat.ui.controls.inline.synthesized.isDisableOrSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.isSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.setColorAlphaByCardState

@Composable
fun SynthesizedCardCompact(
    cardValues: CardValues,
    modifier: Modifier = Modifier,
    showDescriptionText: Boolean = false,
    showDivider: Boolean = false,
) {
    val cardState = cardValues.cardState

    // The click handler is attached only when the card is neither disabled nor selected, and a tap
    // hands the whole cardValues back to onCardClicked.
    val cardStateModifier = if (!cardState.isDisableOrSelected()) {
        Modifier.clickable {
            cardValues.onCardClicked(cardValues)
        }
    } else Modifier

    // The caller's modifier comes first, then the clickable, then the selection styling, so the
    // tap area covers the card including the 8dp selection padding.
    val oldModifier = modifier.then(cardStateModifier)

    // Padding comes before the border, so the 2dp border is drawn 8dp inside the card's edge and a
    // selected card's content sits 8dp further in than an unselected one's.
    val selectedCardModifier = if (cardState.isSelected()) {
        Modifier
            .padding(8.dp)
            .border(
                width = 2.dp,
                color = color { primary },
                shape = RoundedCornerShape(8.dp)
            )
    } else Modifier

    val finalModifier = oldModifier.then(selectedCardModifier)

    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is start, top, end, bottom, so the top section has a tighter 8dp bottom gap
        // before the buttons.
        SynthesizedCardCompactTopSection(
            cardValues,
            Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
            showDescriptionText
        )
        // The button section emits its buttons straight into this Column, so an action button and
        // a link button stack vertically here.
        SynthesizedCardButtonSection(cardValues, Modifier.padding(horizontal = 16.dp))

        // The 16dp spacer keeps the divider clear of the buttons, or of the top section when no
        // buttons are shown.
        if (showDivider) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(color = color { separatorTertiaryColor })
        }
    }
}

@Composable
fun SynthesizedCardCompactTopSection(
    cardValues: CardValues,
    modifier: Modifier = Modifier,
    showDescriptionText: Boolean = false
) {
    val cardState = cardValues.cardState
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComposableTextView(
            cardValues.headerTitle ?: "",
            textColor = setColorAlphaByCardState(colorInt { textPrimary }, cardState),
            textAppearance = R.style.Headline,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The whole description block is skipped when the description is null or blank, or when
        // collapseDescription is set, leaving only the title and its spacer.
        if (!cardValues.description.isNullOrBlank() && !cardValues.collapseDescription) {
            // With showDescriptionText false the text is the R.string.view_details label with no
            // line limit or ellipsis, and with it true the description is cut to 2 lines with an
            // ellipsis at the end.
            val descriptionStr = if (showDescriptionText)
                cardValues.description
            else
                stringResource(id = R.string.view_details)

            // The line spacing of 5dp is converted to pixels using the current context, as the
            // same conversion is done in the full-screen section.
            ComposableTextView(
                descriptionStr,
                textColor = setColorAlphaByCardState(colorInt { textTertiary }, cardState),
                textAppearance = R.style.Subhead2,
                maxLines = if (showDescriptionText) 2 else null,
                ellipsize = if (showDescriptionText) TextUtils.TruncateAt.END else null,
                lineSpacing = DpConverter.dpToPx(5.0f, LocalContext.current)
            )
        }
    }
}

@Composable
fun SynthesizedCardFullScreen(
    cardValues: CardValues,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top section takes all height left after the buttons, so the buttons sit at the bottom
        // of the screen. The top section scrolls inside the remaining space, so a long description
        // never pushes the buttons off screen.
        SynthesizedCardFullTopSection(cardValues, Modifier.weight(1f).fillMaxWidth().padding(16.dp))
        SynthesizedCardButtonSection(cardValues, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun SynthesizedCardFullTopSection(
    cardValues: CardValues,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the scroll position survives recomposition of this
    // section.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The default cart icon is not shown as a header image
        if (cardValues.image?.let { it is CardImage.NetworkImage && it.url != "default-cart-icon.svg" } == true) {
            // The safe call followed by == true treats a null image as false, and only a
            // NetworkImage with some other url shows an image; other CardImage kinds never appear
            // here.
            DefaultCard.DefaultCardImage(
                image = cardValues.image,
                modifier = Modifier
                    .height(270.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // A null headerTitle renders as an empty text view rather than being skipped, so the 8dp
        // spacer below always follows it.
        ComposableTextView(
            cardValues.headerTitle ?: "",
            textAppearance = R.style.Title2,
            textColor = colorInt { textPrimary },
            lineSpacing = DpConverter.dpToPx(5.0f, LocalContext.current)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Unlike the compact layout, the description here has no line limit and ignores
        // collapseDescription, relying on the scroll for long text.
        if (!cardValues.description.isNullOrBlank()) {
            ComposableTextView(
                cardValues.description,
                textAppearance = R.style.Body,
                textColor = colorInt { textSecondary },
                lineSpacing = DpConverter.dpToPx(5.0f, LocalContext.current)
            )
        }
    }
}

@Composable
fun SynthesizedCardButtonSection(
    cardValues: CardValues,
    modifier: Modifier = Modifier
) {
    val actionLabel = cardValues.actionLabel
    val linkLabel = cardValues.linkLabel
    val cardState = cardValues.cardState

    // When both labels are null or empty, nothing is emitted, so callers' spacing around this
    // section is all that remains.
    if (actionLabel.isNullOrEmpty() && linkLabel.isNullOrEmpty()) {
        return
    }

    if (!actionLabel.isNullOrEmpty()) {
        val primaryColor = setColorAlphaByCardState(color { primary }, cardState)
        // The border and label take the state-adjusted primary color, but the background stays the
        // plain background color.
        OutlinedButton(
            onClick = { cardValues.actionOnClickListener(CardAction.Action) },
            modifier = modifier.height(40.dp),
            enabled = !cardState.isDisableOrSelected(),
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(
                width = 1.dp,
                color = primaryColor
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = color { backgroundColor },
            )
        ) {
            ComposableTextView(
                actionLabel,
                textColor = setColorAlphaByCardState(colorInt { primary }, cardState),
                textAppearance = R.style.Subhead1,
            )
        }
    }

    // The link button needs a non-null, non-empty href and a non-empty label, and the href itself
    // is carried in the LinkAction sent to the listener.
    cardValues.linkHref?.let { linkUrl ->
        if (linkUrl.isNotEmpty() && !linkLabel.isNullOrEmpty()) {
            // The same modifier is reused without the 40dp height. Horizontal content padding is
            // zero so the link text lines up with the section's start edge, while the default
            // vertical padding is kept.
            TextButton(
                onClick = { cardValues.actionOnClickListener(CardAction.LinkAction(linkUrl)) },
                modifier = modifier,
                enabled = !cardState.isDisableOrSelected(),
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = ButtonDefaults.ContentPadding.calculateTopPadding(),
                    end = 0.dp,
                    bottom = ButtonDefaults.ContentPadding.calculateBottomPadding()
                )
            ) {
                ComposableTextView(
                    linkLabel,
                    textColor = setColorAlphaByCardState(colorInt { primary }, cardState),
                    textAppearance = R.style.Subhead1,
                )
            }
        }
    }
}

package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.ButtonBackground
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.CardImage
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.CardValues
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.FooterButton
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType

/**
 * Preview of the card in its default state; it passes no synthesized argument, and the footer
 * button's onClick is null, so the footer button's tap is left to onFooterButtonClick or to
 * nothing.
 */
@Preview
@Composable
private fun DefaultCardPreview() {
    // A fixed 600dp column gives fillMaxHeight on the card a bounded height to fill, since a
    // preview has no parent height.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.height(600.dp)
    ) {
        // Two fields and an empty citations list show the scrollable section without any citation
        // rows.
        DefaultCard.DefaultCard(
            cardValues = CardValues(
                onToggleExpanded = {},
                onFooterButtonClick = {},
                headerText = "Header subtitle",
                headerTitle = "Header title",
                bodyText = "Description",
                image = CardImage.DrawableImage(
                    drawable = R.drawable.ic_ai_sparkle,
                ),
                scrollableSection = listOf(
                    "Field 1" to "Value 1",
                    "Field 2" to "Value 2",
                ),
                footerButton = FooterButton(
                    text = "Footer button",
                    onClick = null,
                    ButtonBackground.SOLID
                ),
                footerPrefix = "Footer prefix",
                footerLinkText = "Footer link text",
                footerLink = "https://www.company.example",
                citations = listOf(),
                isVisible = true,
                feedbackType = FeedbackType.Accepted,
                synthesizedCardState = SynthesizedCardState.Enabled
            ),
            modifier = Modifier.fillMaxHeight()
        )
    }
}

/**
 * Same values as the default preview plus synthesizedAction, so the two previews differ only in
 * the synthesized inputs.
 */
@Preview
@Composable
private fun SynthesizedDefaultCardPreview() {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.height(600.dp)
    ) {
        // Passing SynthesizedState.Synthesized here is what makes this preview take the
        // synthesized path, with synthesizedAction as its label.
        DefaultCard.DefaultCard(
            cardValues = CardValues(
                onToggleExpanded = {},
                onFooterButtonClick = {},
                headerText = "Header subtitle",
                headerTitle = "Header title",
                bodyText = "Description",
                image = CardImage.DrawableImage(
                    drawable = R.drawable.ic_ai_sparkle,
                ),
                scrollableSection = listOf(
                    "Field 1" to "Value 1",
                    "Field 2" to "Value 2",
                ),
                footerButton = FooterButton(
                    text = "Footer button",
                    onClick = null,
                    ButtonBackground.SOLID
                ),
                footerPrefix = "Footer prefix",
                footerLinkText = "Footer link text",
                footerLink = "https://www.company.example",
                citations = listOf(),
                isVisible = true,
                feedbackType = FeedbackType.Accepted,
                synthesizedAction ="Start a request",
                synthesizedCardState = SynthesizedCardState.Enabled
            ),
            modifier = Modifier.fillMaxHeight(),
            synthesized = SynthesizedState.Synthesized
        )
    }
}

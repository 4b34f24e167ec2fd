/*
 * Builds and draws a chat output card in Compose. Card templates fill a CardValues holder, and
 * they use FooterButton.buildDefaultOutlineButton and Citation.buildList to turn raw maps into
 * typed parts. DefaultCard wraps the card in a bordered Surface. DefaultCardContent lays the parts
 * out top to bottom in a fixed order: image, header, description, fields, footer button, prefix
 * and link, citations, then feedback. A synthesized card is tappable as a whole unless its state
 * is disabled or selected, and it stops after its synthesizedAction line. Expansion and the chosen
 * feedback live in remembered state inside DefaultCardContent.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.ComposableTextView
import com.squareup.moshi.JsonClass
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.synthesized.isDisableOrSelected
import com.zennetec.nowchat.ui.controls.inline.synthesized.setColorAlphaByCardState
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.ComposeImageLoader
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
 * Preview of a non-synthesized card with almost every section filled, so the footer button, the
 * prefix and link row, and the feedback icons all draw; citations is empty, so no sources button
 * appears.
 */
@Preview
@Composable
private fun DefaultCardPreview() {
    // The fixed 600dp height gives the card's fillMaxHeight modifier a bound to fill.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.height(600.dp)
    ) {
        // With onClick null the footer button falls back to FooterButtonClick when tapped, and
        // feedbackType Accepted makes the thumbs-up icon start solid.
        DefaultCard.DefaultCard(
            cardValues = CardValues(
                onToggleExpanded = {},
                onFooterButtonClick = {},
                headerText = "Header subtitle",
                headerTitle = "Header title",
                description = "Description",
                image = CardImage.DrawableImage(
                    drawableResId = R.drawable.ic_ai_sparkle,
                ),
                fieldPairs = listOf(
                    "Field 1" to "Value 1",
                    "Field 2" to "Value 2",
                ),
                footerButton = FooterButton(
                    text = "Footer button",
                    onClick = null,
                    ButtonBackground.SOLID
                ),
                footerPrefix = "Footer prefix",
                linkLabel = "Footer link text",
                linkHref = "https://www.company.example",
                citations = listOf(),
                showActions = true,
                feedbackType = FeedbackType.Accepted,
                cardState = SynthesizedCardState.Enabled
            ),
            modifier = Modifier.fillMaxHeight()
        )
    }
}

/**
 * Same values as the plain preview plus synthesizedAction and SynthesizedState.Synthesized. The
 * description still shows because collapseDescription defaults to false, but the show-more toggle
 * is suppressed, the synthesizedAction line follows the fields, and nothing after it is drawn.
 */
@Preview
@Composable
private fun SynthesizedDefaultCardPreview() {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.height(600.dp)
    ) {
        // An Enabled state together with Synthesized makes the whole Surface clickable through
        // CardClickAction.
        DefaultCard.DefaultCard(
            cardValues = CardValues(
                onToggleExpanded = {},
                onFooterButtonClick = {},
                headerText = "Header subtitle",
                headerTitle = "Header title",
                description = "Description",
                image = CardImage.DrawableImage(
                    drawableResId = R.drawable.ic_ai_sparkle,
                ),
                fieldPairs = listOf(
                    "Field 1" to "Value 1",
                    "Field 2" to "Value 2",
                ),
                footerButton = FooterButton(
                    text = "Footer button",
                    onClick = null,
                    ButtonBackground.SOLID
                ),
                footerPrefix = "Footer prefix",
                linkLabel = "Footer link text",
                linkHref = "https://www.company.example",
                citations = listOf(),
                showActions = true,
                feedbackType = FeedbackType.Accepted,
                synthesizedAction ="Start a request",
                cardState = SynthesizedCardState.Enabled
            ),
            modifier = Modifier.fillMaxHeight(),
            synthesizedState = SynthesizedState.Synthesized
        )
    }
}

/**
 * The default output card: the values a card template builds ([CardValues]) and the composables
 * that draw them.
 */
object DefaultCard {

    /**
     * Everything one card shows. Templates fill only the parts they have; the rest stay empty.
     */
    data class CardValues(
        val actionOnClickListener: (CardAction) -> Unit = {},
        val onCardClicked: (CardValues) -> Unit = {},
        val onToggleExpanded: () -> Unit = {},
        val onFooterButtonClick: () -> Unit = {},
        val headerText: CharSequence? = null,
        val headerTitle: CharSequence? = null,
        val description: CharSequence? = null,
        val maxLines: Int? = null,
        val image: CardImage? = null,
        val fieldPairs: List<Pair<String, String>>? = null,
        val footerButton: FooterButton? = null,
        val footerPrefix: String? = null,
        val actionLabel: String? = null,
        val linkLabel: String? = null,
        val linkHref: String? = null,
        val citations: List<Citation> = emptyList(),
        val showActions: Boolean = true,
        val showFullyExpanded: Boolean = false,
        val showMoreEnabled: Boolean = true,
        val collapseDescription: Boolean = false,
        val feedbackType: FeedbackType? = null,
        val synthesizedAction: String? = null,
        val cardState: SynthesizedCardState = SynthesizedCardState.Enabled,
        val messageId: String = "",
        val responseValue: Option<*>? = null,
    )

    /** The card's image: a bundled drawable or one loaded from a url. */
    sealed class CardImage {
        // Drawn as a 24dp square with no content description, tinted by colorFilter when one is
        // set.
        data class DrawableImage(@DrawableRes val drawableResId: Int, val colorFilter: ColorFilter? = null) : CardImage()

        // Drawn full width and 160dp tall, cropped to fill, by ComposeImageLoader, with
        // contentDescription passed on.
        data class NetworkImage(val url: String, val contentDescription: String) : CardImage()
    }

    /**
     * SOLID draws a filled Button with white text; OUTLINE draws a bordered button whose border
     * and text share the button colour.
     */
    enum class ButtonBackground {
        SOLID,
        OUTLINE,
    }

    /**
     * The button at the bottom of the card. With a url a tap opens it, otherwise it sends the
     * card's plain action.
     */
    data class FooterButton(
        val text: String,
        val onClick: (() -> Unit)?,
        val background: ButtonBackground = ButtonBackground.OUTLINE,
        val url: String? = null,
    ) {
        companion object {
            /**
             * An outline button from the card data: the link (linkLabel, linkHref) when both are
             * there, else the action (actionLabel); null when the card has neither.
             */
            fun buildDefaultOutlineButton(cardValues: Map<String, Any?>): FooterButton? {
                // The as? cast turns a missing key and a value of another type alike into null, so
                // both count as absent.
                val linkLabel = cardValues["linkLabel"] as? String
                val linkHref = cardValues["linkHref"] as? String
                // The link wins over the action. With linkLabel "Docs", linkHref "x" and
                // actionLabel "Retry", the button reads "Docs" and carries the href. An empty
                // linkHref drops through to the action.
                if (!linkLabel.isNullOrEmpty() && !linkHref.isNullOrEmpty()) {
                    // onClick stays null, so DefaultCardContent substitutes FooterButtonClick when
                    // it draws the button.
                    return FooterButton(linkLabel, null, ButtonBackground.OUTLINE, linkHref)
                }
                val actionLabel = cardValues["actionLabel"] as? String
                // Empty and null labels are treated alike; with no usable link or action the card
                // gets no footer button.
                return if (!actionLabel.isNullOrEmpty()) FooterButton(actionLabel, null, ButtonBackground.OUTLINE) else null
            }
        }
    }

    /**
     * Moshi reads and writes Citation through DefaultCard_CitationJsonAdapter, which it finds by
     * this class's name when generateAdapter is true.
     */
    @JsonClass(generateAdapter = true)
    data class Citation(
        val icon: String?,
        val label: String,
        val url: String,
    ) {
        companion object {
            /** The citations of the card data; entries without a label or url are left out. */
            fun buildList(citations: List<Map<String, String?>?>?): List<Citation> =
                citations.orEmpty().mapNotNull { citation ->
                    val label = citation?.get("label")
                    val url = citation?.get("url")
                    // Both label and url must be non-null, though empty strings still pass. A null
                    // list yields an empty list, and null entries drop out because citation?.get
                    // returns null. Example: [{label "A", url "u"}, {label "B"}, null] gives one
                    // Citation, for "A".
                    if (label != null && url != null) Citation(citation?.get("icon"), label, url) else null
                }
        }
    }

    /**
     * Draws the card frame. A backgroundColor of Color.Unspecified means the theme surface colour;
     * any other value is used as given. The 8dp rounded Surface gets a 1dp separatorColor border
     * passed through setColorAlphaByCardState, and its content comes from DefaultCardBody.
     */
    @Composable
    @ExcludeFromJacocoGeneratedReport
    fun DefaultCard(
        cardValues: CardValues,
        modifier: Modifier = Modifier,
        backgroundColor: Color = Color.Unspecified,
        synthesizedState: SynthesizedState = SynthesizedState.None,
    ) {
        val isSynthesizedCard = synthesizedState == SynthesizedState.Synthesized
        // A card inside a synthesized answer opens its detail on tap.
        val clickModifier = if (isSynthesizedCard && !cardValues.cardState.isDisableOrSelected()) {
            // Only synthesized cards whose state is neither disabled nor selected get a whole-card
            // tap through CardClickAction; every other card adds no click handling here.
            Modifier.clickable(onClick = CardClickAction(cardValues))
        } else {
            Modifier
        }
        Surface(
            modifier = modifier.then(clickModifier),
            shape = RoundedCornerShape(8.dp),
            color = if (backgroundColor == Color.Unspecified) MaterialTheme.colors.surface else backgroundColor,
            border = BorderStroke(1.dp, setColorAlphaByCardState(color { separatorColor }, cardValues.cardState)),
            content = DefaultCardBody(cardValues, isSynthesizedCard),
        )
    }

    /**
     * Picks the renderer by image kind; the caller's modifier supplies size and clipping.
     */
    @Composable
    @ExcludeFromJacocoGeneratedReport
    fun DefaultCardImage(image: CardImage, modifier: Modifier = Modifier) {
        when (image) {
            is CardImage.DrawableImage -> Image(
                painter = painterResource(image.drawableResId),
                contentDescription = null,
                modifier = modifier,
                colorFilter = image.colorFilter,
            )
            is CardImage.NetworkImage -> ComposeImageLoader.NetworkImage(
                modifier = modifier,
                url = image.url,
                contentDescription = image.contentDescription,
                contentScale = ContentScale.Crop,
            )
        }
    }

    /**
     * The three remember calls have no keys. So expanded and currentFeedbackType take their start
     * values from the first CardValues seen and keep their own values across recompositions, even
     * if later CardValues differ.
     */
    @Composable
    @ExcludeFromJacocoGeneratedReport
    fun DefaultCardContent(cardValues: CardValues, isSynthesizedCard: Boolean) {
        val expanded = remember { mutableStateOf(cardValues.showFullyExpanded) }
        val isShowMoreVisible = remember { mutableStateOf(false) }
        // Ignored is only a start value, because the feedback row itself needs a non-null
        // feedbackType.
        val currentFeedbackType = remember { mutableStateOf(cardValues.feedbackType ?: FeedbackType.Ignored) }
        val cardState = cardValues.cardState
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
            cardValues.image?.let { image ->
                val imageModifier = if (image is CardImage.DrawableImage) Modifier.size(24.dp) else Modifier.fillMaxWidth().height(160.dp)
                DefaultCardImage(image, imageModifier.clip(RoundedCornerShape(4.dp)))
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Header subtitle and title pass their colours through setColorAlphaByCardState; the
            // field rows below do not.
            cardValues.headerText?.let {
                ComposableTextView(
                    it,
                    textAppearance = R.style.Caption1,
                    textColor = setColorAlphaByCardState(colorInt(CompactCardWithImageTextSecondary), cardState),
                )
            }
            cardValues.headerTitle?.let {
                ComposableTextView(
                    it,
                    textAppearance = R.style.Headline,
                    textColor = setColorAlphaByCardState(colorInt { textPrimary }, cardState),
                )
            }
            // Blank descriptions are skipped. collapseDescription hides the description only on
            // synthesized cards and has no effect on others.
            if (!cardValues.description.isNullOrBlank() && !(isSynthesizedCard && cardValues.collapseDescription)) {
                Spacer(modifier = Modifier.height(4.dp))
                // While collapsed, the text is capped at maxLines and ends in an ellipsis. When
                // expanded, or with no maxLines, it has neither cap nor ellipsis. Example:
                // maxLines 3, not expanded, gives three lines ending in an ellipsis.
                ComposableTextView(
                    cardValues.description,
                    textAppearance = R.style.Body,
                    textColor = setColorAlphaByCardState(colorInt(ExpandedCardWithImageTextSecondary), cardState),
                    maxLines = if (expanded.value) null else cardValues.maxLines,
                    ellipsize = if (expanded.value || cardValues.maxLines == null) null else TextUtils.TruncateAt.END,
                    onLayout = ShowMoreVisibilityCheck(cardValues, isShowMoreVisible),
                )
                // isShowMoreVisible starts false and is handed only to ShowMoreVisibilityCheck, so
                // the toggle stays hidden until that handler sets it; synthesized cards never show
                // it. A tap flips expanded through ToggleExpanded, then reports to the owner via
                // onToggleExpanded.
                if (isShowMoreVisible.value && !isSynthesizedCard) {
                    ComposableTextView(
                        stringResource(if (expanded.value) R.string.show_less else R.string.show_more),
                        textAppearance = R.style.Subhead2,
                        textColor = colorInt(ExpandableDescriptionPrimary),
                        onClick = { view ->
                            ToggleExpanded(expanded).invoke(view)
                            cardValues.onToggleExpanded()
                        },
                    )
                }
            }
            // Each pair draws as a caption label over a body value, 8dp below the previous block;
            // a null or empty list draws nothing.
            cardValues.fieldPairs?.forEach { (label, value) ->
                Spacer(modifier = Modifier.height(8.dp))
                ComposableTextView(label, textAppearance = R.style.Caption1, textColor = colorInt(FieldRowTextSecondary))
                ComposableTextView(value, textAppearance = R.style.Body, textColor = colorInt { textPrimary })
            }
            // return@Column ends the layout here for synthesized cards, so they never draw the
            // footer button, prefix and link row, sources button or feedback icons.
            if (isSynthesizedCard) {
                cardValues.synthesizedAction?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    ComposableTextView(it, textAppearance = R.style.Subhead2, textColor = setColorAlphaByCardState(colorInt(CardPrimaryColor), cardState))
                }
                return@Column
            }
            cardValues.footerButton?.let { footerButton ->
                Spacer(modifier = Modifier.height(12.dp))
                // A button's own onClick wins, while buttons from buildDefaultOutlineButton have
                // none and fall back to FooterButtonClick. In both styles onFooterButtonClick runs
                // after it.
                val onClick = footerButton.onClick ?: FooterButtonClick(footerButton, cardValues)
                val buttonColor = color(OutlineFooterButtonPrimary)
                // Both styles are disabled together when the card state is disabled or selected.
                if (footerButton.background == ButtonBackground.SOLID) {
                    Button(
                        onClick = { onClick(); cardValues.onFooterButtonClick() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !cardState.isDisableOrSelected(),
                        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
                    ) { Text(footerButton.text, color = Color.White) }
                } else {
                    OutlinedButton(
                        onClick = { onClick(); cardValues.onFooterButtonClick() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !cardState.isDisableOrSelected(),
                        border = BorderStroke(1.dp, buttonColor),
                    ) { Text(footerButton.text, color = buttonColor) }
                }
            }
            // The row shows when there is a prefix, or when a link label has no footer button
            // beside it. Example: with footerButton set, linkLabel "Docs" and footerPrefix null,
            // no row is drawn; adding prefix "See" shows "See Docs".
            if (cardValues.footerPrefix != null || (cardValues.footerButton == null && cardValues.linkLabel != null)) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    cardValues.footerPrefix?.let {
                        // The trailing space separates the prefix from the link label.
                        ComposableTextView("$it ", textAppearance = R.style.Caption1, textColor = colorInt(FooterPrefixTextSecondary))
                    }
                    cardValues.linkLabel?.let {
                        // Tapping the label runs FooterLinkClick with the whole CardValues.
                        ComposableTextView(it, textAppearance = R.style.Caption1, textColor = colorInt(FooterPrefixPrimary), onClick = FooterLinkClick(cardValues))
                    }
                }
            }
            // Any number of citations, even one, adds a single view-sources button, which passes
            // the card on through OpenCitationsClick.
            if (cardValues.citations.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                TextButton(onClick = CitationsClickAction(OpenCitationsClick(cardValues))) {
                    Text(stringResource(R.string.view_sources), color = color(CitationsPrimaryColor))
                }
            }
            val feedbackType = cardValues.feedbackType
            // The feedback icons need both showActions and a non-null feedbackType.
            if (cardValues.showActions && feedbackType != null) {
                // FeedbackSelected gets the current choice and the state holder itself, so a tap
                // can change which icon is solid.
                val onFeedback = FeedbackSelected(currentFeedbackType.value, cardValues, currentFeedbackType)
                Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                    // Index 0 is thumbs up and index 1 is thumbs down, and both
                    // FeedbackButtonClick and the content description depend on that order. An
                    // icon is solid only when currentFeedbackType matches it, so Ignored leaves
                    // both outlined.
                    listOf(
                        if (currentFeedbackType.value == FeedbackType.Accepted) R.drawable.snowchat_ic_thumbs_up_solid else R.drawable.snowchat_ic_thumbs_up,
                        if (currentFeedbackType.value == FeedbackType.Rejected) R.drawable.snowchat_ic_thumbs_down_solid else R.drawable.snowchat_ic_thumbs_down,
                    ).forEachIndexed { index, icon ->
                        IconButton(onClick = FeedbackButtonClick(index, onFeedback)) {
                            Icon(
                                painter = painterResource(icon),
                                contentDescription = stringResource(if (index == 0) R.string.menu_thumbs_up else R.string.menu_thumbs_down),
                                tint = color(FeedbackButtonsPrimary),
                            )
                        }
                    }
                }
            }
        }
    }
}

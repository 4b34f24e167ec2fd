/*
 * Turns a list-picker ConversationItem into inline view models for three states: collapsed (prompt
 * plus the user's answer), expanded (the interactive picker) and skipped. Both transformCollapsed
 * and transformExpanded first ask SynthesizedResponseTransformer and use its output whenever it is
 * non-empty. Otherwise they read item data under richControl/uiMetadata to pick a branch: card
 * carousel, image carousel, plain list or HTML template. A card carousel is detected by a
 * non-empty cardName on the first option. Responses arrive as JSON strings and are decoded with
 * Moshi into one Option or a list of Options.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardId
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import com.zennetec.nowchat.ui.models.PictureCarouselViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.mapInPlace
import com.zennetec.nowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * Injected collaborators each serve one branch: outputCards is looked up by card name only to
 * build a card's string representation, longClickMenuManager supplies a selection flow per card,
 * and urlUtils rewrites image carousel attachments.
 */
@NowChatScope
class ListPickerTransformer(
    private val resources: Resources,
    private val moshi: Moshi,
    private val urlUtils: UrlUtils,
    private val genericJsonAdapter: JsonAdapter<Map<String, Any?>>,
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val longClickMenuManager: LongClickMenuManager,
    private val synthesizedResponseTransformer: SynthesizedResponseTransformer,
) : InputItemTransformer(resources) {
    /**
     * Used as the prompt when no label is given in the plain list and skipped paths; the carousel
     * paths use their own fallbacks.
     */
    private val defaultPrompt: String = resources.getString(R.string.please_choose_an_option)
    private val skipThisQuestionMessage: String =
        resources.getString(R.string.skip_this_question)

    /**
     * Formats the selected options as a bulleted list, or returns the skip message
     * when it was the only option chosen.
     */
    private fun formatSelectedOptions(options: List<Option<*>>) =
        if (
            (options.size == 1) && (
                (options[0].displayValue == resources.getString(R.string.skip_this_question)) &&
                    (options[0].value == resources.getString(R.string.skip_this_question))
                )
        ) {
            // The skip answer is shown bare, without a bullet, and only when both displayValue and
            // value equal the skip text; a single ordinary choice still gets a bullet.
            options[0].displayValue
        } else {
            // Example: selected options with display values "Red" and "Blue" produce "• Red" and
            // "• Blue" on separate lines.
            options.joinToString("\n") { "\u2022 ${it.displayValue}" }
        }

    /**
     * Only the first option is inspected, so a mixed list is classified by its first entry. Any
     * missing step in the path, an empty list, a non-string cardName or an empty cardName yields
     * false.
     */
    private fun isCardCarousel(conversationItem: ConversationItem): Boolean {
        val options = conversationItem.data
            ?.getNestedValue<List<Map<String, Any?>>>("richControl", "uiMetadata", "options")
            ?.firstOrNull()
        return (options?.getNestedValue<Any>("cardName") as? String)?.isNotEmpty() == true
    }

    /**
     * Builds the collapsed view of a card carousel: a server bubble with the label, or an empty
     * string when there is none, followed by the chosen card's display text. Decoding errors from
     * fromJson are not caught here and propagate to the caller.
     */
    @Throws(IOException::class)
    private fun transformCollapsedCardCarousel(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        result.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label ?: "",
                conversationItem.name,
                conversationItem.avatarUrl,
            ),
        )

        if (response != null) {
            // The response is expected to be a single Option object; its displayValue serves as
            // both the visible text and the accessibility text.
            val option = moshi.adapter<Option<Any>>(
                Types.newParameterizedType(
                    Option::class.java,
                    Any::class.java,
                ),
            ).fromJson(response)

            // A response that decodes to null still produces a client bubble, with empty text.
            val value = option?.displayValue ?: ""
            result.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    value, syncStatus,
                    accessibilityString = value,
                ),
            )
        }

        return result
    }

    /**
     * Builds the collapsed view of an image carousel, showing the chosen image rather than text.
     * The decoded response carries only the option value; the image URL is recovered by matching
     * that value against the options in the item data.
     */
    @Throws(IOException::class)
    private fun transformCollapsedCarousel(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        result.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label ?: resources.getString(R.string.please_choose_an_image),
                conversationItem.name,
                conversationItem.avatarUrl,
            ),
        )

        if (response != null) {
            val moshiOptionAdapter = moshi.adapter<Option<Any>>(
                Types.newParameterizedType(
                    Option::class.java,
                    Any::class.java,
                ),
            )

            val hostedImageOption = moshiOptionAdapter.fromJson(response)
            val payloadImageOption = conversationItem.data?.toOptionList()?.firstOrNull {
                it.value == hostedImageOption?.value
            }

            // No client bubble is added when no payload option matches the response value or the
            // match has no attachment, leaving only the prompt.
            payloadImageOption?.attachment?.let {
                result.add(
                    ImageResponseClientMessageViewModel(
                        id = InlineViewModel.Id(conversationItem.messageId, "client"),
                        imageUrl = it,
                        accessibilityString =
                            "${payloadImageOption.displayValue} ${resources.getString(R.string.image_content_description)}",
                        syncStatus = syncStatus,
                    ),
                )
            }
        }

        return result
    }

    /**
     * Picks one collapsed layout: the synthesized result if non-empty, else a card or image
     * carousel for carousel pickers, else a prompt plus a text answer. For plain lists, parse
     * failures are logged and swallowed, unlike the carousel helpers.
     */
    @Throws(IOException::class)
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> = mutableListOf<InlineViewModel>().apply {
        // Checked first so a synthesized response overrides every list-picker layout below.
        val result = synthesizedResponseTransformer.transformCollapsedSynthesizedResponse(
            conversationItem,
            response,
            syncStatus,
        )

        if (result.isNotEmpty()) {
            addAll(result)
        } else if (conversationItem.isCarouselPicker()) {
            if (isCardCarousel(conversationItem)) {
                addAll(transformCollapsedCardCarousel(conversationItem, label, response, syncStatus))
            } else {
                addAll(transformCollapsedCarousel(conversationItem, label, response, syncStatus))
            }
        } else {
            // The plain list path always shows the prompt, even when there is no response or it
            // cannot be parsed.
            add(
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label ?: defaultPrompt,
                    conversationItem.name,
                    conversationItem.avatarUrl,
                ),
            )

            if (response != null) {
                val optionType = Types.newParameterizedType(
                    Option::class.java,
                    Any::class.java,
                )

                // Handle multi-select lists
                val responseText = if (conversationItem.isMultiSelect()) {
                    // Multi-select responses are expected as a JSON array of Option objects,
                    // formatted into one bullet per selection.
                    val moshiOptionListAdapter = moshi.adapter<List<Option<*>>>(
                        Types.newParameterizedType(
                            List::class.java,
                            optionType,
                        ),
                    )

                    // A malformed response is logged and treated as absent, so only the prompt
                    // bubble remains.
                    val selected = try {
                        moshiOptionListAdapter.fromJson(response)
                    } catch (exception: Exception) {
                        NowChatLog.e("Error parsing multiselect response data", exception)
                        null
                    }

                    selected?.let {
                        formatSelectedOptions(it)
                    }
                } else {
                    // Handle single select lists
                    val selected = try {
                        val moshiOptionAdapter = moshi.adapter<Option<Any>>(optionType)
                        moshiOptionAdapter.fromJson(response)
                    } catch (exception: Exception) {
                        NowChatLog.e("Error parsing single select response data", exception)
                        null
                    }

                    selected?.displayValue
                }

                // A client bubble is added only when some text was resolved; here no accessibility
                // string is set.
                responseText?.let {
                    add(
                        ClientMessageViewModel(
                            InlineViewModel.Id(conversationItem.messageId, "client"),
                            it,
                            syncStatus,
                            accessibilityString = null,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Builds one CardCarouselViewModel from the raw options list. An entry becomes a CardOption
     * only if cardName and cardData are both strings and cardData parses as a JSON object; other
     * entries are dropped. Nothing is added at all when the options path is missing.
     */
    private fun transformExpandedCardCarousel(conversationItem: ConversationItem) =
        mutableListOf<InlineViewModel>().apply {
            conversationItem.data
                ?.getNestedValue<List<Map<String, Any?>>>("richControl", "uiMetadata", "options")
                ?.let { optionsData ->
                    // Only successfully built cards advance the index
                    var index = 0
                    // Example: entries [valid, missing cardData, valid] produce two cards with
                    // indices 0 and 1, so indices stay contiguous over the built cards.
                    val options = optionsData
                        .mapNotNull { rawData ->
                            val cardName = rawData
                                .getNestedValue<Any>("cardName") as? String
                            val cardData = rawData
                                .getNestedValue<Any>("cardData") as? String
                            // Becomes the value of the action Option built from actionLabel; it
                            // falls back to an empty string when absent or not a string.
                            val defaultValue = rawData
                                .getNestedValue<Any>("value") as? String ?: ""

                            if (cardName != null && cardData != null) {
                                val value = try {
                                    // Only IOException is caught; such an entry is logged and
                                    // skipped.
                                    genericJsonAdapter.fromJson(cardData)
                                } catch (error: IOException) {
                                    NowChatLog.e(
                                        "Error deserializing output card value",
                                        error,
                                    )
                                    null
                                }

                                value?.let {
                                    val label = it
                                        .getNestedValue<Any>("actionLabel") as? String
                                    // The same id is used for the card and for its long-click
                                    // selection flow, so a selection matches exactly this message
                                    // and card index.
                                    val outputCardId = OutputCardId(
                                        conversationItem.messageId,
                                        index,
                                    )

                                    CardOption(
                                        cardName,
                                        value,
                                        conversationItem.messageId,
                                        label?.let { labelString ->
                                            Option(labelString, defaultValue)
                                        },
                                        index,
                                        conversationItem.feedbackState,
                                        stringRepresentation = outputCards[cardName]
                                            ?.buildStringRepresentation(value),
                                        selectedFlow = longClickMenuManager.selectedMessageFlow(
                                            outputCardId,
                                        ),
                                        outputCardId,
                                        synthesizedCardState = SynthesizedCardState.Enabled,
                                    ).also { index++ }
                                }
                            } else {
                                null
                            }
                        }

                    // Added even when every entry was dropped, giving a carousel with an empty
                    // card list.
                    add(
                        CardCarouselViewModel(
                            id = InlineViewModel.Id(conversationItem.messageId),
                            senderName = conversationItem.name,
                            cards = options,
                            feedbackState = conversationItem.feedbackState,
                        ),
                    )
                }
        }

    /**
     * Builds the expanded picture carousel, using the label or a default image prompt as the
     * message. Nothing is added when the data yields no option list.
     */
    private fun transformExpandedImageCarousel(
        conversationItem: ConversationItem,
        label: String?,
    ) = mutableListOf<InlineViewModel>().apply {
        val prompt = label ?: resources.getString(R.string.please_choose_an_image)

        // toMutableList copies only the list, not the Option objects, so setting attachment here
        // updates the same objects later passed as options to PictureCarouselViewModel.
        conversationItem.data?.toOptionList()?.let { options ->
            options.toMutableList().mapInPlace { carouselItemModel ->
                carouselItemModel.attachment?.let { url ->
                    carouselItemModel.attachment = urlUtils.absolutePathifyUrlString(url)
                }
                carouselItemModel
            }
            add(
                PictureCarouselViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    senderName = conversationItem.name,
                    message = prompt,
                    options = options,
                    avatarPath = conversationItem.avatarUrl,
                ),
            )
        }
    }

    /**
     * Picks the expanded layout: the synthesized result if non-empty; otherwise the uiMetadata
     * style decides between a carousel and an HTML template view.
     */
    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ) = mutableListOf<InlineViewModel>().apply {
        val result = synthesizedResponseTransformer.transformExpandedSynthesizedResponse(conversationItem)

        if (result.isNotEmpty()) {
            addAll(result)
        } else {
            // Any style other than "carousel", including a missing or non-string style, falls
            // through to the HTML template path.
            val uiMetadata = conversationItem.data
                ?.getNestedValue<Any>("richControl", "uiMetadata", "style") as? String

            when (uiMetadata) {
                "carousel" -> {
                    if (isCardCarousel(conversationItem)) {
                        addAll(transformExpandedCardCarousel(conversationItem))
                    } else {
                        addAll(transformExpandedImageCarousel(conversationItem, label))
                    }
                }
                else -> {
                    // The "htmloutput" suffix keeps this id distinct from the base id built from
                    // the same message id in other paths.
                    val inlineViewModelId = InlineViewModel.Id(
                        conversationItem.messageId,
                        "htmloutput",
                    )

                    // androidTemplate is preferred, cardTemplate is the fallback
                    val templateString =
                        conversationItem
                            .data
                            ?.getNestedValue<String>("richControl", "uiMetadata", "scriptedData", "androidTemplate")
                            ?: conversationItem
                                .data
                                ?.getNestedValue<String>("richControl", "uiMetadata", "scriptedData", "cardTemplate")

                    // Only whether renderStyle is present matters here: any string value selects
                    // the card variant, and its absence selects plain HTML output.
                    val renderStyleString =
                        conversationItem.data
                            ?.getNestedValue<Any>("richControl", "uiMetadata", "scriptedData", "renderStyle") as? String
                    // With neither androidTemplate nor cardTemplate present, nothing is added and
                    // the list is empty.
                    templateString?.let {
                        if (renderStyleString == null) {
                            this.add(
                                OutputHtmlViewModel(
                                    id = inlineViewModelId,
                                    senderName = conversationItem.name,
                                    avatarPath = conversationItem.avatarUrl,
                                    content = templateString,
                                ),
                            )
                        } else {
                            this.add(
                                OutputHtmlCardViewModel(
                                    id = inlineViewModelId,
                                    senderName = conversationItem.name,
                                    avatarPath = conversationItem.avatarUrl,
                                    content = templateString,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the prompt and, when the item has response data, a client bubble with the fixed skip
     * text; the content of responseData is never read.
     */
    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ) = mutableListOf<InlineViewModel>().apply {
        this.add(
            ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = label ?: defaultPrompt,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
            ),
        )
        conversationItem.responseData?.let {
            this.add(
                ClientMessageViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    message = skipThisQuestionMessage,
                    syncStatus = syncStatus,
                ),
            )
        }
    }
}

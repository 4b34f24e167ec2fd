/*
 * Turns a conversation item's raw synthesized-result JSON into inline view models. The main output
 * is a SynthesizedResponseViewModel built from text, carousel and citation components; the
 * collapsed form may also add a client message echoing the user's chosen option. The JSON string
 * is read from richControl.uiMetadata, parsed with the injected map adapter, and the first
 * payload's content list is walked in order, with each component dispatched by its "type".
 * Carousel card states depend on a selected index taken from the user's response JSON.
 * Search-result flows from the repository are mapped into derived StateFlows on a scope owned by
 * the transformer.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardId
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.inlinecitations.TextType
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers

@NowChatScope
class SynthesizedResponseTransformer(
    private val jsonAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards Any>>,
    private val longClickMenuManager: LongClickMenuManager,
    private val standardSearchResultRepo: StandardSearchResultRepo,
    private val moshi: Moshi,
) {
    /**
     * Created once per transformer and shared by every derived StateFlow built in
     * transformSynthesizedResponse.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the string at `richControl.uiMetadata.rawSynthesizedResultAsString` in the conversation
     * item's data, or null if any part of that path is missing or has another type.
     */
    private fun getRawSynthesizedResultString(conversationItem: ConversationItem): String? {
        val richControl = conversationItem.data?.get("richControl") as? Map<*, *>
        val uiMetadata = richControl?.get("uiMetadata") as? Map<*, *>
        return uiMetadata?.get("rawSynthesizedResultAsString") as? String
    }

    /**
     * Builds the collapsed view with all cards disabled. If the response JSON holds an Option
     * whose value is "2", the record with value "2" becomes Selected and its siblings Disabled.
     */
    fun transformCollapsedSynthesizedResponse(
        conversationItem: ConversationItem,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val inline = mutableListOf<InlineViewModel>()
        // Without the raw result string the response is never parsed and an empty list is
        // returned.
        if (getRawSynthesizedResultString(conversationItem) != null) {
            val option: Option<*>? = if (response != null) {
                // The adapter decodes the response as an Option with an untyped value. It is built
                // afresh on each call.
                val adapter: JsonAdapter<Option<*>> =
                    moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
                try {
                    adapter.fromJson(response)
                } catch (e: Exception) {
                    NowChatLog.e("Unable to parse synthesized response", e)
                    null
                }
            } else {
                null
            }
            // A non-numeric value such as "abc" gives a null index. No card is then Selected, but
            // cardsDisabled still disables them all.
            val selectedIndex: Int? = option?.value?.let { name ->
                try {
                    (name as String).toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            inline.addAll(
                transformSynthesizedResponse(
                    conversationItem,
                    selectedCardIndex = selectedIndex,
                    cardsDisabled = true,
                )
            )
            // transformSynthesizedResponse returns an empty list when the result JSON is missing
            // or malformed. Checking isNotEmpty keeps a client message from appearing without the
            // response it answers.
            if (option != null && inline.isNotEmpty()) {
                inline.add(
                    ClientMessageViewModel(
                        id = InlineViewModel.Id(conversationItem.messageId, "client"),
                        message = option.displayValue,
                        syncStatus = syncStatus,
                        accessibilityString = null,
                    )
                )
            }
        }

        return inline
    }

    fun transformExpandedSynthesizedResponse(
        conversationItem: ConversationItem,
    ): List<InlineViewModel> {
        // Uses the defaults: no selected card and cards enabled.
        return transformSynthesizedResponse(conversationItem)
    }

    /**
     * Yields at most one view model. An empty list means any level of the JSON was missing, had
     * the wrong type, or failed to parse.
     */
    fun transformSynthesizedResponse(
        conversationItem: ConversationItem,
        selectedCardIndex: Int? = null,
        cardsDisabled: Boolean = false,
    ): List<InlineViewModel> {
        val inline = mutableListOf<InlineViewModel>()
        val rawSynthesizedResult = getRawSynthesizedResultString(conversationItem) ?: return inline

        val map = try {
            jsonAdapter.fromJson(rawSynthesizedResult) ?: return inline
        } catch (e: Exception) {
            NowChatLog.e("Unable to parse synthesized result", e)
            return inline
        }

        // Only the first payload's content and carouselHidden flag are read; later payloads are
        // ignored.
        val payloads = map["payload"] as? List<Map<String, Any>> ?: return inline
        val payload = payloads.firstOrNull()
            ?.get("content") as? List<Map<String, Any>>
            ?: return inline

        val citations = mutableListOf<SynthesizedCitation>()
        val carouselHidden = payloads.firstOrNull()
            ?.get("carouselHidden") as? Boolean
            ?: false
        val textBuilder = StringBuilder()
        // Components keep their JSON order. Text components are also appended line by line to
        // textBuilder, which becomes stringRepresentation. Citation components are collected
        // separately and map to null, as do unknown types, so the filter below drops them.
        val synthesizedComponentsOrNull = payload.map { component ->
            when (component["type"] as? String) {
                "text" -> parseTextComponent(component)
                    ?.also { text ->
                        textBuilder.appendLine(text.text)
                    }

                "carousel" -> parseCarouselComponent(
                    component,
                    conversationItem,
                    carouselHidden,
                    selectedCardIndex,
                    cardsDisabled,
                )

                "citation" -> {
                    citations += parseCitations(component)
                    null
                }

                else -> null
            }
        }
        val synthesizedComponents = synthesizedComponentsOrNull.filterNotNull()

        // The repository flow is fetched twice, and each copy is mapped on its own: one into a
        // has-results flag, one into the utterance.
        inline.add(
            SynthesizedResponseViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
                content = synthesizedComponents,
                citations = citations,
                hasSearchResultsStateFlow = standardSearchResultRepo
                    .getSearchResultsStateFlow(conversationItem.messageId)
                    .map(coroutineScope) { it.searchResults.isNotEmpty() },
                utterance = standardSearchResultRepo
                    .getSearchResultsStateFlow(conversationItem.messageId)
                    .map(coroutineScope) { it.utterance },
                stringRepresentation = textBuilder.toString(),
            )
        )

        return inline
    }

    /**
     * A missing value drops the component. A missing or unknown format falls back to HTML, just as
     * "html" does.
     */
    private fun parseTextComponent(component: Map<String, Any>): SynthesizedResponseUiComponent.Text? {
        val text = component["value"] as? String ?: return null
        val format = when (component["format"] as? String) {
            "markdown" -> TextType.MARKDOWN
            "html" -> TextType.HTML
            else -> TextType.HTML
        }
        return SynthesizedResponseUiComponent.Text(
            text = text,
            textType = format,
            citationOrderMapping = parseCitationMapping(component),
        )
    }

    private fun parseCarouselComponent(
        component: Map<String, Any>,
        conversationItem: ConversationItem,
        carouselHidden: Boolean,
        selectedCardIndex: Int? = null,
        cardsDisabled: Boolean = false,
    ): SynthesizedResponseUiComponent.Carousel? {
        // A hidden carousel yields null, so it is removed entirely rather than shown empty.
        if (carouselHidden) {
            return null
        }
        val records = component["value"] as? List<Map<String, Any>> ?: return null
        val cards = records.mapNotNull { rawRecord ->
            val uiCardType = ((rawRecord["card_name"] ?: return@mapNotNull null) as? String) ?: return@mapNotNull null
            val cardDataJson = rawRecord["card_data"] as? String ?: return@mapNotNull null
            val cardData = try {
                jsonAdapter.fromJson(cardDataJson) ?: return@mapNotNull null
            } catch (e: Exception) {
                NowChatLog.e("Unable to parse card data", e)
                return@mapNotNull null
            }
            // A record value of "3" gives index 3. A missing or non-numeric value gives null, and
            // then the card has no cardId, selectedFlow or feedbackId.
            val index = try {
                rawRecord["value"]
                    ?.let { it as? String }
                    ?.let { Integer.parseInt(it) }
            } catch (e: NumberFormatException) {
                null
            }
            val cardId = index?.let { OutputCardId(conversationItem.messageId, it) }
            val actionMessage = cardData["actionMessage"] as? String
            // The record's own value string wins over actionMessage, with an empty string if both
            // are absent. responseValue exists only when actionMessage is present.
            val displayValue =
                (rawRecord["value"] as? String) ?: actionMessage.orEmpty()
            val userSelectedThisIndex = selectedCardIndex != null && selectedCardIndex == index
            val hasSiblingBeenSelected = selectedCardIndex != null
            // Selected is checked first, so the chosen card stays Selected even when cardsDisabled
            // is true. With selectedCardIndex 1, card 1 is Selected and card 0 is Disabled; with
            // no selection and cardsDisabled false, every card is Enabled.
            val cardState = when {
                userSelectedThisIndex -> SynthesizedCardState.Selected
                hasSiblingBeenSelected || cardsDisabled -> SynthesizedCardState.Disabled
                else -> SynthesizedCardState.Enabled
            }
            CardOption(
                cardName = uiCardType,
                cardData = cardData,
                messageId = conversationItem.messageId,
                responseValue = actionMessage?.let { Option(displayValue = it, value = displayValue) },
                cardIndex = index,
                feedbackState = conversationItem.feedbackState,
                stringRepresentation = null,
                selectedFlow = cardId?.let {
                    longClickMenuManager.selectedMessageFlow(it)
                },
                feedbackId = cardId,
                synthesizedCardState = cardState,
            )
        }
        return SynthesizedResponseUiComponent.Carousel(cards)
    }

    private fun parseCitationMapping(component: Map<String, Any>): List<InlineCitationMapping> {
        // A missing citation_mapping gives an empty list. Entries lacking a string type or a
        // Double index are dropped. Moshi decodes untyped JSON numbers as Double, so 2.0 becomes
        // index 2.
        return ((component["citation_mapping"] as? List<Map<String, Any>>)
            ?: emptyList()).mapNotNull { mapping ->
            InlineCitationMapping(
                type = mapping["type"] as? String ?: return@mapNotNull null,
                index = (mapping["index"] as? Double)?.toInt() ?: return@mapNotNull null,
            )
        }
    }

    /**
     * Citations without a label or href are dropped, while icon is optional. A non-list value
     * gives no citations.
     */
    private fun parseCitations(component: Map<String, Any>): List<SynthesizedCitation> {
        val citationsMap = component["value"] as? List<Map<String, Any>> ?: return emptyList()
        return citationsMap.mapNotNull { citationMap ->
            SynthesizedCitation(
                label = citationMap["citationLabel"] as? String ?: return@mapNotNull null,
                href = citationMap["citationHref"] as? String ?: return@mapNotNull null,
                icon = citationMap["icon"] as? String,
            )
        }
    }

    /**
     * Derives a StateFlow by applying mapper to each upstream value. The initial value is computed
     * right away from the current value, so readers see a correct result before collection starts.
     * WhileSubscribed collects upstream only while the derived flow has subscribers.
     */
    private fun <T, M> StateFlow<T>.map(coroutineScope: CoroutineScope, mapper: (value: T) -> M): StateFlow<M> {
        return flow {
            collect {
                emit(mapper(it))
            }
        }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), mapper(value))
    }
}

/*
 * Builds at most one output card view model from an item whose richControl holds a JSON string
 * value and a template name. The value is parsed with the generic Moshi adapter into a map. The
 * template name picks a card from the injected map, and that card builds the accessibility and
 * string representations from the parsed values. Missing fields or a parse failure yield an empty
 * list.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.squareup.moshi.JsonAdapter
import dagger.Lazy
import java.io.IOException

/**
 * Transforms instances of [ConversationItem] to a list of [OutputCardViewModel] so they can be
 * displayed in the traditional conversation experience.
 */
@NowChatScope
class OutputCardTransformer(
  private val genericJsonAdapter: JsonAdapter<Map<String, Any>>,
  private val outputCards: @JvmSuppressWildcards Map<String, OutputCard>,
  private val defaultCard: Lazy<FallbackOutputCard>
) : ItemTransformer {
  override fun transformToViewModels(
    conversationItem: ConversationItem
  ): List<InlineViewModel> {
    val outputCardViewModels = mutableListOf<InlineViewModel>()

    val value = conversationItem.data.getNestedValue<Any?>("richControl", "value") as? String
    val templateName = conversationItem.data.getNestedValue<Any?>("richControl", "uiMetadata", "templateName") as? String
    if (value != null && templateName != null) {
      // An IOException while parsing is logged and treated like a null result, so the item is
      // skipped instead of failing the whole transform.
      val valueMap: Map<String, Any>? = try {
        genericJsonAdapter.fromJson(value)?.toMap()
      } catch (e: IOException) {
        NowChatLog.e("Error deserializing output card value", e)
        null
      }

      if (valueMap == null) {
        NowChatLog.e("Output card values is null - skipping")
      } else {
        // Unknown template names fall back to the fallback card, which Dagger's Lazy creates only
        // when first requested.
        val card = outputCards[templateName] ?: defaultCard.get()
        outputCardViewModels += OutputCardViewModel(
          InlineViewModel.Id(conversationItem.messageId),
          conversationItem.name,
          Alignment.START,
          card.buildAccessibilityString(valueMap),
          conversationItem.avatarUrl,
          templateName,
          valueMap,
          null,
          stringRepresentation = card.buildStringRepresentation(valueMap)
        )
      }
    }

    return outputCardViewModels
  }
}

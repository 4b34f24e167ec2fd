package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.repo.ConversationItem

/**
 * True for a list picker that lets the user pick several options.
 */
fun ConversationItem.isMultiSelect(): Boolean =
    data.getNestedValue<Boolean>("richControl", "uiMetadata", "multiSelect") == true

/**
 * True for a control that also accepts free text (natural language) as its answer.
 */
fun ConversationItem.isNLUControl(): Boolean =
    data.getNestedValue<Boolean>("richControl", "nluTextEnabled") == true

/**
 * True for a list picker shown as a carousel.
 */
fun ConversationItem.isCarouselPicker(): Boolean =
    data.getNestedValue<String>("richControl", "uiMetadata", "style") == "carousel"

/**
 * True for a control that carries a synthesized (AI generated) result.
 */
fun ConversationItem.isSynthesizedResponse(): Boolean =
    !data.getNestedValue<String>("richControl", "uiMetadata", "rawSynthesizedResultAsString").isNullOrEmpty()

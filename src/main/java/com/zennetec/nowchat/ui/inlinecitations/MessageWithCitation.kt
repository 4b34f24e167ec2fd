/*
 * Bundles message text with its format and its citation mappings. It also carries an optional
 * citation index and carousel cards, both null when absent.
 */
package com.zennetec.nowchat.ui.inlinecitations

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.viewmodeltransformers.InlineCitationMapping
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation

data class MessageWithCitation(
    val message: String,
    val messageType: TextType,
    val citationsMappingList: List<InlineCitationMapping>,
    val citationIndex: List<SynthesizedCitation>?=null,
    val carouselItems: List<CardOption>?=null
)

package com.zennetec.nowchat.ui.viewmodeltransformers

/**
 * Where a citation marker goes in a synthesized answer: the kind of citation and its index.
 */
data class InlineCitationMapping(
    val type: String,
    val index: Int,
)

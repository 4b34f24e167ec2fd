/*
 * Models the two kinds of inline citation. Each carries a type string and the number shown for it.
 * Citation adds a destination link, while Carousel carries a list of cards.
 */
package com.zennetec.nowchat.ui.inlinecitations

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption

sealed class CitationType(
    val type: String,
    val displayNumber: Int
) {

    companion object {
        const val TYPE_CITATION = "citation"
        const val TYPE_CAROUSEL: String = "carousel"
    }

    class Citation(
        displayNumber: Int,
        val destinationLink: String
    ) : CitationType(TYPE_CITATION, displayNumber)

    class Carousel(
        displayNumber: Int,
        val carousel: List<CardOption>
    ) : CitationType(TYPE_CAROUSEL, displayNumber)
}

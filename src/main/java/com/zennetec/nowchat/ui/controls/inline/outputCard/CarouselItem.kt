package com.zennetec.nowchat.ui.controls.inline.outputCard

/**
 * State wrapper for the carousel's cards and its current page index.
 */
data class CarouselItem(
    val cards: List<CardOption> = emptyList(),
    val pageIndex: Int = 0,
)

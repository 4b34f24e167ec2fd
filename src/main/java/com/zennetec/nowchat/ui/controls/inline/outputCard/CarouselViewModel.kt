package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for managing carousel state
 */
class CarouselViewModel : ViewModel() {
    /**
     * Current state of the carousel
     */
    val carouselState = MutableStateFlow(CarouselItem())
}

/*
 * Binds one carousel component to a view-all callback, giving a no-argument function that calls
 * the callback with that component.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent

private class CarouselViewAllAction(
    private val onViewAllClick: (SynthesizedResponseUiComponent.Carousel) -> Unit,
    private val component: SynthesizedResponseUiComponent.Carousel
) : () -> Unit {

    override fun invoke() {
        onViewAllClick(component)
    }
}

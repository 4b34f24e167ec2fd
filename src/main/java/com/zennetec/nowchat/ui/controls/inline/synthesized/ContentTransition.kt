/*
 * Chooses the animation for changes in synthesized response content. A streaming response replaced
 * by a final synthesized response gets a one-second crossfade, and every other change swaps
 * instantly.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel

internal object ContentTransition :
    (AnimatedContentTransitionScope<SynthesizedResponseViewModel>) -> ContentTransform {

    override fun invoke(
        scope: AnimatedContentTransitionScope<SynthesizedResponseViewModel>
    ): ContentTransform {
        // The exact class check excludes subclasses, so a streaming-to-streaming update takes the
        // instant branch.
        return if (scope.targetState::class == SynthesizedResponseViewModel::class &&
            scope.initialState is StreamingResponseViewModel
        ) {
            fadeIn(animationSpec = tween(durationMillis = 1000)) togetherWith
                fadeOut(animationSpec = tween(durationMillis = 1000))
        } else {
            // Zero duration with initialAlpha 1f makes the new content appear at full opacity at
            // once.
            fadeIn(animationSpec = tween(durationMillis = 0), initialAlpha = 1f) togetherWith
                fadeOut(animationSpec = tween(durationMillis = 0))
        }
    }
}

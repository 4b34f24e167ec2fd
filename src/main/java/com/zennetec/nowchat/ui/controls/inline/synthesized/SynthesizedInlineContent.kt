/*
 * Wraps the synthesized view model in AnimatedContent so that replacing it, for example a
 * streaming model swapped for a finished one, animates through ContentTransition. Drawing each
 * state is handed to SynthesizedAnimatedContent.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl.SynthesizedResponseViewHolder
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

internal class SynthesizedInlineContent(
    private val inlineViewModel: SynthesizedResponseViewModel,
    private val control: SynthesizedResponseInlineControl,
    private val holder: SynthesizedResponseViewHolder,
    private val chatAndroidViewModel: ChatAndroidViewModel,
    private val context: Context,
    private val showResults: Boolean,
    private val activity: AppCompatActivity
) {
    @Composable operator fun invoke() {
        // This scope is tied to this composition and is cancelled when it leaves. The handlers
        // downstream use it to launch their work.
        val coroutineScope = rememberCoroutineScope()
        // The target state is the view model object itself, so a transition starts only when a
        // different view model value is supplied.
        AnimatedContent(
            targetState = inlineViewModel,
            transitionSpec = ContentTransition,
            label = "StreamingToSynthesized"
        ) {
            SynthesizedAnimatedContent(
                control,
                holder,
                chatAndroidViewModel,
                context,
                coroutineScope,
                showResults,
                activity
            )(this, it)
        }
    }
}

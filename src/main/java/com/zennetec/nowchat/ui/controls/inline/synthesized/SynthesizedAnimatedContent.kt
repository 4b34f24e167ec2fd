/*
 * Draws one state of an animated synthesized response. A streaming view model goes only to the
 * control's streaming composable. Any other view model gets the full synthesized response with
 * handlers for citation links, carousel selection, card detail sheets and card actions. After
 * that, an optional sources row with a divider follows, then an optional search results row with
 * its own divider. SynthesizedInlineContent builds this class and calls it for each state that
 * AnimatedContent draws.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl.SynthesizedResponseViewHolder
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the dependencies that the inline content passes down, so the composable body can build its
 * click and navigation handlers. A new instance is built each time the AnimatedContent lambda
 * runs.
 */
internal class SynthesizedAnimatedContent(
    private val control: SynthesizedResponseInlineControl,
    private val holder: SynthesizedResponseViewHolder,
    private val chatAndroidViewModel: ChatAndroidViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val showResults: Boolean,
    private val activity: AppCompatActivity
) {
    /**
     * The second argument is the state AnimatedContent is drawing. During a transition both the
     * outgoing and incoming view models can be drawn at once, each through this method.
     */
    @Composable operator fun invoke(scope: AnimatedContentScope, it: SynthesizedResponseViewModel) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A streaming state shows only the streaming composable, so no sources or search
            // results row appears until the view model is replaced by a non-streaming one.
            if (it is StreamingResponseViewModel) {
                control.streamingResponseComposable.StreamingResponse(it)
            } else {
                // The handlers are built fresh on each recomposition. Each one wraps the control,
                // holder, activity, chat view model or coroutine scope it needs to act on taps.
                control.SynthesizedResponse(
                    it,
                    control.outputCards,
                    CitationLinkClick(control, activity),
                    CarouselSelectedHandler(
                        chatAndroidViewModel,
                        context,
                        coroutineScope,
                        control,
                        holder
                    ),
                    holder.showCardDetailSheet(
                        chatAndroidViewModel,
                        context,
                        coroutineScope
                    ),
                    CardActionHandler(holder, coroutineScope, chatAndroidViewModel)
                )

                // With zero citations, neither the divider nor the sources row is drawn; with one
                // or more citations, both appear.
                if (it.citations.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                        thickness = 1.dp,
                        color = color(ThemeSeparatorColor)
                    )
                    SynthesizedSourcesRow(
                        it.citations,
                        LocalContext.current,
                        control.linkLauncher,
                        SearchSourcesAnalyticsTapped(control)
                    )
                }

                // showResults is fixed when this object is built. Upstream it is true when a
                // search results flag is set or the utterance is non-empty.
                if (showResults) {
                    // This divider has no top padding, unlike the citations divider, so it sits
                    // directly under the preceding content.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp
                        ),
                        thickness = 1.dp,
                        color = color(SeparatorColorGetter)
                    )
                    SynthesizedSearchResultsRow(
                        SearchResultsNavigation(
                            holder,
                            it,
                            activity
                        )
                    )
                }
            }
        }
    }
}

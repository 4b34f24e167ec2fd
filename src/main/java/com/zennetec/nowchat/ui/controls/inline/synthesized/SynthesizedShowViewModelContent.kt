/*
 * Composable entry point for a synthesized inline response. It gets the hosting activity and the
 * chat view model shared with it, then collects the search results flag and the utterance. From
 * those it decides whether to show search results. It renders SynthesizedInlineContent inside an
 * image loader wrapper fed from the control's theme colors, Picasso, URL utilities and long-click
 * menu manager.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl.SynthesizedResponseViewHolder
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

internal class SynthesizedShowViewModelContent(
    private val control: SynthesizedResponseInlineControl,
    private val inlineViewModel: SynthesizedResponseViewModel,
    private val holder: SynthesizedResponseViewHolder
) {
    @Composable
    operator fun invoke() {
        // The composition's context must be an AppCompatActivity; any other context makes this
        // cast throw.
        val activity = LocalContext.current as AppCompatActivity
        // The chat view model is shared with the hosting activity.
        val chatAndroidViewModel = ViewModelProvider(
            activity,
            control.viewModelFactory
        )
            .get(ChatAndroidViewModel::class.java)

        // Reads as false until the flow emits, so the results row stays hidden on first
        // composition.
        val hasSearchResults = inlineViewModel.hasSearchResultsStateFlow.collectAsState(initial = false)
        val context = LocalContext.current
        val utterance = inlineViewModel.utterance.collectAsState(initial = "").value
        // For example, with the flag false and utterance "weather", this gives true. With the flag
        // false and an empty utterance, it gives false.
        val shouldShowSearchResults = hasSearchResults.value || utterance.isNotEmpty()
        AsyncImageLoaderSupplierWrapper(
            themeColors = control.themeColorSupplier,
            picasso = control.picasso,
            urlUtils = control.urlUtils,
            longClickMenuManager = control.longClickMenuManager,
            content = {
                SynthesizedInlineContent(
                    inlineViewModel,
                    control,
                    holder,
                    chatAndroidViewModel,
                    context,
                    shouldShowSearchResults,
                    activity
                )()
            }
        )
    }
}

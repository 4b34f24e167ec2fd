/*
 * Small composables for the states of the sources sheet: a centred spinner while loading, a
 * centred empty label, and an image that switches between loading, image and failure content.
 * NowChatImage stores the last non-loading state reported by ComposeImageLoader. On the next
 * composition it uses that stored state to choose what to draw.
 */
package com.zennetec.nowchat.ui.chatsources

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.ComposeImageLoader.ComposeImageState

/** The sources are being fetched. */
@Composable
internal fun Loading() {
    Box(modifier = Modifier.fillMaxWidth().padding(Spacing.single), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color { primary })
    }
}

/** The fetch finished without any source. */
@Composable
internal fun Empty() {
    Box(modifier = Modifier.fillMaxWidth().padding(Spacing.single), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.empty), color = color { textSecondary })
    }
}

/**
 * An image loaded from [model]; [loading] shows until it arrives and [failure] when it can't be
 * loaded.
 */
@Composable
internal fun NowChatImage(
    model: String?,
    contentDescription: String?,
    loading: @Composable () -> Unit,
    failure: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is keyed on model, so a new URL resets it to null, meaning not yet loaded, instead
    // of keeping the result for the old URL.
    var state by remember(model) { mutableStateOf<ComposeImageState?>(null) }
    // A blank or null URL, or a reported error, shows only the failure content, and the loader is
    // then no longer composed.
    if (model.isNullOrBlank() || state is ComposeImageState.Error) {
        failure()
        return
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The loading content stays drawn beneath the image until a Success has been reported; a
        // null state counts as not yet loaded.
        if (state !is ComposeImageState.Success) {
            loading()
        }
        // Loading reports are ignored, so the state only moves from null to Success or Error.
        // Storing an Error triggers a recomposition into the failure branch above.
        ComposeImageLoader.NetworkImage(
            modifier = modifier,
            url = model,
            contentDescription = contentDescription,
            onState = { if (it !is ComposeImageState.Loading) state = it },
        )
    }
}

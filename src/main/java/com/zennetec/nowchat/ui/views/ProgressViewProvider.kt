package com.zennetec.nowchat.ui.views

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.network.ThemingManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Builds the progress view of the chat: the host's own view when it provides one, else a themed
 * spinner.
 */
class ProgressViewProvider @AssistedInject constructor(
    private val nowChatCallback: NowChatCallback,
    @Assisted private val context: Context,
    private val themingManager: ThemingManager,
) {
    fun buildProgressView(): View =
        nowChatCallback.provideProgressView(context) ?: ProgressBar(context).also { themingManager.themeProgressBar(it) }
}

/**
 * Creates a [ProgressViewProvider] for a context.
 */
@AssistedFactory
interface ProgressViewBuilderFactory {
    fun create(context: Context): ProgressViewProvider
}

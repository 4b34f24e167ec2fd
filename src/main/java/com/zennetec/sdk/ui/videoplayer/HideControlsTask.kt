/*
 * Runnable that hides the given player's controls when the main handler runs it.
 */
package com.zennetec.sdk.ui.videoplayer

internal class HideControlsTask(
    private val view: com.zennetec.sdk.ui.videoplayer.SuperVideoView
) : Runnable {
    override fun run() {
        view.hideControls()
    }
}

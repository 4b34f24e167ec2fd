/*
 * Resets ScrollTracker whenever the screen turns off, and ignores null intents and every other
 * broadcast action.
 */
package com.zennetec.mobilesky.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.upload2.ScrollTracker

class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action.equals(Intent.ACTION_SCREEN_OFF)) {
            ScrollTracker.reset()
        }
    }
}

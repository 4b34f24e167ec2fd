/*
 * Watches the activity's content view for layout changes where only the bottom edge moves by more
 * than 50 pixels, then reports whether the keyboard appeared. A bottom edge that rose counts as
 * shown, and one that dropped counts as hidden. If the activity, window or content view is
 * missing, nothing is bound.
 */
package com.zennetec.nowchat.ui

import android.app.Activity
import android.view.View
import com.zennetec.nowchat.NowChatLog
import kotlin.math.abs

class KeyboardShownHelper {
        fun bind(activity: Activity?, onKeyboardShown: (Boolean) -> Unit) {
            val activityRootView =
                activity
                    ?.window
                    ?.decorView
                    ?.findViewById<View?>(android.R.id.content)
                    ?: return

            activityRootView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                // Ignore unrelated layout changes.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom == oldBottom) return@addOnLayoutChangeListener

                // Example: a bottom edge moving from 1800 to 1100 gives 700, so shown is true.
                val verticalDiff = oldBottom - bottom
                val shown = verticalDiff > 0

                // Ignore (negligible) layout changes.
                if (abs(verticalDiff) <= 50) return@addOnLayoutChangeListener
                NowChatLog.d("Keyboard hopefully shown")

                onKeyboardShown(shown)
            }
        }
    }

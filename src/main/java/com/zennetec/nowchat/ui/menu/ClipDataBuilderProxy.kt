/*
 * Builds plain-text ClipData by delegating to the static ClipData.newPlainText through an
 * injectable instance.
 */
package com.zennetec.nowchat.ui.menu

import android.content.ClipData
import com.zennetec.nowchat.NowChatScope

@NowChatScope
class ClipDataBuilderProxy {

    fun newPlainText(label: CharSequence, text: CharSequence): ClipData =
        ClipData.newPlainText(label, text)
}

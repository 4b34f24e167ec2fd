package app.text.indent

import androidx.compose.ui.text.ParagraphStyle
import app.text.rich.RenderConfig
import app.text.rich.RichSpan

interface StyleProvider {

    val textStyle: RichSpan

    fun resolveStyle(config: RenderConfig): ParagraphStyle

    /**
     * Returns a new provider for the next paragraph; numbered lists advance the number here.
     */
    fun copy(): StyleProvider

    companion object {

        // Plain text shown in front of the paragraph (e.g. "1. " or a bullet)
        val StyleProvider.startText: String
            get() = textStyle.plainText()
    }
}

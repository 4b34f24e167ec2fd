package textview

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows a platform [TextView] inside a composable. [fontSize] is in pixels. [extraInfoSetup] runs
 * on every update, after the text, colour, size and typeface are applied.
 */
@Composable
fun composeTextView(
    text: String,
    textColor: Int,
    fontSize: Int,
    typeface: Typeface,
    modifier: Modifier = Modifier,
    clicked: (() -> Unit)? = null,
    extraInfoSetup: ((TextView) -> Unit)? = null
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            textView.text = text
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
            textView.typeface = typeface
            if (clicked != null) {
                textView.setOnClickListener { clicked() }
            }
            extraInfoSetup?.invoke(textView)
        }
    )
}

/*
 * Formats colors and byte counts into display text and switches an ImageView between an enabled
 * look and a dimmed disabled look.
 */
package app.parameter.dialog

import android.graphics.PorterDuff
import android.widget.ImageView
import app.state.ThemeColors
import app.util.ColorUtils2
import java.text.StringCharacterIterator

object FormatUtils {

fun formatColor(color: Int): String {
    // Masks off the alpha byte, so 0x80FF0000 becomes #FF0000.
    return String.format("#%06X", color and 0xFFFFFF)
}

fun formatByteCount(byteCount: Long): String {
    val unit = 1000
    if (byteCount > -unit && byteCount < unit) return "$byteCount B"
    val ci = StringCharacterIterator("kMGTPE")
    var value = byteCount
    // At 999950 or more, value / 1000.0 would print as 1000.0, so one more division is taken;
    // 1500000 becomes 1500 with M and prints 1.5 MB.
    while (value <= -999950 || value >= 999950) {
        value /= 1000
        ci.next()
    }
    return String.format("%.1f %cB", value / 1000.0, ci.current())
}

fun applyEnabledState(imageView: ImageView, enabled: Boolean, themeColors: ThemeColors) {

    imageView.isEnabled = enabled
    imageView.isClickable = enabled
    imageView.setColorFilter(
        if (enabled) themeColors.accentColor else ColorUtils2.withAlpha(
            themeColors.secondaryColor,
            0.25f
        ),
        PorterDuff.Mode.SRC_IN
    )

}
}

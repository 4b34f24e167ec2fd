/*
 * Defines the app's named text styles over one shared NowFonts instance. Each style is a
 * constructor default, so callers can override any single style. A default-built instance backs
 * LocalNowTextStyles.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Later defaults read earlier parameters: each font family comes from fonts, and nowChatButton
 * copies subheadOne. Passing a custom fonts or subheadOne therefore changes the styles derived
 * from it.
 */
class NowTextStyles(
    val fonts: NowFonts = NowFonts(),

    val titleTwo: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts.robotoRegular,
    ),

    val subheadOne: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = fonts.robotoMedium,
    ),

    val subheadTwo: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts.robotoRegular,
    ),

    val captionTwo: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = fonts.robotoMedium,
    ),

    val captionOne: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = fonts.robotoRegular,
    ),

    val headline: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts.robotoRegular,
    ),

    val body: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts.robotoRegular,
    ),

    val nowChatButton: TextStyle = subheadOne.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.005f).sp,
    ),
)

/*
 * Bundles three font families, each built from one font resource that loads asynchronously.
 */
package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import app.state.ViewIds

/**
 * With Async loading, text renders in a fallback font until the resource is ready, instead of
 * blocking composition, so the first frames may show different glyphs.
 */
data class NowFonts(
    val robotoRegular: FontFamily = FontFamily(
        Font(
            ViewIds.robotoRegular,
            loadingStrategy = FontLoadingStrategy.Async,
        )
    ),
    val robotoMedium: FontFamily = FontFamily(
        Font(
            ViewIds.robotoMedium,
            loadingStrategy = FontLoadingStrategy.Async,
        )
    ),
    val nowMobileIcons: FontFamily = FontFamily(
        Font(
            ViewIds.nowMobileIcons,
            loadingStrategy = FontLoadingStrategy.Async,
        )
    ),
)

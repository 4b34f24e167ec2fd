/*
 * Gives composables read access to the theme colors and text styles currently provided in
 * composition.
 */
package theme

import androidx.compose.runtime.Composable
import app.state.ThemeColors

object NowComposeTheme {
    val colors: ThemeColors?
        @Composable get() = LocalNowColors.current

    val textStyles: NowTextStyles
        @Composable get() = LocalNowTextStyles.current
}

/*
 * Gives composables the theme colors from the composition, but returns null in inspection mode so
 * previews render without a ThemeColorSupplier provider; callers must handle that null.
 */
package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.zennetec.nowchat.helpers.ThemeColorSupplier

object NowChatComposeTheme {

    val colors: ThemeColorSupplier?
        @Composable
        get() = if (LocalInspectionMode.current) {
            null
        } else {
            LocalNowChatThemeColors.current
        }

    val textStyle: ThemeColorSupplier?
        @Composable
        get() = if (LocalInspectionMode.current) {
            null
        } else {
            LocalNowChatThemeColors.current
        }
}

/*
 * Supplies theme colors and text styles to composables through composition locals and turns a
 * requested color string into a Compose Color.
 */
@file:JvmName("NowChatComposeThemeKt")

package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.util.ColorUtils2
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import theme.NowTextStyles

/**
 * Reading this outside a NowChatTheme block throws, because no default supplier exists.
 */
val LocalNowChatThemeColors: ProvidableCompositionLocal<ThemeColorSupplier> = compositionLocalOf<ThemeColorSupplier> {
    throw IllegalStateException("No ThemeColorSupplier provided")
}

val LocalNowChatTextStyle: ProvidableCompositionLocal<NowTextStyles> = compositionLocalOf<NowTextStyles> {
    NowTextStyles()
}

@Composable
internal fun NowChatTheme(
    themeColors: ThemeColorSupplier,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalNowChatThemeColors provides themeColors,
        content = content
    )
}

@Composable
internal fun color(
    colorRequest: ThemeColorSupplier.() -> String?
): Color {
    val rawColorValue = colorInt(colorRequest)
    // A null value, as in inspection mode, gives Color.Unspecified instead of a concrete color.
    return if (rawColorValue != null) Color(rawColorValue) else Color.Unspecified
}

@Composable
internal fun colorInt(
    colorRequest: ThemeColorSupplier.() -> String?
): Int? {
    val themeColors = NowChatComposeTheme.colors ?: return null
    // The lambda picks a color string from the supplier, and 0 is the parser's fallback, which as
    // an ARGB value is fully transparent.
    return ColorUtils2.parseColorOrDefault(themeColors.colorRequest(), 0)
}

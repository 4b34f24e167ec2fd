package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.squareup.picasso.Picasso

/**
 * Provides the theme colors, image loading, URL utilities and long-click menu manager to [content].
 */
@ExcludeFromJacocoGeneratedReport
@Composable
internal fun AsyncImageLoaderSupplierWrapper(
    themeColors: ThemeColorSupplier,
    picasso: Picasso,
    urlUtils: UrlUtils,
    longClickMenuManager: LongClickMenuManager,
    content: @Composable () -> Unit
) = CompositionLocalProvider(
    LocalNowChatThemeColors provides themeColors,
    ComposeImageLoader.LocalPicassoSupplier provides (picasso),
    ComposeImageLoader.LocalUrlUtilsSupplier provides (urlUtils),
    LongClickMenuManager.LocalLongClickMenuManagerSupplier provides (longClickMenuManager),
    content = content
)

/**
 * Provides the theme colors to [content].
 */
@ExcludeFromJacocoGeneratedReport
@Composable
internal fun ThemeColorSupplierWrapper(
    themeColors: ThemeColorSupplier,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalNowChatThemeColors provides themeColors,
    content = content
)

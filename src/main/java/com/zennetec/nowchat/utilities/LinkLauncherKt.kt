@file:JvmName("LinkLauncherKt")

package com.zennetec.nowchat.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport

/**
 * The encapsulating parent composable for providing a LinkLauncher supplier
 * as a CompositionLocal
 *
 * @param[linkLauncher] The supplier object to be relayed as a CompositionLocal
 * @param[content] The content the LinkLauncher will contain
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun ComposeLinkLauncher(linkLauncher: LinkLauncher, content: @Composable () -> Unit) {
    // Every composable inside content can read linkLauncher from LocalLinkLauncherSupplier.
    CompositionLocalProvider(
        LinkLauncher.LocalLinkLauncherSupplier provides linkLauncher,
        content = content
    )
}

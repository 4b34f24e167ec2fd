package com.zennetec.nowchat.ui

import com.zennetec.nowchat.network.ThemingManager

/**
 * A context (the chat activity) that hands its [ThemingManager] to the views it holds.
 */
interface ThemeManagerProvider {
    val themeManager: ThemingManager
}

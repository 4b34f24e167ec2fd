package app.state

import javax.inject.Provider

/**
 * [Provider] of [ThemeColors].
 */
interface ThemeColorsProvider : Provider<ThemeColors>

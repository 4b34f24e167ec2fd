package app.state

/**
 * Marker interface implemented by [ThemedActivityHelper].
 */
interface ThemeAware

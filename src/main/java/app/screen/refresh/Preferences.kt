package app.screen.refresh

/**
 * The current screen's refresh settings, as view models receive them. RefreshModule provides the
 * FilterSource instance under this type.
 */
interface Preferences

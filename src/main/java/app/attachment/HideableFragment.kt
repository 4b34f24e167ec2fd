package app.attachment

/**
 * Marker for fragments shown over others; while one is shown or in the back stack, rotation is
 * turned off (OffscreenVisibilityController).
 */
interface HideableFragment

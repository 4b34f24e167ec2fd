package app.screen

/**
 * A screen's callback to its host. DocumentFragment holds one and refreshes its favorite state
 * only while one is set.
 */
interface ScreenCallback

package app.rating

/**
 * Declares no members, so it serves only as a marker type.
 */
interface VideoPlayerCallback

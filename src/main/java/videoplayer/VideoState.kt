/*
 * These are the player states, and the bridge emits only the first four.
 */
package videoplayer

enum class VideoState {
    UNSTARTED, PLAYING, PAUSED, ENDED, OFFLINE, ONLINE, UNKNOWN
}

package app.itemstream

/**
 * Listener told whether a change came from the left side
 */
interface OnLeftChangedListener {
    /**
     * Implementations receive only the side flag, not the changed value.
     */
    fun onLeftChanged(isOnLeftChanged: Boolean)
}

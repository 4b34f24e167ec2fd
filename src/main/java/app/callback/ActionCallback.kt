package app.callback

/**
 * Declares two callbacks, one for accepting and one for dismissing, that implementers handle.
 */
interface ActionCallback {

    fun onAccept()

    fun onDismiss()
}

package events

/**
 * Run once an action started from a screen has finished, e.g. so that screen reloads.
 */
fun interface ActionEvent {
    fun onActionFinished()
}

package app.docs

/**
 * Listener used to handle two displayed actions.
 */
interface ActionListener {
    /**
     * Called for the first action.
     */
    fun onFirstAction()

    /**
     * Called for the second action.
     */
    fun onSecondAction()
}

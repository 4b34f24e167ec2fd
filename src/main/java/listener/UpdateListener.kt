/*
 * Single-method listener notified with an optional update message string.
 */
package listener

fun interface UpdateListener {

    fun onUpdate(updateMessage: String?)
}

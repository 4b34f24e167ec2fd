/*
 * Single-method callback that receives an optional message string.
 */
package listener

fun interface UpdateCallback {

    fun onMessage(updateMessage: String?)
}

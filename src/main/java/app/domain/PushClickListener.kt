/*
 * Row callbacks, each given the notification's request id, which is empty when null.
 */
package app.domain

interface PushClickListener {
    fun onToggleRead(notificationId: String)
    fun onDelete(notificationId: String)
    fun onOpen(notificationId: String)
}

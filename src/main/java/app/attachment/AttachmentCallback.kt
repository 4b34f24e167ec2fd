/*
 * Callback interface with separate success and failure notifications, neither carrying any data.
 */
package app.attachment

interface AttachmentCallback {
    fun onSuccess2()

    fun onFailure()

}

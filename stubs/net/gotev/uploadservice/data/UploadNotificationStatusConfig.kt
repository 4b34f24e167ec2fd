// Stand-in for Android Upload Service's UploadNotificationStatusConfig: the title, message and actions shown for one upload state.
package net.gotev.uploadservice.data

data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val autoClear: Boolean = false,
    val actions: ArrayList<UploadNotificationAction> = ArrayList()
)

package app.notification

import app.push.PushInstanceInfo

/**
 * Data holder for one push notification's id, text, optional title and thread, used as
 * PushInstanceInfo.
 */
data class NowPushVirtualAgent(
    val notificationId: Int,
    override val instanceId: String,
    override val instanceName: String,
    val message: String,
    val title: String?,
    val threadId: String?
) : PushInstanceInfo

/*
 * Parcelable action sent to NotificationActionService. A textResponse of "text_response" adds a
 * reply field labelled with placeHolderText. Any other value, null included, gives a plain button.
 */
package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.models.notifications.PushNotification
import kotlinx.parcelize.Parcelize

@Parcelize
data class WriteBackAction(
    override val pushNotification: PushNotification? = null,
    val pushActionId: String? = null,
    override val label: String? = null,
    override val foreground: Boolean? = false,
    override val type: String? = null,
    val context: ContextRecord? = null,
    val textResponse: String? = null,
    val placeHolderText: String? = null
) : NotificationAction()

/*
 * Parcelable notification action holding an ActionModel. NotificationActionFactory picks its
 * button's target from the model's type. WriteWith hands parceling of the model to
 * ActionModelConverter.
 */
package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import app.parcel.ActionModelConverter

@Parcelize
data class ActionModelAction(
    override val pushNotification: PushNotification? = null,
    val pushActionId: String? = null,
    override val label: String? = null,
    override val foreground: Boolean? = false,
    override val type: String? = null,
    val actionModel: @WriteWith<ActionModelConverter> ActionModel? = null
) : NotificationAction()

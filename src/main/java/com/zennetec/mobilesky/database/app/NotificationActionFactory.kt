/*
 * Builds NotificationCompat.Action buttons from NotificationAction values, dispatching on subtype.
 * Write-back actions target NotificationActionService, adding a RemoteInput field when a typed
 * reply is requested. Action-model actions open TabsActivity or SingleTabActivity, or broadcast to
 * DismissNotificationReceiver, depending on the model's type. Every PendingIntent gets a request
 * code from the shared secureRandom.
 */
package com.zennetec.mobilesky.database.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.zennetec.mobilesky.push.DismissNotificationReceiver
import com.zennetec.mobilesky.push.NotificationActionService
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import app.res.IdResources
import java.security.SecureRandom

object NotificationActionFactory {

    /**
     * Android treats PendingIntents with equal request codes and equal intents (extras ignored) as
     * one. Random codes keep buttons from replacing each other's extras.
     */
    private var secureRandom = SecureRandom()

    fun buildAction(context: Context, action: NotificationAction): NotificationCompat.Action {
        // The when is returned as a value, so it compiles only if these two branches cover every
        // NotificationAction subtype.
        return when (action) {
            is WriteBackAction -> buildWriteBackAction(context, action)
            is ActionModelAction -> buildActionModelAction(context, action)
        }.exhaustive
    }

    private fun buildActionModelAction(context: Context, action: ActionModelAction): NotificationCompat.Action {
        // A PHONE model opens TabsActivity. A null actionModel yields a null type, so it falls to
        // the dismiss broadcast, as does any unlisted type.
        val intent: PendingIntent = when (action.actionModel?.type) {
            ActionType.PHONE,
            ActionType.LINK,
            ActionType.EMAIL,
            ActionType.CHAT_LAUNCHER -> {
                createTabsActivityIntent(context, action)
            }
            ActionType.REDIRECTION -> {
                createActivityIntent(context, action)
            }
            else -> {
                createDismissIntent(context, action)
            }
        }

        return NotificationCompat.Action.Builder(IdResources.icon, action.label, intent).build()
    }

    private fun buildWriteBackAction(context: Context, action: WriteBackAction): NotificationCompat.Action {
        // Kotlin's equals is null-safe here. A null textResponse is false and takes the plain
        // branch.
        return if (action.textResponse.equals("text_response")) {
            val remoteInput: RemoteInput =
                RemoteInput.Builder("key_reply") // extra
                    .setLabel(action.placeHolderText) // text for prompt
                    .build()

            // pending intent for the action service
            val intent = Intent(context, NotificationActionService::class.java)
            intent.putExtra("push_action_extra", action)

            // Android 12 and later require an explicit mutability flag. A reply action must be
            // mutable so the system can add the typed text to the intent.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }

            val replyPendingIntent =
                PendingIntent.getService(
                    context,
                    secureRandom.nextInt(),
                    intent,
                    flags
                )

            NotificationCompat.Action.Builder(IdResources.icon, action.label, replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build()
        } else {
            val intent = Intent(context, NotificationActionService::class.java)
            intent.putExtra("push_action_extra", action)

            // Immutable, since no reply text is added. CANCEL_CURRENT cancels any matching earlier
            // PendingIntent first.
            val pendingIntent: PendingIntent =
                PendingIntent.getService(
                    context,
                    secureRandom.nextInt(),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            NotificationCompat.Action.Builder(IdResources.icon, action.label, pendingIntent).build()
        }
    }

    private fun createActivityIntent(context: Context, actionModelAction: ActionModelAction): PendingIntent {
        // The action goes to createPushIntent instead of being put under push_action_extra here.
        val intent = SingleTabActivity.createPushIntent(context, actionModelAction)
        // Assigning flags overwrites any flags set by createPushIntent. NEW_TASK lets the activity
        // start outside an existing task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return PendingIntent.getActivity(
            context,
            secureRandom.nextInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createDismissIntent(context: Context, action: NotificationAction): PendingIntent {
        val intent = Intent(context, DismissNotificationReceiver::class.java)
        intent.putExtra("push_action_extra", action)

        return PendingIntent.getBroadcast(
            context,
            secureRandom.nextInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createTabsActivityIntent(context: Context, action: NotificationAction): PendingIntent {
        val intent = TabsActivity.createIntent(context)
        intent.putExtra("push_action_extra", action)
        // As in createActivityIntent, this overwrites flags set by createIntent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return PendingIntent.getActivity(
            context,
            secureRandom.nextInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Identity getter. Reading it on a when makes the when an expression, so missing branches fail
     * to compile.
     */
    private val <T> T.exhaustive: T
        get() = this
}

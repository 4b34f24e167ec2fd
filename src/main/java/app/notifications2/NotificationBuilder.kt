/*
 * Creates notification builders with shared defaults, a generic channel id and the app name as
 * title, both read from resources once at construction.
 */
package app.notifications2

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.res.R
import app.theme4.ThemeRepository

/**
 * A class to centralize and control the look of notifications, also holds the default values
 */
class NotificationBuilder(
    private val context: Context,
    private val themeRepository: ThemeRepository
) {
    private val defaultChannelId = context.getString(R.string.n_channel_generic_id)
    private val defaultTitle = context.getString(R.string.app_name)

    /**
     * Returns the builder unbuilt so callers can add more settings. Each call also takes its color
     * from the theme active at that moment and sets auto-cancel, so a tap dismisses the
     * notification.
     */
    fun buildNotification(
        channelId: String = defaultChannelId,
        title: String = defaultTitle,
        message: String?,
        pendingIntent: PendingIntent? = null,
        soundUri: Uri? = null
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.app_icon_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setColor(themeRepository.activeThemeColors.primaryColor)
                .setContentIntent(pendingIntent)

        return builder
    }

    /**
     * Exposes the resource defaults that are used when the matching arguments are omitted.
     */
    fun getDefaultChannelId(): String {
        return defaultChannelId
    }

    fun getDefaultTitle(): String {
        return defaultTitle
    }
}

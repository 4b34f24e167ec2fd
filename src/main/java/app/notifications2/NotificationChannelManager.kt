/*
 * Picks notification channels keyed by sound file name and creates them lazily. Each sound has a
 * regular channel and a critical channel, and the critical one bypasses Do Not Disturb when
 * notification policy access is granted. The constructor fills the sound table, and
 * getChannelIdForSound is the main entry point. For critical alerts it forces the ringer to normal
 * and sets the notification volume, then posts a restore to the main handler after the sound's
 * duration. The canOverrideRinger flag is shared by that override and its delayed restore.
 */
package app.notifications2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import kotlin.math.ceil
import logging.Logger
import resources.R
import app.upload2.isDndActive

/**
 * Manages notification channels for regular and critical (bypass DND)
 * notifications. Handles both custom sound channels and the default `notification` sound.
 */
class NotificationChannelManager(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val mainHandler: Handler,
) {
    private val defaultChannelName: String =
        context.getString(R.string.FCM_PUSH_CHANNEL_STREAM_ONE)

    private val defaultSoundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * The first read creates this channel with the default sound, so it exists only after a
     * critical alert with an unknown or null sound is requested. Bypass DND is set only if policy
     * access was granted at that moment.
     */
    private val criticalChannelName: String by lazy {
        context.getString(R.string.FCM_PUSH_CHANNEL_STREAM_ONE_CRITICAL).also {
            createChannel(it)
        }
    }

    /**
     * Maps sound names such as "NotificationAlert-3.caf" to channel ids, names and raw file names.
     * A null sound is looked up and simply misses.
     */
    private val soundSpecs = HashMap<String?, SoundChannelSpec>()

    /**
     * Stays false until the pending restore runs, so a second alert in that window does not record
     * the raised mode and volume as the originals.
     */
    private var canOverrideRinger = true

    init {
        registerSoundChannels()
    }

    private fun createChannel(channelId: String) {
        val channelName = context.getString(R.string.FCM_PUSH_CHANNEL_DESCRIPTION)
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.run { setSound(defaultSoundUri, createAlertAudioAttributes()) }

        if (notificationManager.isNotificationPolicyAccessGranted) {
            channel.setBypassDnd(true)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns the sound length in milliseconds. Missing duration metadata gives 0, so the restore
     * runs almost at once, and any failure is logged and gives 5000.
     */
    private fun getAlertDurationMillis(uri: Uri): Long =
        try {
            val mediaRetriever = MediaMetadataRetriever()
            try {
                mediaRetriever.setDataSource(context, uri)
                mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } finally {
                mediaRetriever.release()
            }
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            5000L
        }

    private fun overrideSilentModeForSound(ringToneVolume: Float?, audioFileUri: Uri) {
        if (!canOverrideRinger) return

        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val originalRingMode = audioManager.ringerMode
            val currentRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
            val maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)

            val currentInterruptionFilter = notificationManager.currentInterruptionFilter

            // This is the mode restored after the alert, not the one used while it plays. Silent
            // becomes normal only when DND is active, the ringer is silent and the notification
            // volume is not zero; otherwise the original mode comes back.
            val targetRingMode =
                if (notificationManager.isDndActive() && originalRingMode == AudioManager.RINGER_MODE_SILENT && currentRingVolume != 0)
                    AudioManager.RINGER_MODE_NORMAL
                else originalRingMode

            // The volume is a fraction of the stream maximum, rounded up: a maximum of 7 with 0.5
            // gives ceil(3.5) = 4. Null keeps the current level.
            val targetRingVolume =
                ringToneVolume?.let { ceil(maxRingVolume * it).toInt() }
                    ?: currentRingVolume

            canOverrideRinger = false

            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL)
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, targetRingVolume, 0)

            val alertDuration = getAlertDurationMillis(audioFileUri)
            // The restore puts back the target mode, the volume read before the change and the
            // interruption filter, then allows overrides again.
            mainHandler.postDelayed({
                audioManager.run {
                    setRingerMode(targetRingMode)
                    setStreamVolume(AudioManager.STREAM_NOTIFICATION, currentRingVolume, 0)
                    restoreInterruptionFilter(currentInterruptionFilter)
                    canOverrideRinger = true
                }
            }, alertDuration)
        } catch (e: Exception) {
            // Clearing the flag here keeps a failed attempt from blocking later alerts.
            canOverrideRinger = true
            Logger.logException(e, "Unable to override silent mode")
        }
    }

    private fun restoreInterruptionFilter(originalInterruptionFilter: Int) {
        if (originalInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL) {
            notificationManager.setInterruptionFilter(originalInterruptionFilter)
        }
    }

    private fun registerSoundChannels() {
        // Registers sounds 1 to 14. For example, "NotificationAlert-2.caf" maps to channel
        // "alert2" and raw file "notification_alert2".
        for (i in 1 until 15) {
            val channelName = context.getString(R.string.FCM_PUSH_CHANNEL_STREAM_TWO, "" + i)
            val criticalChannelName = context.getString(
                R.string.FCM_PUSH_CHANNEL_DESCRIPTION_CRITICAL,
                i,
            )
            soundSpecs["NotificationAlert-$i.caf"] = SoundChannelSpec(
                "alert$i",
                channelName,
                criticalChannelName,
                "notification_alert$i",
            )
        }

        // The short variants cover 1 to 14 except 5, giving 13 entries with ids such as
        // "alert3_short".
        for (i in 1 until 15) {
            if (i == 5) continue
            val channelName = context.getString(R.string.FCM_PUSH_CHANNEL_STREAM_THREE, i)
            val criticalChannelName = context.getString(
                R.string.FCM_PUSH_CHANNEL_DESCRIPTION_FOREGROUND_CRITICAL,
                i,
            )
            soundSpecs["NotificationAlert-$i-Short.caf"] = SoundChannelSpec(
                "alert${i}_short",
                channelName,
                criticalChannelName,
                "notification_alert${i}_short",
            )
        }
    }

    fun createAlertAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

    fun getRawSoundUri(fileName: String): Uri =
        Uri.parse("android.resource://${context.packageName}/raw/$fileName")

   /**
    * Returns the critical notification channel ID for the given sound.
    * Delegates to a regular channel if DND access isn't granted.
    */
    fun getChannelIdForSound(sound: String?, volume: Float?): String {
        // Without policy access the regular channel is returned and the volume is not overridden.
        // A null sound is passed on as defaultChannelName.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            return resolveChannelId(sound ?: defaultChannelName)
        }

        val soundSpec = soundSpecs[sound]
        return if (soundSpec != null) {
            // For example, "alert3" becomes "alert3_critical".
            val channelId = "${soundSpec.channelId}_critical"
            val preExistingChannel = notificationManager.getNotificationChannel(channelId)
            if (preExistingChannel != null) {
                // The sound stored on the existing channel is the one used to time the override.
                val currentAudioUri = preExistingChannel.sound
                overrideSilentModeForSound(volume, currentAudioUri)
                channelId
            } else {
                val channel = NotificationChannel(
                    channelId,
                    soundSpec.criticalChannelName,
                    NotificationManager.IMPORTANCE_HIGH,
                )
                val currentAudioUri = getRawSoundUri(soundSpec.fileName)
                channel.setSound(currentAudioUri, createAlertAudioAttributes())
                channel.setBypassDnd(true)

                overrideSilentModeForSound(volume, currentAudioUri)
                notificationManager.createNotificationChannel(channel)
                channelId
            }
        } else {
            // Unknown or null sounds use the default sound and the lazily created default critical
            // channel.
            overrideSilentModeForSound(volume, defaultSoundUri)
            criticalChannelName
        }
    }

    /**
     * Creates the regular channel on first request, with default importance and the raw sound.
     * Unknown sounds get defaultChannelName, and no channel is created here.
     */
    fun resolveChannelId(sound: String): String {
        val soundSpec = soundSpecs[sound] ?: return defaultChannelName
        if (notificationManager.getNotificationChannel(soundSpec.channelId) == null) {
            val channel = NotificationChannel(
                soundSpec.channelId,
                soundSpec.channelName,
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            channel.setSound(getRawSoundUri(soundSpec.fileName), createAlertAudioAttributes())
            notificationManager.createNotificationChannel(channel)
        }
        return soundSpec.channelId
    }

    /**
     * Known sounds map to their raw resource. Null or unknown sounds fall back to the default
     * notification sound.
     */
    fun getSoundUri(sound: String?): Uri =
        if (sound != null) {
            val soundSpec = soundSpecs[sound]
            if (soundSpec != null && soundSpecs.containsKey(sound)) {
                getRawSoundUri(soundSpec.fileName)
            } else {
                defaultSoundUri
            }
        } else {
            defaultSoundUri
        }

    private class SoundChannelSpec(
        val channelId: String,
        val channelName: String,
        val criticalChannelName: String,
        val fileName: String,
    )
}

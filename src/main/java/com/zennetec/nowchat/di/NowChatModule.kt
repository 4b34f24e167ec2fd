/*
 * Supplies the delay used between messages as an amount paired with its time unit, summed from two
 * branding settings.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.NowChat
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module
object NowChatModule {
    const val MESSAGE_DELAY_INTERVAL = "message_delay_interval"

    @Provides
    @Named(MESSAGE_DELAY_INTERVAL)
    fun provideMessageDelayInterval(nowChat: NowChat): Pair<Long, TimeUnit> {
        val brandingProperties = nowChat.startSessionInformation?.brandingSettings?.brandingProperties

        // Missing or non-numeric values fall back to defaults: with no branding the result is 500
        // + 1000 = 1500 ms, and msg_delay "200" with type_presence_delay "x" gives 1200 ms.
        val msgDelay = brandingProperties?.msg_delay?.toLongOrNull() ?: 500
        val typePresenceDelay = brandingProperties?.type_presence_delay?.toLongOrNull() ?: 1000

        val msgPresenceDelay = msgDelay + typePresenceDelay

        return msgPresenceDelay to TimeUnit.MILLISECONDS
    }
}

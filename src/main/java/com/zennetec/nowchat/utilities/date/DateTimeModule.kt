package com.zennetec.nowchat.utilities.date

import dagger.Module
import dagger.Provides
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

/**
 * The device's locale and time zone, for formatting dates in the chat.
 */
@Module
abstract class DateTimeModule {
    companion object {
        @Provides
        fun provideDefaultLocale(): Locale = Locale.getDefault()

        @Provides
        fun provideDefaultZoneId(): ZoneId = ZoneId.systemDefault()

        @Provides
        fun provideDeviceTimezone(): TimeZone = TimeZone.getDefault()
    }
}

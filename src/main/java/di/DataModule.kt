package di

import com.zennetec.nowchat.utilities.date.LocaleProvider
import java.time.ZoneId
import java.util.Locale

/**
 * The data-layer objects that the DataModule_* factories beside this file hand out.
 */
object DataModule {
    /** The device's default locale and time zone. */
    fun provideLocaleProvider(): LocaleProvider = LocaleProvider(Locale.getDefault(), ZoneId.systemDefault())
}

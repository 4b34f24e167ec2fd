/*
 * Turns the saved app language into the JVM default Locale.
 */
package app.lifecycle

import android.app.Activity
import com.zennetec.mobilesky.utils.AppPreferences
import java.util.Locale

class LocaleApplier(private val activity: Activity, private val appPreferences: AppPreferences) {
  private fun buildLocale(): Locale {
    // Example: "pt-BR" gives language "pt" with country "BR", while "de" gives a locale with only
    // a language; parts after the second are ignored.
    val languageParts = appPreferences.getAppLanguage().split("-")
    return if (languageParts.size > 1) {
      Locale(languageParts[0], languageParts[1])
    } else {
      Locale(languageParts[0])
    }
  }

  fun applySavedLanguage() {
    if (appPreferences.getAppLanguage().isNotEmpty()) {
      Locale.setDefault(buildLocale())
    }
  }
}

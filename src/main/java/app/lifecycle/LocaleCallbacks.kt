/*
 * Creates a LocaleApplier for each activity and applies the saved language in onActivityCreated,
 * so Locale.getDefault() follows the preference from then on.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.utils.AppPreferences

class LocaleCallbacks(private val appPreferences: AppPreferences) :
  PerActivityCallbacks<LocaleApplier>() {
  override fun createState(activity: Activity): LocaleApplier =
    LocaleApplier(activity, appPreferences)

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    super.onActivityCreated(activity, savedInstanceState)
    getStateFor(activity)?.applySavedLanguage()
  }
}

/*
 * Gives each activity a DeepRefreshSnackbarHolder and forwards the create and save-state events to
 * it, so a deep-refresh snackbar that was showing comes back after the activity is recreated.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.refresh4.RefreshCoordinator
import app.state.ThemeColorsLiveData
import javax.inject.Provider

class DeepRefreshCallbacks(
  private val instanceUpgradeActionsProvider: Provider<RefreshCoordinator>,
  private val themeColors: ThemeColorsLiveData
) : PerActivityCallbacks<DeepRefreshSnackbarHolder>() {
  override fun createState(activity: Activity): DeepRefreshSnackbarHolder =
    DeepRefreshSnackbarHolder(activity, instanceUpgradeActionsProvider.get(), themeColors)

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    super.onActivityCreated(activity, savedInstanceState)
    getStateFor(activity)?.restoreState(savedInstanceState)
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    super.onActivitySaveInstanceState(activity, outState)
    getStateFor(activity)?.saveState(outState)
  }
}

/*
 * Shows an error snackbar with a retry action when the refresh coordinator emits an event. It
 * skips showing a new one while the tracked snackbar is on screen. The snackbar is held only
 * weakly and cleared on dismissal. saveState records whether it is visible, and restoreState shows
 * it again after recreation, besides subscribing to the coordinator's events.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.refresh4.RefreshCoordinator
import app.res.Strings
import app.state.ThemeColorsLiveData
import app.ui.ViewIds
import app.util.RxDisposeOnDestroy
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.SnackbarFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference

class DeepRefreshSnackbarHolder(
  private val activity: Activity,
  private val instanceUpgradeActions: RefreshCoordinator,
  private val themeColors: ThemeColorsLiveData
) {
  /**
   * Weak, so the holder does not keep a snackbar alive. It is set in onShown and reset to empty in
   * onDismissed.
   */
  private var snackbarRef: WeakReference<Snackbar> = WeakReference(null)

  private fun showSnackbar() {
    SnackbarFactory.createErrorSnackbarWithRetry(
      activity.getString(Strings.deepRefreshMessage),
      themeColors.value,
      instanceUpgradeActions
    )?.let {
      // Falls back to the activity's content view when the layout has no snackbar anchor view.
      val root: View? =
        activity.findViewById<View>(ViewIds.snackbarAnchor) ?: activity.findViewById<View>(android.R.id.content)
      val created = it.show(root)
      created?.addCallback(object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar) {
          super.onShown(sb)
          snackbarRef = WeakReference(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
          snackbarRef = WeakReference(null)
        }
      })
    }
  }

  @SuppressLint("CheckResult")
  fun restoreState(savedInstanceState: Bundle?) {
    if (activity is AppCompatActivity) {
      // Only AppCompatActivity instances subscribe to coordinator events. Other activities get
      // just the saved-state restore below.
      RxDisposeOnDestroy.bindFlowableToOwner(activity, instanceUpgradeActions.observeEvents())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = {
          val snackbar = snackbarRef.get()
          if (snackbar?.isShown() != true) {
            showSnackbar()
          }
        })
    }

    savedInstanceState?.let {
      // Reads the key that saveState writes. A missing key reads as false, so no snackbar is
      // shown.
      if (it.getBoolean("showing_deep_refresh_snack_bar")) {
        showSnackbar()
      }
    }
  }

  fun saveState(outState: Bundle) {
    // Stores false when the snackbar was dismissed or has already been collected.
    outState.putBoolean("showing_deep_refresh_snack_bar", snackbarRef.get()?.isShown() == true)
  }
}

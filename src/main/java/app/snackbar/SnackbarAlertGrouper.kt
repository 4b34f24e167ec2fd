/*
 * Groups snackbars shown within one time window into a single summary snackbar. show opens a new
 * window once the auto-dismiss duration from BannerPreferences has passed since the window began.
 * It adds the snackbar's alerts to the pending list and shows the original snackbar. Once more
 * than one alert is pending, it shows a count instead, with a View action that opens AlertActivity
 * on those alerts. postSnackbar and getSnackbarLiveData only pass snackbars through the shared
 * single-event LiveData.
 */
package app.snackbar

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import app.livedata.SingleEventLiveData
import com.zennetec.mobilesky.R
import app.storage.BannerPreferences
import app.ui.Severity
import javax.inject.Provider
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.actions.AlertModel
import org.parceler.Parcels

class SnackbarAlertGrouper(
    lastObservedSingleLiveEventProvider: Provider<SingleEventLiveData<CustomSnackbar>>,
    preferenceProvider: Provider<BannerPreferences>
) {

    private val customSnackbarSingleLiveEvent = lastObservedSingleLiveEventProvider.get()
    private val preferences: BannerPreferences = preferenceProvider.get()
    private var pendingAlerts: MutableList<AlertModel> = mutableListOf()
    /**
     * Zero makes the next show always open a fresh window.
     */
    private var lastShownAt = 0L
    /**
     * Pending alerts past this count are kept but left out of both the count and the list that
     * View opens; for example, 12 pending alerts show a count of 10.
     */
    private val maxGroupedAlerts = 10
    private var durationSeconds = preferenceProvider.get().getAutoDismissDuration()
    private var durationMillis = durationSeconds * 1000

    fun getSnackbarLiveData(): LiveData<CustomSnackbar> = customSnackbarSingleLiveEvent

    fun isGroupingEnabled() = preferences.isMultiBannerEnabled()

    fun reset() {
        lastShownAt = 0L
        pendingAlerts = mutableListOf()
    }

    fun postSnackbar(customSnackbar: CustomSnackbar) {
        customSnackbarSingleLiveEvent.postValue(customSnackbar)
    }

    fun show(customSnackbar: CustomSnackbar, view: View?) {
        // These snackbars bypass grouping and leave the window and the pending list untouched.
        if (view == null || !isGroupingEnabled()) {
            customSnackbar.show(view)
            return
        }
        // Re-read on every call, so a changed auto-dismiss setting applies to the next snackbar.
        refreshDuration()
        val now = System.currentTimeMillis()
        // The window is measured from its first snackbar. Example with a 5 s duration: snackbars
        // at 0, 2 and 4 s share a window, and the third shows a count of 3; one at 6 s resets the
        // window and shows alone.
        if (now - lastShownAt >= durationMillis) {
            reset()
            lastShownAt = now
        }
        val context = view.context
        val alerts = extractAlerts(customSnackbar)
        if (alerts?.isNotEmpty() == true) {
            pendingAlerts.addAll(alerts)
        } else {
            pendingAlerts.add(buildAlert(customSnackbar, context))
        }
        val grouped = pendingAlerts.take(maxGroupedAlerts)
        // With a single pending alert, the original snackbar is shown unchanged.
        if (grouped.size > 1) {
            val text = context.resources.getQuantityString(R.plurals.grouped_alerts, grouped.size, grouped.size)
            // One error among the grouped alerts makes the whole summary an error; anything else,
            // warnings included, is shown as success.
            val style = if (containsError(grouped)) {
                Severity.ERROR
            } else {
                Severity.SUCCESS
            }
            // The grouped snackbar keeps the original theme; setDuration(3) caps it at three lines.
            // The list screen is not opened from a document, so it gets no previous document id.
            CustomSnackbar.create(text, style, customSnackbar.theme)
                .setDuration(3)
                .setAction(R.string.view) {
                    AlertActivity.start(context, grouped, null)
                }
                .show(view)
            return
        }
        customSnackbar.show(view)
    }

    private fun extractAlerts(customSnackbar: CustomSnackbar): List<AlertModel>? {
        // The secondary intent is preferred; alerts are found only when it targets a static screen
        // whose args hold an alerts parcelable.
        val intent = customSnackbar.getSecondaryIntent() ?: customSnackbar.getIntent()
        val destination = intent?.destination
        if (destination is DestinationScreen.StaticDestinationScreen) {
            destination.args?.let {
                return Parcels.unwrap(it.getParcelable<Parcelable>("alerts"))
            }
        }
        return null
    }

    private fun buildAlert(customSnackbar: CustomSnackbar, context: Context): AlertModel {
        return AlertModel(
            "",
            customSnackbar.text?.toString().orEmpty(),
            toAlertType(customSnackbar.type)
        )
    }

    private fun toAlertType(style: Severity): AlertModel.AlertType = when (style) {
        Severity.SUCCESS -> AlertModel.AlertType.success
        Severity.ERROR -> AlertModel.AlertType.error
        Severity.WARNING -> AlertModel.AlertType.warning
        Severity.INFO -> AlertModel.AlertType.info
    }

    private fun containsError(alerts: List<AlertModel>): Boolean {
        return alerts.any { it.type == AlertModel.AlertType.error }
    }

    private fun refreshDuration() {
        durationSeconds = preferences.getAutoDismissDuration()
        durationMillis = durationSeconds * 1000
    }
}

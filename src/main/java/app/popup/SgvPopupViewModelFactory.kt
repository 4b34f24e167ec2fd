/*
 * Supplies SgvPopupViewModel instances for one popup, passing its dependencies through and
 * creating a fresh ActionButtonDispatcher for each view model.
 */
package app.popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di5.PopupManager

import javax.inject.Provider

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AppseeAnalytics

class SgvPopupViewModelFactory(
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    private val linkManager: LinkManager,
    private val popupsManager: PopupManager,
    private val popupItemModel: PopupUiModel
) :
    ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: an SgvPopupViewModel is always returned, cast to T. The factory
     * takes linkManager before popupsManager, which is the reverse of the view model's parameter
     * order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SgvPopupViewModel(
        appseeAnalyticsTracker,
        popupsManager,
        linkManager,
        popupItemModel,
        ActionButtonDispatcher()
    ) as T
}

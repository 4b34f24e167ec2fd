/*
 * Backs an SGV popup by turning item clicks and action-button taps into action handlers that are
 * sent to the popup manager under the popup's id. An event on clicks tells the view to close the
 * popup. Button-list updates are relayed through quickActions, and onPopupOpened records an
 * analytics event.
 */
package app.popup

import androidx.lifecycle.ViewModel

import app.homepage.ActionButtonDialog
import app.di5.ActionHandler
import app.di5.PopupManager

import javax.inject.Provider

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.ui.sgv.views.SGVItemViewBinder

import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay

import io.reactivex.rxjava3.core.Observable

class SgvPopupViewModel(
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    private val popupsManager: PopupManager,
    private val linkManager: LinkManager,
    val popupUiModel: PopupUiModel,
    private val sgvActionsUtil: ActionButtonDispatcher
) : ViewModel(), OnSGVIewClickListener<SGVItemViewBinder>, ActionButtonDialog.OnButtonsChangedListener {
    /**
     * PublishSubject keeps no history, so the view must subscribe before a click is emitted or it
     * misses that close signal.
     */
    private val clickSubject: EventRelay<Any> = EventRelay.create()
    val clicks: Observable<Any> = clickSubject

    /**
     * The same no-replay rule applies here: a button list pushed before anyone subscribes is lost.
     */
    private val quickActionsSubject: EventRelay<List<ActionButtonModel>> = EventRelay.create()
    val quickActions: Observable<List<ActionButtonModel>> = quickActionsSubject

    override fun onButtonsChanged(quickActions: List<ActionButtonModel>?) {
        // A null list is dropped rather than sent on as an empty one.
        quickActions?.let {
            quickActionsSubject.onNext(it)
        }
    }

    override fun onItemClicked(item: SGVItemViewBinder, actionButtons: List<ActionButtonModel>) {
        // The clicked item itself is not used; the dispatcher decides which action model, if any,
        // reaches dispatchAction.
        sgvActionsUtil.dispatchButtons(actionButtons, { actionModel, _ -> dispatchAction(actionModel) }, this)
    }

    private fun dispatchAction(actionModel: ActionModel?) {
        // There are three outcomes. No action closes the popup and sends a no-op handler. An
        // in-app link keeps the popup open. Anything else closes the popup and sends the handler.
        // For example, a LINK action whose fullUrl is null, or whose URL shouldOpenExternally
        // accepts, falls through to the last branch and closes the popup.
        if (actionModel == null) {
            clickSubject.onNext(Any()) //Just close popup without any action
            popupsManager.emitAction(ActionHandler.NoopActionHandler, popupUiModel.id)
        } else if (actionModel.type === ActionType.LINK
            && (actionModel as? LinkActionModel)?.link?.url?.fullUrl
                ?.takeUnless(linkManager::shouldOpenExternally) != null
        ) {
            // Link handled inside the app: emit the action without closing the popup
            val actionHandler: ActionHandler = with(ActionHandler.IgnoreActionHandler) { actionModel.createHandler(linkManager) }
            popupsManager.emitAction(actionHandler, popupUiModel.id)
        } else {
            clickSubject.onNext(Any())
            val actionHandler: ActionHandler = with(ActionHandler.IgnoreActionHandler) { actionModel.createHandler(linkManager) }
            popupsManager.emitAction(actionHandler, popupUiModel.id)
        }
    }

    fun openPopup() {
        popupsManager.dismiss(popupUiModel)
    }

    fun onPopupOpened() {
        trackPopupOpened()
    }

    private fun trackPopupOpened() {
        // The Provider is resolved on every call, and the event carries no extra properties.
        appseeAnalyticsTracker.get()?.trackPopupOpen(popupUiModel.id, popupUiModel.name, emptyMap())
    }

    fun onActionButtonClicked(button: ActionButtonModel) {
        // Button taps share dispatchAction with item clicks, so the same close-or-keep rules
        // apply; a null actionModel just closes the popup.
        dispatchAction(button.actionModel)
    }
}

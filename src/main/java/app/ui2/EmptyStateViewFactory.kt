package app.ui2

import android.content.Context
import android.view.View
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the view of a screen's empty state: the SGV layout of its item view, filled with the
 * cells of its empty-state item. A tap hands the first button with a valid action to the listener.
 */
class EmptyStateViewFactory @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
) {

    fun createView(emptyState: EmptyStateModel, context: Context?, listener: ActionListener): View {
        val container = SGVViewFactory.create(
            requireNotNull(context),
            emptyState.itemView?.rootView,
            themeColors,
            appseeAnalyticsTrackerProvider
        )
        emptyState.emptyStateItem?.let { item ->
            if (container.rootSGView != null) {
                container.decorate(item, ThemeColorKey.toHexStrings(themeColors.get()))
            }
            container.setOnSGVIewClickListener(OnSGVIewClickListener<Any?> { _, buttons: List<ActionButtonModel> ->
                buttons.firstOrNull { it.hasValidAction() }?.actionModel?.let(listener::onActionClicked)
            })
        }
        return container
    }

    /**
     * Told when an action button of the empty state is tapped.
     */
    fun interface ActionListener {
        fun onActionClicked(actionModel: ActionModel)
    }
}

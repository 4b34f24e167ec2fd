/*
 * Draws a row of rating icons from a RatingCell and turns taps into a change of the cell's
 * selected rating. createView creates the layout that later refreshes fill. bindActions remembers
 * the matching action button, and setOnItemClickListener stores the listener. On each enabled tap
 * the rating is toggled and an analytics event is sent. If an action button was matched, the
 * rating is written into its embedded parameter document and the listener is told. Every icon is
 * then rebuilt from the cell's new state.
 */
package com.zennetec.sdk.ui.sgv.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Variable
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SelectOneSGVModel
import com.zennetec.sdk.ui.views.IconView
import app.core2.DimenIds
import java.util.Locale
import app.rating.RatingAccessibilityDelegate
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel.TextAlignment
import rating.fromIndex
import rating.toIndex
import app.state.ThemeColors

class SelectOneRatingView(
    context: Context,
    model: SelectOneSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
) : SGVItemViewBinder(
    context,
    model,
    parentLayoutParams,
    parentOrientation,
    themeColors
) {
    /**
     * Null until createView runs; the safe calls on it make refreshes and gravity changes silently
     * do nothing before then.
     */
    private var ratingLayout: LinearLayout? = null
    private var clickListener: OnSGVIewClickListener<SelectOneRatingView>? = null
    /**
     * Replaced only when a match is found, so a rebind with no matching button keeps the earlier
     * one.
     */
    private var actionButtonModel: ActionButtonModel? = null

    override fun applyStyles() {
        super.applyStyles()
        // Icons are rebuilt before gravity is set, so the new children take the alignment.
        refreshRatingIcons()
        ratingLayout?.gravity = getIconGravity()
    }

    override fun createView(context: Context?): View {
        ratingLayout = LinearLayout(context)

        ratingLayout!!.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        return ratingLayout!!
    }

    private fun refreshRatingIcons() {
        // A cell that is not a RatingCell leaves the current icons untouched instead of clearing
        // them.
        val ratingCell = cell as? RatingCell

        if (ratingCell != null) {
            ratingLayout?.removeAllViews()
            renderRatingIcons(ratingCell)
        }
    }

    override fun bindActions(cells: Map<String?, Cell?>?, actionButtons: List<ActionButtonModel?>?) {
        super.bindActions(cells, actionButtons)
        val cell = if (cells != null) cells[cellId] else null
        if (cell != null && actionButtons != null) {
            // The first match wins. A null buttonId, or a cell that is not a RatingCell, matches
            // the first entry that is null or has a null id.
            val actionButton = actionButtons.firstOrNull { model ->
                (cell as? RatingCell)?.buttonId == model?.id
            }
            if (actionButton != null) {
                actionButtonModel = actionButton
            }
        }
    }


    fun setOnItemClickListener(clickListener: OnSGVIewClickListener<SelectOneRatingView>?) {
        this.clickListener = clickListener
    }

    private fun renderRatingIcons(selectOneCell: RatingCell) {
        // The range is inclusive, running from 0 through toIndex of the span count.
        for (i in 0..toIndex(selectOneCell.getRatingSpanCount())) {
            val iconView = IconView(context)
            val lastSelectedRatingIndex = toIndex(selectOneCell.getLastSelectedRating())
            bindRatingIcon(i, selectOneCell, iconView)

            // Each slot is the icon size plus padding on both sides. For example, a 24px icon with
            // 8px padding gives a 40px square, and the padding below keeps the icon centred in it.
            val defaultPadding =
                (context.resources.getDimension(DimenIds.ratingIconSize).toInt() + context.resources.getDimension(
                    DimenIds.ratingIconPadding
                ).toInt() * 2)
            val layoutParams = LinearLayout.LayoutParams(defaultPadding, defaultPadding)
            val padding = context.resources.getDimension(
                DimenIds.ratingIconPadding
            ).toInt()

            iconView.setPadding(padding, padding, padding, padding)
            iconView.layoutParams = layoutParams

            setRatingAccessibilityDelegate(selectOneCell, iconView, i)
            // If deselection is NOT allowed AND current icon is selected, it gets no click listener
            if (!selectOneCell.getAllowRatingDeselection() && lastSelectedRatingIndex == i) {
                iconView.isFocusable = true
            } else {
                val index = i
                iconView.setOnClickListener {
                    onRatingClicked(
                        this@SelectOneRatingView,
                        selectOneCell,
                        index,
                        it
                    )
                }
            }

            ratingLayout?.addView(iconView)
        }
    }

    private fun onRatingClicked(
        selectOneRatingView: SelectOneRatingView, selectOneCell: RatingCell, index: Int, view: View?
    ) {
        // A disabled view ignores taps completely: no toggle, no analytics, no redraw.
        if (selectOneRatingView.getEnabled()) {
            toggleRatingSelection(selectOneCell, index)

            // track analytics
            if (selectOneRatingView.appseeAnalyticsTrackerProvider.get() != null) {
                // SEARCH_TYPE is added only when the current screen name starts with "search",
                // ignoring case. A null tab title becomes an empty string, so the key is still
                // sent.
                var searchTab: String? = null
                if (selectOneRatingView.appseeAnalyticsTrackerProvider.get().getCurrentScreen() != null &&
                    selectOneRatingView.appseeAnalyticsTrackerProvider.get().getCurrentScreen()!!.startsWith("search", ignoreCase = true)
                ) {
                    searchTab = if (selectOneRatingView.appseeAnalyticsTrackerProvider.get()
                            .getTabTitle() != null
                    ) selectOneRatingView.appseeAnalyticsTrackerProvider.get().getTabTitle() else ""
                }

                val feedbackMessage: String
                // Reads the rating after the toggle, so it reports the new state. A positive
                // rating looks up its description, and a null list or null entry gives "Error". A
                // cleared rating of 0 gives "Cancel".
                feedbackMessage = if (selectOneCell.getLastSelectedRating() > 0) {
                    selectOneCell.analyticDescriptions?.get(toIndex(selectOneCell.getLastSelectedRating())) ?: "Error"
                } else {
                    "Cancel"
                }

                val metadata: MutableMap<String, String> = mutableMapOf(
                    AnalyticsKey.FEEDBACK_ACTION.keyString to feedbackMessage
                )
                if (searchTab != null) {
                    metadata[AnalyticsKey.SEARCH_TYPE.keyString] = searchTab
                }

                selectOneRatingView.appseeAnalyticsTrackerProvider.get().trackEventWithScreen(
                    AnalyticsEvent.SELECT_ONE_TAP.eventString, metadata
                )
            }

            // With no matched action button the variable is not written and the listener is not
            // called, but the icons are still redrawn.
            val actionButton = selectOneRatingView.actionButtonModel
            if (actionButton != null) {
                updateRatingVariable(
                    actionButton, selectOneCell
                )

                // Notify the click listener
                if (selectOneRatingView.clickListener != null) selectOneRatingView.clickListener!!.onItemClicked(
                    selectOneRatingView,
                    listOf(actionButton)
                )
            }

            // Update Icons rendering
            selectOneRatingView.refreshRatingIcons()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun getIconGravity(): Int {
        // Direction comes from the default locale, not from the view's own layout direction.
        val isRightToLeft =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

        // Right gravity for right alignment in LTR or for left alignment in RTL
        if (((model as? SelectOneSGVModel)?.selectOneIconAlignment == TextAlignment.RIGHT
                    && !isRightToLeft
                    || (model as? SelectOneSGVModel)?.selectOneIconAlignment == TextAlignment.LEFT
                    && isRightToLeft)
        ) return Gravity.RIGHT
        // Every other case falls back to left: CENTER, a null alignment, or a model that is not a
        // SelectOneSGVModel.
        return Gravity.LEFT
    }

    private fun setRatingAccessibilityDelegate(
        selectOneCell: RatingCell, view: IconView, index: Int
    ) {
        ViewCompat.setAccessibilityDelegate(
            view,
            RatingAccessibilityDelegate(
                selectOneCell, index
            )
        )
    }

    private fun bindRatingIcon(
        iconIndex: Int, selectOneCell: RatingCell, iconView: IconView
    ) {
        // Only the icon at exactly the selected index gets highlighted art; lower icons stay
        // unhighlighted. Both icon lists are read by icon position, one entry per slot.
        val selectedRatingIndex = toIndex(selectOneCell.getLastSelectedRating())
        if (iconIndex == selectedRatingIndex) {
            iconView.bindIcon(
                if (selectOneCell.getHighlightedIcons() != null) selectOneCell.getHighlightedIcons()[iconIndex] else null,
                false
            )
        } else {
            iconView.bindIcon(
                if (selectOneCell.getUnhighlightedIcons() != null) selectOneCell.getUnhighlightedIcons()[iconIndex] else null,
                false
            )
        }
    }

    /**
     * Follows the chain redirection action, parameter document properties, embedded document,
     * content, parameter template; any missing link or other type leaves everything unchanged. It
     * finds the template variable whose id equals the cell's rating variable and stores the
     * current rating under that variable's name. This changes the model held by the action button,
     * so the value travels with it to the listener.
     */
    private fun updateRatingVariable(
        actionButtonModel: ActionButtonModel, selectOneCell: RatingCell
    ) {
        val actionModel = actionButtonModel.actionModel
        if (actionModel != null && actionModel is RedirectionActionModel) {
            val parameterDocumentProperties = actionModel.parameterDocumentProperties
            if (parameterDocumentProperties != null) {
                if (parameterDocumentProperties.embeddedParameterDocument != null) {
                    val content =
                        parameterDocumentProperties.embeddedParameterDocument.content
                    if (content != null) {
                        val template = content.template
                        if (template is ParameterTemplateModel) {
                            val templateModel: ParameterTemplateModel = template
                            val templateVariables = templateModel.variables
                            val ratingValueVariable = templateVariables?.firstOrNull { model1: Variable? ->
                                model1?.id == selectOneCell.getRatingValueVariable()
                            }
                            if (ratingValueVariable != null) {
                                val name = ratingValueVariable.name
                                if (name != null) {
                                    templateModel.parameterData.variableValues?.put(
                                        name,
                                        selectOneCell.getLastSelectedRating()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping an icon other than the selected one stores fromIndex of its index. Tapping the
     * selected one stores 0 only if deselection is allowed; otherwise it stores the same value
     * again.
     */
    private fun toggleRatingSelection(selectOneCell: RatingCell, index: Int) {
        // Clicking the selected icon clears the rating when deselection is allowed
        if (selectOneCell.getLastSelectedRating() == fromIndex(index)
            && selectOneCell.getAllowRatingDeselection()
        ) {
            selectOneCell.setLastSelectedRating(0)
        } else selectOneCell.setLastSelectedRating(fromIndex(index))
    }
}

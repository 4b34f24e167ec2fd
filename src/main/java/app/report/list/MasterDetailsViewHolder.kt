/*
 * Binds one master-details row by mapping each view slot that the shared SgvItemViewHolder base
 * asks for onto a view of the MasterDetailsBinding layout. bindSgvItem fills the layout's
 * data-binding variables and then hands the rest of the bind to the base. The container for the
 * SGV view arrives already built, so this holder only wires views and data.
 */
package app.report.list

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding2.MasterDetailsBinding
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionButtonDialog
import app.homepage.ActionListener
import app.search3.SourcesCallback
import app.state.ThemeColors
import javax.inject.Provider
import com.daimajia.swipe.SwipeLayout
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer

class MasterDetailsViewHolder(
    binding: MasterDetailsBinding,
    rootSGViewContainer: RootSGViewContainer,
    themeColors: Provider<ThemeColors>,
    performanceTraceRepository: PerformanceTraceRouter?,
    sourceListener: SourcesCallback?
) : SgvItemViewHolder<MasterDetailsBinding>(
    binding,
    rootSGViewContainer,
    themeColors,
    performanceTraceRepository,
    sourceListener
) {

    /**
     * Each override below names the layout view that fills one of the base class's slots. Leading
     * actions go to the left side and trailing actions to the right, with outer, middle and inner
     * matching first, second and third.
     */
    override val contentView: View get() {
        return binding.contentContainer
    }

    override val leftOuterText: TextView get() {
        return binding.tvFirstLeadingAction
    }

    override val rightOuterText: TextView get() {
        return binding.tvFirstTrailingAction
    }

    override val placeholderView: View? get() {
        return binding.placeholderView
    }

    override val leftActions: FrameLayout get() {
        return binding.masterDetailsTemplateFrameLayout
    }

    override val rightActions: FrameLayout get() {
        return binding.masterDetailsTemplateTrailingButtonsFrameLayout
    }

    override val restrictedView: View get() {
        return binding.restrictedAccessControlView
    }

    /**
     * The whole row root takes clicks, not only the SGV content.
     */
    override val clickTarget: View get() {
        return binding.root
    }

    override val leftMiddleText: TextView get() {
        return binding.tvSecondLeadingAction
    }

    override val rightMiddleText: TextView get() {
        return binding.tvSecondTrailingAction
    }

    override val contentContainer: FrameLayout get() {
        return binding.sgvContainer
    }

    override val swipeLayout: SwipeLayout get() {
       return binding.swipeLayout
    }

    override val leftInnerText: TextView get() {
        return binding.tvThirdLeadingAction
    }

    override val rightInnerText: TextView get() {
        return binding.tvThirdTrailingAction
    }

    fun bindSgvItem(
        position: Int,
        sgvItem: SGVItem,
        listener: SgvAdapter.SgvListener<SGVItem>,
        actionModelListener: ActionListener?,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?,
        isSupportSwipeActions: Boolean,
        talkbackIndex: String,
        showItemDivider: Boolean
    ) {

        // The binding's variables are set again on every bind, because a recycled holder still
        // holds the last row's values.
        binding.setPosition(position)
        binding.setSgvItem(sgvItem)
        binding.setThemeColors(themeColorsProvider.get())
        binding.setShowItemDivider(showItemDivider)
        // This is cleared on every bind, so the row's item view starts transparent each time.
        itemView.setBackgroundColor(Color.TRANSPARENT)
        // The base bind runs last, after the binding variables above are in place.
        super.bind(
            position,
            sgvItem,
            listener,
            actionModelListener,
            quickActionsListener,
            isSupportSwipeActions,
            talkbackIndex
        )
    }


}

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

/**
 * Maps the master-details layout's views onto the slots the shared SGV holder binds.
 */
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

    override fun getContentView(): View {
        return binding.contentContainer
    }

    override fun getLeftOuterText(): TextView {
        return binding.tvFirstLeadingAction
    }

    override fun getRightOuterText(): TextView {
        return binding.tvFirstTrailingAction
    }

    /**
     * Nullable in the base contract; this layout always supplies one.
     */
    override fun getPlaceholderView(): View? {
        return binding.placeholderView
    }

    override fun getLeftActions(): FrameLayout {
        return binding.masterDetailsTemplateFrameLayout
    }

    override fun getRightActions(): FrameLayout {
        return binding.masterDetailsTemplateTrailingButtonsFrameLayout
    }

    override fun getRestrictedView(): View {
        return binding.restrictedAccessControlView
    }

    override fun getClickTarget(): View {
        return binding.root
    }

    override fun getLeftMiddleText(): TextView {
        return binding.tvSecondLeadingAction
    }

    override fun getRightMiddleText(): TextView {
        return binding.tvSecondTrailingAction
    }

    /**
     * Holds the root SGV container added by SgvViewHolderFactory.
     */
    override fun getContentContainer(): FrameLayout {
        return binding.sgvContainer
    }

    override fun getSwipeLayout(): SwipeLayout {
       return binding.swipeLayout
    }

    override fun getLeftInnerText(): TextView {
        return binding.tvThirdLeadingAction
    }

    override fun getRightInnerText(): TextView {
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

        // Data-binding variables are set before super.bind so the layout reflects this item while
        // the base binding runs.
        binding.setPosition(position)
        binding.setSgvItem(sgvItem)
        binding.setThemeColors(themeColors.get())
        binding.setShowItemDivider(showItemDivider)
        // Clears any background left on a recycled item view.
        itemView.setBackgroundColor(Color.TRANSPARENT)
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

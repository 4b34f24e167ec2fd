/*
 * Binds one report page inside an outer list by hosting a nested RecyclerView. The section adapter
 * gets the page's view models and helpers once, at construction. Each bindPage call works out
 * full-screen and barcode flags from the page's single full-screen input and its sections. It then
 * keeps or replaces a VerticalLayoutManager, submits a title-plus-sections list to the adapter and
 * fills the notes banner. The item animator reads the bound page lazily, so it sees the most
 * recently bound page. refresh and scrollToPosition act on the nested list after binding.
 */
package app.di.factories

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PageBinding
import app.homepage.RecyclerSection
import app.zalbebex.CustomMapViewModel
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.inject.ParameterView
import app.res.OfflineModeManager
import app.res.ResourceIds3
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import app.util.showIfNotFinishing
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import report.page.reuse.PageViewHolderReuseData
import report.page.reuse.CustomMapVisibilityPolicy

/**
 * Holder for one page in the outer list; every constructor argument except themeColors is kept for
 * adapter wiring, layout changes or the notes banner.
 */
class PageViewHolder(
    val binding: PageBinding,
    private val sectionAdapter: SectionListAdapter,
    private val fragmentManager: FragmentManager,
    private val actionsHandler: ParameterView?,
    private val viewModel: ParameterViewModel,
    private val parameterCustomMapViewModel: CustomMapViewModel?,
    private val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    private val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewPool: RecyclerView.RecycledViewPool?,
    private val pageViewHolderReuseManager: CustomMapVisibilityPolicy,
    themeColors: ThemeColors,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val offlineModeTracker: OfflineModeManager
) : InputViewHolder(binding.root), RecyclerSection {

    private val contentView: RecyclerView
        get() = binding.listView

    /**
     * Null until the first bindPage, which compares it by equality to skip rebinding the same
     * page.
     */
    private var currentPage: Page? = null

    val page: Page?
        get() = currentPage

    init {
        binding.screenState = themeColors
        // Pass the page's dependencies on to the section adapter
        sectionAdapter.themeHolder = actionsHandler
        sectionAdapter.fragmentManager = fragmentManager
        sectionAdapter.viewModel = viewModel
        sectionAdapter.pageActions = parameterCustomMapViewModel
        sectionAdapter.navigator = indoorMapReservationWrapperViewModel
        sectionAdapter.reservationHelper = indoorMapReservationViewModel
        sectionAdapter.lifecycleOwner = lifecycleOwner
        sectionAdapter.selectedIndex = bindingAdapterPosition

        binding.listView.apply {
            // Placeholder manager: it is not a VerticalLayoutManager, so the first bindPage always
            // replaces it.
            layoutManager = LinearLayoutManager(context)
            setRecycledViewPool(viewPool)
            adapter = sectionAdapter
            // The lambda reads page on each call instead of capturing it, so the animator gets the
            // page bound most recently, not the one present at construction.
            itemAnimator = PageItemAnimator({
                PageViewHolderReuseData(page)
            }, pageViewHolderReuseManager)
        }
    }

    private fun notifySectionsChanged() {
        sectionAdapter.notifyDataSetChanged()
    }

    private fun bindNotes(binding: PageBinding, page: Page)
    {
        val hasNotes = !page.notes.isNullOrEmpty()
        val hasNotesDataSource = page.notes?.filterNotNull().isNullOrEmpty().not()

        // Example: notes = [null] passes hasNotes but fails hasNotesDataSource, so the banner is
        // hidden; offline mode hides it whatever the notes contain.
        if (!hasNotes || !hasNotesDataSource || offlineModeTracker.isOffline()) {
            binding.rootLayout.visibility = View.GONE
            return
        }

        binding.rootLayout.visibility = View.VISIBLE
        val context: Context = binding.root.context

        // Icon Handling
        page.notes?.getOrNull(0)
            ?.iconModel?.let {
                binding.iconView.setIcon(it)// Set icon
                binding.iconView.visibility = View.VISIBLE
                return@let
            } ?: run {
            // Reached when the first note or its iconModel is null; this also hides an icon left
            // over from an earlier page on a recycled holder.
            binding.iconView.visibility = View.GONE
        }

        // Subtitle Handling (dynamic text based on state)
        binding.subtitleView.text = when (page.notes?.getOrNull(0)?.attributes?.genAIState) {
            "progress" -> context.getString(
                ResourceIds3.japi_overview_generating_key_fields_description,
                page.notes?.getOrNull(0)?.attributes?.genAIFieldLabel
            )
            "completed" -> context.getString(
                ResourceIds3.japi_overview_key_fields_generated,
                page.notes?.getOrNull(0)?.attributes?.genAIFieldLabel
            )
            else -> ""
        }

        // Title Handling
        val parameterAction = page.notes?.getOrNull(0)?.parameterAction
        // Only the exact labels "Learn More" and "Stop" are replaced by localized strings; any
        // other label is shown verbatim, and a null label gives an empty title.
        binding.titleView.text = when (val label = parameterAction?.label.orEmpty()) {
            "Learn More" -> context.getString(ResourceIds3.japi_overview_learn_more)
            "Stop" -> context.getString(ResourceIds3.japi_overview_stop_generating)
            else -> parameterAction?.label.orEmpty()
        }

        // Set Click Listeners
        binding.titleView.setOnClickListener(null)
        // The listener was cleared just above, so a recycled holder cannot keep the previous
        // page's action; the dialog is shown before the view model hears of the click.
        if (parameterAction?.attributes?.userActionId == "genAIDialog") {
            // Listeners are attached only for the two known action ids; a holder rebound to a page
            // with neither has no click listener on the title.
            binding.titleView.setOnClickListener {
                parameterDialogHelper.createGenAIDialog(
                    binding.titleView.context
                ).showIfNotFinishing()
                viewModel.onGenAIDialogClicked(
                    parameterAction.attributes
                )
            }
        }

        // One attributes object has one userActionId, so at most one of these two listeners is
        // set.
        if (parameterAction?.attributes?.userActionId == "genAIStop") {
            binding.titleView.setOnClickListener {
                viewModel.onGenAIStopClicked(
                    parameterAction.attributes
                )
            }
        }
        AccessibilityHelper.applyDefaultActionDelegate(binding.rootLayout)
    }

    override fun getRecyclerView(): RecyclerView {
        return contentView
    }

    /**
     * Null before the first bind.
     */
    override fun getSectionId(): String? {
        return currentPage?.id
    }

    override fun onRestored() {
    }

    fun refresh() {
        notifySectionsChanged()
    }

    fun bindPage(pageWithData: PageWithData) {
        val page = pageWithData.page
        val contentView = contentView
        val singleFullScreenInputInPage = page.singleFullScreenInputInPage
        val inputType = singleFullScreenInputInPage?.type
        val isReferenceOrScreenInput = inputType == InputType.REFERENCE || inputType == InputType.SCREEN
        val isCustomMap = inputType == InputType.CUSTOM_MAP
        val isBarcode = inputType == InputType.BARCODE
        val isRanking = inputType == InputType.RANKING
        val isFullScreenChoice = inputType == InputType.CHOICE && singleFullScreenInputInPage?.isFullScreenSupported() == true
        val isFullScreenInput = isReferenceOrScreenInput || isCustomMap || isBarcode || isRanking || isFullScreenChoice
        // A repeat of the same page is skipped, except for reference and screen inputs, which are
        // rebound every time even when the page is equal.
        if (currentPage == page && !isReferenceOrScreenInput) {
            return
        }
        currentPage = pageWithData.page
        binding.page = page

        // One cached item view per section, falling back to 2 when the page has no section list.
        contentView.setItemViewCacheSize(page.sections?.size ?: 2)
        // Full-screen pages show their sections read-only in this list.
        sectionAdapter.isReadOnly = isFullScreenInput
        val isSingleBarcodeSection = page.sections?.size == 1 && page.sections?.get(0)?.attributes?.sectionType == BARCODE_SECTION_TYPE

        val hasCustomMapInput = page.sections?.getOrNull(0)?.inputs?.any { it?.type == InputType.CUSTOM_MAP } == true
        // True only when there are at least two sections, the first is a barcode section with a
        // visible mandatory input, and the view model holds no values for this page id.
        val isMandatoryBarcodeSectionAndValuesEmpty =
            (page.sections?.size ?: 0) > 1 &&
                page.sections?.getOrNull(0)?.attributes?.sectionType == BARCODE_SECTION_TYPE &&
                page.sections?.getOrNull(0)?.inputs?.any { it?.mandatory == true && it.hidden != true } == true &&
                viewModel.getPageValues().get(page.id) == null
        // The adapter gets the flag together with the first section's name, or an empty name if
        // there is none.
        sectionAdapter.validationState =
            Pair(isMandatoryBarcodeSectionAndValuesEmpty, page.sections?.firstOrNull()?.name.orEmpty())

        // Determine LayoutManager
        var layoutManager = contentView.layoutManager
        // Example: a normal page with a scrolling VerticalLayoutManager keeps it (false); a
        // full-screen page with that same manager gets a new non-scrolling one (true). The boolean
        // passed below sets whether the new manager scrolls.
        val shouldUpdateLayoutManager = if (!isFullScreenInput && !isSingleBarcodeSection) {
            !(layoutManager is VerticalLayoutManager && layoutManager.canScrollVertically()) && true // Set to vertical, allow scrolling
        } else {
            (layoutManager !is VerticalLayoutManager || layoutManager.canScrollVertically()) && true // Set to vertical, no scrolling
        }
        if (shouldUpdateLayoutManager) {
            layoutManager = VerticalLayoutManager(contentView.context, !isFullScreenInput && !isSingleBarcodeSection)
        }

        // Build Section States

        val hasTitle = !isFullScreenInput && !hasCustomMapInput && !isSingleBarcodeSection && !isCustomMap && !currentPage?.title.isNullOrEmpty()
        // Example: title "A" with sections [s1, null, s2] gives [SectionItemState("A"),
        // PageSection(s1), PageSection(s2)]; full-screen, custom-map and single-barcode pages get
        // no title row.
        val sectionStates = buildList<PageSectionModels> {
            if (hasTitle) {
                currentPage?.title?.let { add(PageSectionModels.SectionItemState(it)) }
            }
            page.sections?.filterNotNull()?.let { sections ->
                addAll(sections.map { PageSectionModels.PageSection(it) })
            }
        }

        // Update RecyclerView if needed
        if (shouldUpdateLayoutManager || hasCustomMapInput) {
            // A custom map in the first section forces this reattach even when the manager is
            // unchanged; the recycled pool is set again and a layout is requested.
            contentView.apply {
                this.layoutManager = layoutManager
                setRecycledViewPool(viewPool)
                requestLayout()
            }
        }

        // Submit Page Sections to Adapter
        sectionAdapter.submitList(sectionStates)
        bindNotes(binding,page)
        // Applies pending data-binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Animated scroll of the nested section list; the position counts the title row when one is
     * present.
     */
    fun scrollToPosition(position: Int) {
        contentView.smoothScrollToPosition(position)
    }

    companion object {
        private const val BARCODE_SECTION_TYPE = "barcode"
    }
}

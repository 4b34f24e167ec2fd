/*
 * Shows report pages in a RecyclerView and picks one of two layouts per page: a signature layout
 * when the page's only input is a signature, otherwise a page layout that holds its own section
 * list adapter. submitList drops pages and sorts them before diffing, and it notifies the view
 * model first. Holders that implement RecyclerSection are registered with one shared scroll-state
 * holder when created and restored from it when bound, so saveState and restoreState carry their
 * scroll positions across recreation. fragmentManager and viewModel must be set before any holder
 * is created or any list is submitted. scrollToPageInput works only while the adapter is attached.
 */
package app.di.factories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PageBinding
import app.databinding2.SignatureInputBinding3
import app.homepage.RecyclerScrollStateHolder
import app.homepage.RecyclerSection
import app.zalbebex.CustomMapViewModel
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.inject.ParameterView
import app.res.OfflineModeManager
import app.state.ThemeColors
import app.storage.FileVault2
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import javax.inject.Provider
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import report.page.reuse.CustomMapVisibilityPolicy

class PageListAdapter(
    private val sectionAdapterProvider: Provider<SectionListAdapter>,
    private val themeColors: ThemeColors,
    private val isDark: LiveData<Boolean>,
    private val fileVault: FileVault2,
    private val pageViewHolderReuseManager: CustomMapVisibilityPolicy,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val offlineModeTracker: OfflineModeManager
) : ListAdapter<PageWithData, InputViewHolder>(PageDiffCallback) {

    /**
     * These collaborators are read only in onCreateViewHolder, so a new value reaches only holders
     * created afterwards.
     */
    var themeHolder: ParameterView? = null
    lateinit var fragmentManager: FragmentManager

    /**
     * View type values; SIGNATURE marks a page whose input list is exactly one signature element.
     */
    private companion object {
        const val SIGNATURE = 2
        const val DEFAULT = 1
    }

    /**
     * Read by onCreateViewHolder and submitList, so using either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ParameterViewModel
    var pageActions: CustomMapViewModel? = null
    var navigator: IndoorMapReservationWrapperViewModel? = null
    var reservationHelper: IndoorMapReservationViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so scrolling is skipped while
     * detached.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * One instance serves all holders: observeSection at creation, restoreSectionState after each
     * bind.
     */
    private val pageStateHolder = RecyclerScrollStateHolder()

    fun restoreState(savedInstanceState: Bundle?) = pageStateHolder.restoreState(savedInstanceState)

    fun saveState(outState: Bundle) = pageStateHolder.saveState(outState)

    /**
     * Counts non-hidden elements across all non-null sections; a null section list counts as 0.
     * For example, two sections with 2 and 3 inputs, one of them hidden, give 4.
     */
    private fun Page.countVisibleInputs(): Int {
        return sections?.filterNotNull()?.flatMap { it.allInputElements }?.filter { !it.hidden }?.count() ?: 0
    }

    /**
     * Does nothing if the page id is not in the current list or no RecyclerView is attached.
     * Posting defers the scroll until after work already queued on the view's thread, such as a
     * pending layout.
     */
    fun scrollToPageInput(pageId: String, positionInSection: Int) {
        val pageIndex = findPageIndex(pageId) ?: return
        val recyclerView = recyclerView ?: return
        recyclerView.post {
            recyclerView.scrollSectionItem(pageIndex, positionInSection)
        }
    }

    /**
     * Linear search of the current list that returns the first index with a matching id, or null.
     */
    fun findPageIndex(pageId: String): Int? {
        for (index in currentList.indices) {
            if (currentList[index].page.id == pageId) return index
        }
        return null
    }

    /**
     * Works only when the holder at that position is currently laid out and is a PageViewHolder; a
     * signature page or an off-screen page yields null and no scroll.
     */
    private fun RecyclerView.scrollSectionItem(position: Int, positionInSection: Int) {
        val pageViewHolder = findViewHolderForAdapterPosition(position) as? PageViewHolder
        pageViewHolder?.scrollToPosition(positionInSection)
    }

    /**
     * The cast follows getItemViewType, so both must stay in step or the cast throws. State is
     * restored after binding, so the restored scroll position applies to the new content.
     */
    override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
        with(getItem(position)) {
            if (getItemViewType(position) == SIGNATURE) {
                (holder as SignatureInputViewHolder).bind(this)
            } else (holder as PageViewHolder).bindPage(this)
            (holder as? RecyclerSection)?.let { pageStateHolder.restoreSectionState(it) }
        }
    }

    /**
     * For example, a page with one SIGNATURE input gives 2, while a page with a signature and a
     * text input gives 1.
     */
    override fun getItemViewType(position: Int) = getItem(position).page.allInputsElements.let {
        if (it.size == 1 && it[0].type == InputType.SIGNATURE) SIGNATURE else DEFAULT
    }

    /**
     * Every page holder gets a new SectionListAdapter from the provider, so no two pages share
     * section state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == SIGNATURE) {
            val binding = SignatureInputBinding3.inflate(layoutInflater, parent, false)
            SignatureInputViewHolder(
                binding, themeHolder, themeColors, isDark, fileVault, viewModel
            )
        } else {
            val binding = PageBinding.inflate(layoutInflater, parent, false)
            PageViewHolder(
                binding,
                sectionAdapterProvider.get(),
                fragmentManager,
                themeHolder,
                viewModel,
                pageActions,
                navigator,
                reservationHelper,
                lifecycleOwner,
                recycledViewPool,
                pageViewHolderReuseManager,
                themeColors,
                parameterDialogHelper,
                offlineModeTracker
            )
        }
        (holder as? RecyclerSection)?.let { pageStateHolder.observeSection(it) }
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun submitList(pagesWithData: List<PageWithData>?) {
        // Pages without any visible input are dropped, the rest are ordered by page order
        val pages = pagesWithData?.filter { it.page.countVisibleInputs() != 0 }?.sortedWith(PageOrderComparator())
        // The view model is notified before the diff starts; a null list stays null and clears the
        // adapter.
        viewModel.onPagesSubmitted()
        super.submitList(pages)
    }

    /**
     * Sorts by ascending order. sortedWith is stable, so pages with equal order keep their
     * incoming order.
     */
    class PageOrderComparator : Comparator<PageWithData> {
        override fun compare(o1: PageWithData, o2: PageWithData) = compareValues(o1.page.order, o2.page.order)
    }
}

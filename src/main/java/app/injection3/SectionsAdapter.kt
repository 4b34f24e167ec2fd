/*
 * Shows homepage sections in a RecyclerView, each as a carousel holder laid out vertically or
 * horizontally, or as a shimmering placeholder. The list comes from setSections, which drops
 * hidden sections, or from showLoadingPlaceholders, which fills it with default-constructed
 * models; both rebind everything. Each RecyclerSection holder is passed to
 * quickActionsHelper.observeSection when created and to restoreSectionState on each bind, and
 * saveState and restoreState carry that helper's state across a Bundle. Offline state changes
 * trigger a full rebind.
 */
package app.injection3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.carousel.SectionViewHolder
import app.carousel.ShimmerViewHolder
import app.core3.DocumentActionResolver
import app.databinding2.FourCardBinding
import app.databinding2.SectionItemBinding2
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionButtonDialog
import app.homepage.ActionListener
import app.homepage.RecyclerScrollStateHolder
import app.homepage.RecyclerSection
import app.res.OfflineModeManager
import app.res.ResourceIds2
import app.settings2.SettingsFlags
import app.state.ThemeColors
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import javax.inject.Provider

class SectionsAdapter(
    private val offlineModeTracker: OfflineModeManager,
    private val themeColors: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val appseeAnalyticsTracker: AppseeAnalytics,
    private val lifecycleOwner: LifecycleOwner,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val parentOfflineDocumentCacheKey: String?,
    private val isDark: Boolean,
    private val offlineCacheKeyResolver: DocumentActionResolver
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both listeners are passed into each SectionViewHolder when it is created, so they must be
     * set before holders exist. Holders made earlier keep the value they captured.
     */
    private var actionModelListener: ActionListener? = null
    private var quickActionsListener: ActionButtonDialog.OnButtonsChangedListener? = null
    private var recyclerView: RecyclerView? = null
    private var sections: MutableList<AlpItemSectionModel> = ArrayList()
    private val quickActionsHelper = RecyclerScrollStateHolder()

    /**
     * Every emission rebinds all rows so holders pick up the current offline flag, and the
     * observer is tied to lifecycleOwner, so it is removed when that owner is destroyed.
     */
    init {
        offlineModeTracker.offlineStateLiveData()
            .observe(lifecycleOwner) { notifyDataSetChanged() }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        quickActionsHelper.restoreState(savedInstanceState)
    }

    fun saveState(outState: Bundle) {
        quickActionsHelper.saveState(outState)
    }

    fun setActionModelListener(actionModelListener: ActionListener?) {
        this.actionModelListener = actionModelListener
    }

    /**
     * Example: 3 yields three default models. They pass through setSections, so a model whose
     * shouldHide() is true is dropped like any other.
     */
    fun showLoadingPlaceholders(sectionsCount: Int) {
        val list: MutableList<AlpItemSectionModel> = ArrayList()
        for (i in 0 until sectionsCount) {
            list.add(AlpItemSectionModel())
        }
        setSections(list)
    }

    fun setQuickActionsListener(quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?) {
        this.quickActionsListener = quickActionsListener
    }

    /**
     * A null list clears the adapter. Otherwise only sections whose shouldHide() is false are
     * kept, in a copy the adapter owns.
     */
    fun setSections(newSectionModels: List<AlpItemSectionModel>?) {
        newSectionModels
            ?.filter { section: AlpItemSectionModel -> !section.shouldHide() }
            ?.let { visibleSectionModels: List<AlpItemSectionModel> ->
                sections = ArrayList(visibleSectionModels)
            } ?: run {
            sections = ArrayList()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Loading is checked before orientation, so a loading model at a valid position gets the
     * placeholder. A position of -1 or past the end, or a section with any other orientation,
     * yields VIEW_TYPE_UNKNOWN, which onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        if ((position != -1) && (position < sections.size)) {
            with(sections[position]) {
                return if (isLoading()) {
                    VIEW_TYPE_LOADING
                } else if (orientation === SectionOrientation.HORIZONTAL) {
                    VIEW_TYPE_SECTION_HORIZONTAL
                } else if (orientation === SectionOrientation.VERTICAL) {
                    VIEW_TYPE_SECTION_VERTICAL
                } else {
                    VIEW_TYPE_UNKNOWN
                }
            }
        }
        return VIEW_TYPE_UNKNOWN
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so onBindViewHolder can pass the parent list to each section as documentsRecycler,
        // and it stays null until the adapter is attached.
        this.recyclerView = recyclerView
    }

    /**
     * Binds by the type recomputed from the current model, then passes any RecyclerSection holder
     * to quickActionsHelper.restoreSectionState whatever its view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = sections[position]
        when (getItemViewType(position)) {
            VIEW_TYPE_SECTION_VERTICAL, VIEW_TYPE_SECTION_HORIZONTAL -> {
                // Read at each bind rather than at creation, which is why offline changes trigger
                // notifyDataSetChanged.
                val isOffline = offlineModeTracker.isOffline
                val redirectedId = model.seeAllRedirection?.redirectedDocumentId
                val cacheKey = model.seeAllRedirection?.cacheKey
                (holder as SectionViewHolder).bind(
                    sectionAlp = model,
                    hideNotification = false,
                    offline = isOffline,
                    seeAllDocId = redirectedId,
                    seeAllCacheKey = cacheKey,
                    parentRecyclerDocCacheKey = parentOfflineDocumentCacheKey,
                    documentsRecycler = recyclerView
                )
            }
            VIEW_TYPE_LOADING -> {
                (holder as ShimmerViewHolder).startShimmer()
            }
        }

        (holder as? RecyclerSection)?.let { quickActionsHelper.restoreSectionState(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BindingViewHolder<*>
        when (viewType) {
            VIEW_TYPE_SECTION_VERTICAL, VIEW_TYPE_SECTION_HORIZONTAL -> {
                val binding = DataBindingUtil.inflate<SectionItemBinding2>(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.sectionItemLayout,
                    parent,
                    false
                )
                // Only the two section types reach here, so anything other than vertical means
                // horizontal.
                val orientation =
                    if (viewType == VIEW_TYPE_SECTION_VERTICAL) SectionOrientation.VERTICAL else SectionOrientation.HORIZONTAL
                viewHolder = SectionViewHolder(
                    binding,
                    orientation,
                    actionModelListener,
                    quickActionsListener,
                    themeColors,
                    appseeAnalyticsTracker,
                    performanceTraceRepository,
                    offlineModeTracker,
                    lifecycleOwner,
                    mobileCardsPropertyProvider,
                    isDark,
                    offlineCacheKeyResolver
                )
            }
            VIEW_TYPE_LOADING -> {
                val binding = DataBindingUtil.inflate<FourCardBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.fourCardLayout,
                    parent,
                    false
                )
                // The shimmer is started in onBindViewHolder and onViewAttachedToWindow, not here.
                viewHolder = ShimmerViewHolder(binding, themeColors)
            }
            else -> throw IllegalArgumentException("Unknown viewType received.")
        }

        (viewHolder as? RecyclerSection)?.let { quickActionsHelper.observeSection(it) }

        return viewHolder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the placeholder animation while its view is off screen, and section holders need
        // nothing here.
        if (holder.itemViewType == VIEW_TYPE_LOADING) {
            (holder as ShimmerViewHolder).stopShimmer()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A cached placeholder reattached without a rebind starts animating again.
        if (holder.itemViewType == VIEW_TYPE_LOADING) {
            (holder as ShimmerViewHolder).stopShimmer()
            // Stopping first means the restart begins from a stopped shimmer even if the earlier
            // one was still running.
            holder.startShimmer()
        }
    }

    companion object {
        /**
         * Matches no created holder, because onCreateViewHolder throws for it.
         */
        private const val VIEW_TYPE_UNKNOWN = -1
        private const val VIEW_TYPE_SECTION_VERTICAL = 4
        private const val VIEW_TYPE_SECTION_HORIZONTAL = 5
        private const val VIEW_TYPE_LOADING = 6
    }
}

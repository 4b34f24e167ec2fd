/*
 * Shows a campaign carousel section as a horizontal list that snaps to items, with a page counter,
 * optional auto-scroll and a parallax effect on the edge cards. bind() stores the section model.
 * It fills the adapter and page indicator, and sets the list height after the next layout. The
 * auto-scroll timer is started or cancelled from bind, from attach and detach of the view, from
 * the page's active LiveData and from touches. Each scroll updates the page indicator and shifts
 * the inner views of edge cards. The layout manager is shared by the adapter, the timer and the
 * indicator.
 */
package app.carousel

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AlpCarouselBinding
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionListener
import app.homepage.RecyclerSection
import app.res.R
import app.settings2.SettingsFlags
import app.snap.CarouselAdapter
import app.snap.SectionSnapHelper
import app.state.ThemeColors
import app.trace.metadata.Trace2.RenderCampaignsTrace
import app.trace.metadata.TraceBundleFactory
import app.upload2.doOnNextLayout
import app.upload2.setGone
import app.upload2.setVisible
import app.rating.VideoPlayerCallback
import javax.inject.Provider
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.ui.sgv.views.CampaignImageSGVView

class CarouselViewHolder(
        binding: AlpCarouselBinding,
        actionModelListener: ActionListener?,
        private val alpId: String,
        private val performanceTracker: PerformanceTraceRouter,
        appseeAnalyticsTracker: AppseeAnalytics?,
        private val lifecycleOwner: LifecycleOwner,
        private val alpIsActiveLiveData: LiveData<Boolean>,
        private val themeColors: Provider<ThemeColors>,
        private val mobileCardsPropertyProvider: SettingsFlags,
        private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
) : BindingViewHolder<AlpCarouselBinding>(binding), RecyclerSection {

    companion object {
        /**
         * Above this many items, the dots are swapped for a text counter such as "3/12".
         */
        private const val MAX_PAGE_DOTS = 8

        private fun buildSnapHelper(adapter: CarouselAdapter): SectionSnapHelper {
            // Sizes the snapping to the adapter's itemsPerScreen, so one snap moves by that many
            // items.
            return SectionSnapHelper(adapter.itemsPerScreen)
        }

        /**
         * Gives 2 in landscape and 1 in any other orientation. It feeds both the adapter's span
         * and the height measured in setRecyclerHeight.
         */
        private fun getSpanForOrientation(context: Context): Int {
            return if (context.resources.configuration.orientation ==
                            Configuration.ORIENTATION_LANDSCAPE
            ) {
                2
            } else {
                1
            }
        }
    }

    override fun getRecyclerView(): RecyclerView
        = binding.itemList

    /**
     * Stays null until the first bind().
     */
    private var sectionId: String? = null
    override fun getSectionId() = sectionId

    val layoutManager: LinearLayoutManager = LinearLayoutManager(context6, LinearLayoutManager.HORIZONTAL, false)

    /**
     * The span is read once, when the holder is built. A later change of orientation does not
     * reach this adapter.
     */
    private val adapter: CarouselAdapter =
            CarouselAdapter(
                    getSpanForOrientation(context6),
                    layoutManager,
                    appseeAnalyticsTracker,
                    themeColors,
                    mobileCardsPropertyProvider,
                    appseeAnalyticsTrackerProvider
            )
    private val snapHelper = buildSnapHelper(adapter)
    private val autoScrollTimer = createAutoScrollTimer()
    /**
     * Set by bind(). While it is null, updateAutoScroll does nothing.
     */
    private var carouselSection: AlpCarouselSectionModel? = null
    private var isPaused = false
    /**
     * Set by the intercept layout's touch callback and reset on each non-empty bind. Either flag
     * being true makes stopAutoScrollIfPaused cancel the timer.
     */
    private var isTouched = false

    init {
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = layoutManager

        binding.itemList.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // Attached only after the adapter and layout manager are set on the list.
        snapHelper.attachToRecyclerView(binding.itemList)
        // The direction comes from the configuration, which is known before the list is attached.
        // Rotating 180 degrees mirrors the dots for RTL so they advance with the scroll.
        binding.pageIndicator.rotation =
                if (context6.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) 180f else 0f
        // A touch cancels auto-scroll. Lifting the finger does not restart it in this class; that
        // waits for the next updateAutoScroll.
        binding.interceptLayout.onTouchListener = { isTouching ->
            isTouched = isTouching
            stopAutoScrollIfPaused()
        }
        adapter.setActionListener(actionModelListener)
        adapter.setVideoPlayStateListener(
                object : VideoPlayerCallback {
                    // Relies on the callback's default behaviour.
                }
        )
        // Keeps the dots or the counter in step with every scroll, whether it comes from the user,
        // the snap helper or the timer.
        binding.itemList.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        updatePageIndicator()
                    }
                }
        )
        addScrollEffectListener()
        // Tied to the lifecycle owner, so updates stop when that owner is destroyed. An active
        // page re-evaluates auto-scroll, and an inactive one always stops the timer.
        alpIsActiveLiveData.observe(lifecycleOwner) { isActive ->
            if (isActive) {
                updateAutoScroll()
            } else {
                autoScrollTimer.cancel()
            }
        }
        itemView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // A LiveData with no value yet (null) counts as active. Only an explicit
                        // false keeps auto-scroll off on attach.
                        if (alpIsActiveLiveData.value != false) {
                            updateAutoScroll()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // Stops the timer so that it does not keep scrolling a list that is off
                        // screen.
                        autoScrollTimer.cancel()
                    }
                }
        )
    }

    /**
     * The model must be stored before updateAutoScroll runs at the end, because that call reads
     * carouselSection.
     */
    fun bind(
            carouselSectionModel: AlpCarouselSectionModel,
            themeColorsProvider: Provider<ThemeColors>
    ) {
        binding.setCarouselItem(themeColorsProvider.get())
        binding.pageIndicator.selectedColor = themeColorsProvider.get().primary
        binding.pageIndicator.unselectedColor = themeColorsProvider.get().tertiary
        sectionId = carouselSectionModel.id
        carouselSection = carouselSectionModel
        // Opens the section's trace metadata. The render trace is recorded at the end of bind.
        performanceTracker.startTraceMetadata(
                TraceBundleFactory.createAlpSectionMetadata(alpId, carouselSectionModel.id)
        )
        binding.carouselSection = carouselSectionModel
        // An empty section shows only the empty-state view. The adapter, the indicator and the
        // height keep whatever the previous bind set.
        if (carouselSectionModel.isEmpty()) {
            binding.emptyStateView.setVisible()
        } else {
            binding.emptyStateView.setGone()
            adapter.updateSection(carouselSectionModel)
            setPageIndicatorCount(carouselSectionModel.items?.size ?: 0)
            // Clears a touch left from an earlier binding so that auto-scroll can start again.
            isTouched = false
            // Deferred to the next layout because measuring the height needs the list to be laid
            // out.
            binding.itemList.doOnNextLayout {
                setRecyclerHeight(binding.itemList, carouselSectionModel)
            }
        }
        updateAutoScroll()

        performanceTracker.recordPerformanceTrace(RenderCampaignsTrace)
    }

    /**
     * Example: 1 item hides the whole indicator area, 5 items show 5 dots, and 12 items hide the
     * dots and show "1/12".
     */
    private fun setPageIndicatorCount(size: Int) {
        if (size <= 1) {
            binding.container.setGone()
            binding.footerView.setGone()
            binding.pageIndicator.setGone()
        } else {
            if (size > MAX_PAGE_DOTS) {
                binding.container.setVisible()
                binding.footerView.setVisible()
                binding.pageIndicator.setGone()
                binding.footerView.text = "1/$size"
            } else {
                binding.container.setVisible()
                binding.footerView.setGone()
                binding.pageIndicator.setVisible()
                binding.pageIndicator.setCount(size)
            }
        }
    }

    override fun onRestored() {
        updatePageIndicator()
    }

    /**
     * Turns the first visible layout position into a page through the adapter's getRealPosition
     * and its realItemCount.
     */
    private fun updatePageIndicator() {
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        val page = adapter.getRealPosition(position)
        val count = adapter.realItemCount
        // Matches setPageIndicatorCount, which hides the indicator for one item or none.
        if (count <= 1) {
            return
        }

        // Example: page 2 of 12 shows "3/12", while page 2 of 5 selects the third dot.
        if (count > MAX_PAGE_DOTS) {
            binding.footerView.text = "${page + 1}/$count"
        } else {
            binding.pageIndicator.setSelected(page)
        }
    }

    private fun createAutoScrollTimer(): CountDownTimer {
        // The interval equals the total time, so onTick does no work and only onFinish matters, 5
        // seconds after each start().
        return object : CountDownTimer(5000L, 5000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Example: with positions 3 and 4 visible, it scrolls smoothly to 5.
                val next = layoutManager.findLastVisibleItemPosition() + 1
                binding.itemList.smoothScrollToPosition(next)
                // Restarts itself, so it loops every 5 seconds until cancel() is called.
                start()
            }
        }
    }

    private fun stopAutoScrollIfPaused() {
        if (isPaused || isTouched) {
            autoScrollTimer.cancel()
        }
    }

    /**
     * Calling start() again restarts the 5-second countdown. Auto-scroll runs only for a non-empty
     * section with isAutoScrollEnabled.
     */
    fun updateAutoScroll() {
        carouselSection?.let {
            if (!it.isEmpty() && it.isAutoScrollEnabled) {
                autoScrollTimer.start()
            } else {
                autoScrollTimer.cancel()
            }
        }
    }

    private fun setRecyclerHeight(
            recyclerView: RecyclerView,
            alpCarouselSectionModel: AlpCarouselSectionModel
    ) {
        // A null item list counts as 0 items.
        val itemCount = alpCarouselSectionModel.items?.size ?: 0
        // Only multi-item carousels get a measured height; a single item wraps its content.
        recyclerView.layoutParams.height =
                if (itemCount > 1) {
                    val span = getSpanForOrientation(recyclerView.context)
                    // Measured with the span of the current orientation, taken from the list's own
                    // context.
                    CampaignImageSGVView.measureHeight(recyclerView, alpCarouselSectionModel, span)
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
    }

    private fun addScrollEffectListener() {
        binding.itemList.addOnScrollListener(PageEffectScrollListener())
    }

    /**
     * Gives a parallax look by shifting the inner views of cards that touch or cross either edge
     * of the list.
     */
    private class PageEffectScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val rvWidth = recyclerView.measuredWidth
            val count: Int = recyclerView.childCount
            var view: View
            for (i in 0 until count) {
                view = recyclerView.getChildAt(i)
                when {
                    // A card whose left edge is at or past 0 is cut off at the start edge. One
                    // whose right edge reaches the list width is cut off at the end edge.
                    view.left <= 0 -> {
                        // The edge card's inner views move slower than the card itself.
                        adjustViewBackground(rvWidth, view)
                    }
                    view.right >= rvWidth -> {
                        adjustViewBackground(rvWidth, view)
                    }
                    else -> {
                        // preceding and succeeding elements should be still
                    }
                }
            }
        }

        private fun adjustViewBackground(rvWidth: Int, view: View) {
            // Example: itemWidth 400 and left -150 give a remainder of -150, so the background
            // moves -30 px and the campaign layout moves -45 px. Inner views that are not found
            // are skipped.
            val itemWidth = view.measuredWidth
            view.findViewById<View>(R.id.background_image_view)?.apply {
                this.translationX = (view.left % itemWidth) * 0.2f
            }
            view.findViewById<View>(R.id.sgv_campaign_layout)?.apply {
                this.translationX = (view.left % itemWidth) * 0.3f
            }
        }
    }
}

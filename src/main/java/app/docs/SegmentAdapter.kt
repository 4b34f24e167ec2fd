/*
 * Shows SGV items as fixed-size segment views in a RecyclerView and tracks at most one selected
 * segment. updateItems stores the ItemView templates and an id-to-index map, then diffs and swaps
 * the item list. getItemViewType turns each item's viewId into a template index, and
 * onCreateViewHolder inflates from the template at that index. Each bind decorates the view with
 * the current theme colors, sets its selection state, tap handler, accessibility text and
 * first-segment border.
 */
package app.docs

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.LayoutIds
import app.res.ResourceIds

import javax.inject.Provider

import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.ui.sgv.views.LinearSGVView
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory

import diff.ListDiffCallback

import app.di.factories3.PerformanceTraceRouter

import app.settings2.ThemeSettings

import app.state.ThemeColors

import app.theme4.ThemeColorKey

import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory

import app.upload2.AccessibilityHelper

/**
 * Adapter for segment items.
 */
class SegmentAdapter(
    private val segmentWidth: Int,
    private val segmentHeight: Int,
    private val selectedSegmentBackgroundColor: String?,
    private val selectedSegmentTextColor: String?,
    private val performanceTraceRepository: PerformanceTraceRouter?,
    private val themeColors: Provider<ThemeColors>,
    private val recordScreenPropertyProvider: ThemeSettings,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val context: Context?,
) : RecyclerView.Adapter<SegmentAdapter.SegmentViewHolder>() {

    /**
     * Bound data: getItemCount, the diff and every position lookup read this list.
     */
    private val items = mutableListOf<SGVItem>()
    /**
     * Templates indexed by view type; onCreateViewHolder reads itemViews[viewType].
     */
    private val itemViews = mutableListOf<ItemView>()
    /**
     * If two ItemViews share an id, the later index wins.
     */
    private val viewIdToPosition = mutableMapOf<String, Int>()

    /**
     * -1 means no segment is selected.
     */
    private var selectedPosition = -1
    private var listener: SegmentListener? = null
    /**
     * While false, the first segment gets a border in the selected background color.
     */
    private var borderEnabled = false

    fun updateItems(newItemViews: List<ItemView>, newItems: List<SGVItem>) {
        // The templates are replaced before the diff is dispatched, because dispatching can create
        // holders that read itemViews right away.
        itemViews.clear()
        viewIdToPosition.clear()
        newItemViews.forEachIndexed { index, itemView ->
            itemViews.add(itemView)
            viewIdToPosition[itemView.id] = index
        }

        // The diff must run against the old list before it is cleared.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setListener(listener: SegmentListener) {
        this.listener = listener
    }

    fun setBorderEnabled(enabled : Boolean) {
        this.borderEnabled = enabled
    }

    /**
     * Unlike setSelectedPosition, this rebinds every row so the highlight disappears.
     */
    fun clearSelection() {
        this.selectedPosition = -1
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // No notify call here, so visible rows keep their old isSelected state until they are
        // rebound.
        this.selectedPosition = position
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewId has no template falls back to type 0, the first ItemView.
        return viewIdToPosition[items[position].viewId] ?: 0
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bind(items[position], listener)

        holder.itemView.isSelected = selectedPosition == position

        // Tapping the selected segment again clears the selection. Any other tap moves it.
        // position is read from the holder at tap time, and every row is rebound afterwards so all
        // isSelected states refresh.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is no longer tied to a row, so the tap is ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectedPosition == currentPosition && it.isSelected) {
                selectedPosition = -1
                listener?.onSelectionCleared()
            } else {
                selectedPosition = currentPosition
                listener?.onSegmentSelected(items[currentPosition], currentPosition)
            }

            // apply background changes to segment items
            notifyItemRangeChanged(0, itemCount)
        }

        // This runs after bind, so the description reads the text that decorate just set.
        holder.itemView.contentDescription = buildContentDescription(holder.getRootSGViewContainer(), items[position])

        //first segment when there is no border
        if (!borderEnabled && position == 0) {
            holder.getRootSGViewContainer().setBorder(selectedSegmentBackgroundColor)
        } else {
            // Holders are recycled, so non-first rows must reset the border explicitly.
            holder.getRootSGViewContainer().setBorder(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        val rootElement = itemViews[viewType].rootView
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.app_docs_favorite_segment_wrapper, parent, false)
        val sgvView = SGVViewFactory.createWithOptions(
                parent.context,
                rootElement,
                themeColors,
                recordScreenPropertyProvider.screenProperties,
                recordScreenPropertyProvider.isDarkMode,
            if(recordScreenPropertyProvider.shouldHonorDeviceTimeFormat()) {
                // When the device setting is not honored, 24-hour time is always used.
                DateFormat.is24HourFormat(context)
            } else {
                true
            },
                SGVViewFactory.LayoutParamType.MATCH_BOTH,
                selectedSegmentTextColor,
                selectedSegmentBackgroundColor,
                appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
        )
        // The SGV view goes in at child index 0 of the inflated FrameLayout. The wrapper gets the
        // fixed segment size, and both side margins use one dimension truncated to whole pixels,
        // e.g. 8.6 becomes 8.
        sgvView.let {
            (view as FrameLayout).addView(it, 0)
            val params = LinearLayout.LayoutParams(segmentWidth, segmentHeight)
            params.leftMargin = parent.context.resources.getDimension(ResourceIds.segment_horizontal_margin).toInt()
            params.rightMargin = parent.context.resources.getDimension(ResourceIds.segment_horizontal_margin).toInt()
            view.layoutParams = params
        }
        return SegmentViewHolder(view, sgvView, themeColors, performanceTraceRepository)
    }

    override fun getItemCount() = items.size

    class SegmentViewHolder(
        itemView: View,
        private val rootSGViewContainer: RootSGViewContainer,
        private val themeColors: Provider<ThemeColors>,
        private val performanceTraceRepository: PerformanceTraceRouter?,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Counts binds so that tracing starts only on this holder's first bind.
         */
        private var bindCount = 0

        fun getRootSGViewContainer() = rootSGViewContainer

        private var listener: SegmentListener? = null

        fun bind(item: SGVItem, listener: SegmentListener?) {
            if (++bindCount == 1) {
                performanceTraceRepository?.startTraceMetadata(TraceBundleFactory.createDynamicSegmentItemMetadata(item.id))
            }
            this.listener = listener
            // Colors are read from the provider on every bind, so a theme change is picked up on
            // the next rebind.
            val textColors = ThemeColorKey.toHexStrings(themeColors.get())
            rootSGViewContainer.decorate(item, textColors)
            endTrace()
        }

        /**
         * Called on every bind, not only the first.
         */
        private fun endTrace() = performanceTraceRepository?.recordPerformanceTrace(Trace2.CreateSingleSegmentItemViewTrace)
    }

    private fun buildContentDescription(rootSGViewContainer: RootSGViewContainer, item: SGVItem): String {
        var accessibilityText = StringBuilder()
        // ordinal is zero-based, e.g. ordinal 0 with 3 items gives "segment 1 out of 3 ", followed
        // by the layout's text.
        accessibilityText.append("segment ${item.ordinal + 1} out of ${itemCount} ")
        val text = AccessibilityHelper.getLayoutText(rootSGViewContainer.rootSGView as LinearSGVView)
        // Without a context, the raw layout text is used unlocalized.
        accessibilityText.append(if (context != null) { AccessibilityHelper.localizeContentDescription(text, context)} else { text })
        return accessibilityText.toString()
    }

    /**
     * onSegmentSelected receives the tapped item and its adapter position. onSelectionCleared
     * fires when the already selected segment is tapped again.
     */
    interface SegmentListener {
        fun onSegmentSelected(itemSelected: SGVItem, position: Int)

        fun onSelectionCleared()
    }
}

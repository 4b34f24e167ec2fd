/*
 * Adapter for a looping carousel built from an AlpCarouselSectionModel. updateSection stores the
 * items and a map from view id to SGVModel template. Each item's view type is the index of its
 * viewId in that map's key order, and onCreateViewHolder reverses that index to build the view
 * with SGVViewFactory. With two or more items the adapter reports Int.MAX_VALUE positions, wraps
 * each position by modulo and starts near the middle, so the user can scroll both ways. Binding
 * wires click analytics, action and video callbacks, and attach/detach swaps in the carousel
 * accessibility delegate.
 */
package app.snap

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import app.chart.summary.ChartViewProvider
import diff.ListDiffCallback
import app.homepage.ActionListener
import app.rating.VideoPlayerCallback
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.ui.sgv.views.CampaignImageSGVView
import com.zennetec.sdk.ui.sgv.views.CampaignVideoSGVView
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVItemViewBinder
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import com.zennetec.sdk.ui.sgv.views.VideoSGVView
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout
import javax.inject.Provider
import app.upload2.AccessibilityHelper

class CarouselAdapter(
  val itemsPerScreen: Int,
  private val layoutManager: LinearLayoutManager,
  private val appseeAnalyticsTracker: AppseeAnalytics?,
  private val themeColors: Provider<ThemeColors>,
  private val mobileCardsPropertyProvider: SettingsFlags,
  private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
) :
  RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
  private var sectionTitle: String? = null
  private var sectionId: String? = null
  /**
   * Key order defines view type numbers. getItemViewType and findSgvModel both index the same key
   * iteration order, which associateBy keeps as insertion order. With duplicate ids the last view
   * wins.
   */
  private var rootViewsById: Map<String, SGVModel> = emptyMap()
  private var actionListener: ActionListener? = null
  private var videoPlayStateListener: VideoPlayerCallback? = null
  private val items = mutableListOf<AlpItemModel>()

  /**
   * Number of real items, as opposed to the virtual count returned by getItemCount.
   */
  val realItemCount get() = items.size
  /**
   * Maps a virtual position to an index in items. For example, with 3 items, position 7 maps to
   * index 1.
   */
  fun getRealPosition(position: Int) = position % realItemCount

  /**
   * Item width is the parent's measured width divided by itemsPerScreen when more than one item
   * fits; otherwise it is -1 (MATCH_PARENT). For example, a 1080 px parent with 3 per screen gives
   * 360 px.
   */
  private fun createItemContainer(parent: ViewGroup): FrameLayout {
    val itemContainer = FrameLayout(parent.context)
    val itemWidth =
      if (itemsPerScreen > 1) {
        parent.measuredWidth / itemsPerScreen
      } else {
        -1
      }
    val layoutParams = FrameLayout.LayoutParams(itemWidth, -1)
    // Margins are added only in landscape (orientation 2) with exactly one item, to center it. For
    // example, a 2000 px parent with 2 per screen gives a 1000 px item and 500 px on each side.
    val padding: Int =
      if ((parent.context.resources.configuration.orientation != 2 || realItemCount != 1)) {
        0
      } else {
        val totalWidth = parent.measuredWidth
        (totalWidth - itemWidth) / 2
      }
    layoutParams.leftMargin = padding
    layoutParams.rightMargin = padding
    itemContainer.layoutParams = layoutParams
    return itemContainer
  }

  /**
   * Inverse of getItemViewType: the view type is used as an index into the current key order.
   */
  private fun findSgvModel(viewType: Int): SGVModel? {
    val key = rootViewsById.keys.toList()[viewType]
    return rootViewsById[key]
  }

  /**
   * Jumps to the largest multiple of realItemCount not above Int.MAX_VALUE / 2, so the start maps
   * to item 0. With 2 items, 1073741823 % 2 = 1, so the target is 1073741822.
   */
  private fun scrollToMiddle() {
    layoutManager.scrollToPosition(
      Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % realItemCount
    )
  }

  /**
   * rootSGViewContainer is null when onCreateViewHolder found no template. In that case bind and
   * getChartView do nothing.
   */
  class CarouselViewHolder(
    view: View,
    private val appseeAnalyticsTracker: AppseeAnalytics?,
    private val rootSGViewContainer: RootSGViewContainer? = null,
  ) : RecyclerView.ViewHolder(view), ChartViewProvider {
    /**
     * Gives the title view of an image or video campaign card, which CarouselAccessibilityDelegate
     * checks for accessibility focus.
     */
    override fun getChartView(): View? =
        when (val rootSGView = rootSGViewContainer?.rootSGView) {
          is CampaignImageSGVView -> rootSGView.titleTextView
          is CampaignVideoSGVView -> rootSGView.binding.title
          else -> null
        }

    /**
     * Holders are recycled, so every bind replaces the decoration, both click listeners and the
     * video callback with ones for the current item. Theme colors are passed to decorate as hex
     * strings.
     */
    fun bind(
      alpItemModel: AlpItemModel,
      sectionTitle: String?,
      actionModelListener: ActionListener?,
      onVideoPlayStateListener: VideoPlayerCallback?,
      themeColors: ThemeColors,
    ) {
      val primitiveThemeColors = ThemeColorKey.toHexStrings(themeColors)
      rootSGViewContainer?.decorate(alpItemModel, primitiveThemeColors)
      rootSGViewContainer?.rootSGView?.setClickListener { view ->
        handleActionClick(alpItemModel, this, sectionTitle, actionModelListener, view)
      }
      rootSGViewContainer?.setOnSGVIewClickListener(
        CarouselClickListener(actionListener = actionModelListener)
      )
      when (val rootSGView = rootSGViewContainer?.rootSGView) {
        is CampaignVideoSGVView -> rootSGView.setVideoCallback(onVideoPlayStateListener)
        is VideoSGVView -> rootSGView.controller = onVideoPlayStateListener
        else -> {}
      }
    }

    /**
     * The destination id is reported only for redirection actions; for any other action it is
     * null.
     */
    private fun trackItemClick(alpItemModel: AlpItemModel, sectionTitle: String?) {
      val appSeeKey = appseeAnalyticsTracker?.appseeKey
      val destinationDocumentId =
        (alpItemModel.actionModel as? RedirectionActionModel)?.redirection?.destinationDocumentId
      appseeAnalyticsTracker?.trackCampaignCardTap(
        appName = appSeeKey,
        campaignsSectionTitle = sectionTitle,
        itemId = alpItemModel.id,
        destinationScreenId = destinationDocumentId,
        itemType = getAnalyticsMediaType(),
      )
    }

    /**
     * Returns null if the container, root view or model is missing. Every type other than image or
     * video is reported as TEXT.
     */
    private fun getAnalyticsMediaType(): AppseeAnalytics.CampaignItemType? {
      val rootSGViewContainer = rootSGViewContainer ?: return null
      val rootSGView = rootSGViewContainer.rootSGView ?: return null
      val sgvModel = rootSGView.model ?: return null
      return when (sgvModel.type) {
        SGVType.MEDIA_IMAGE -> AppseeAnalytics.CampaignItemType.IMAGE
        SGVType.MEDIA_VIDEO -> AppseeAnalytics.CampaignItemType.VIDEO
        else -> AppseeAnalytics.CampaignItemType.TEXT
      }
    }

    companion object {
      /**
       * An item without an action model ignores the click entirely, with no analytics. Otherwise
       * the tap is tracked before the listener runs.
       */
      private fun handleActionClick(
        alpItemModel: AlpItemModel,
        holder: CarouselViewHolder,
        sectionTitle: String?,
        listener: ActionListener?,
        view: View,
      ) {
        alpItemModel.actionModel
          ?.let { actionModel ->
            holder.trackItemClick(alpItemModel, sectionTitle)
            listener?.onAction(actionModel, null, null)
          }
      }
    }

    /**
     * Handles clicks on inner SGV items by forwarding the action that invokeFirstAction yields to
     * the listener, with null extra arguments.
     */
    class CarouselClickListener(
      private val actionListener: ActionListener?
    ) : OnSGVIewClickListener<SGVItemViewBinder> {
      override fun onItemClicked(
        item: SGVItemViewBinder,
        actionButtons: List<ActionButtonModel>,
      ) {
        ActionButtonDispatcher()
          .invokeFirstAction(actionButtons) { action: ActionModel, _: SGVItem? ->
            actionListener?.onAction(action, null, null)
          }
      }
    }
  }

  /**
   * position is virtual and is wrapped to a real index before lookup.
   */
  override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
    val alpItemModel = items[getRealPosition(position)]
    holder.bind(
      alpItemModel,
      sectionTitle,
      actionListener,
      videoPlayStateListener,
      themeColors.get(),
    )
  }

  override fun getItemCount(): Int {
    // Zero or one item reports its real count, so a single item does not loop. Two or more items
    // give Int.MAX_VALUE virtual positions.
    return if (realItemCount > 1) Int.MAX_VALUE else realItemCount
  }

  override fun getItemViewType(position: Int) =
    rootViewsById.keys.indexOf(items[getRealPosition(position)].viewId)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
    val itemContainer = createItemContainer(parent)
    val sgvModel = findSgvModel(viewType)
    return if (sgvModel != null) {
      // The device's 12/24-hour setting is used only when the flag allows it; otherwise 24-hour
      // time is forced.
      val use24Hour =
        if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
          DateFormat.is24HourFormat(parent.context)
        } else {
          true
        }
      val sgvView =
        SGVViewFactory.createWithOptions(
          context = parent.context,
          model = sgvModel,
          themeColors = themeColors,
          showTimeIn24HourFormat = use24Hour,
          rootSGVLayoutParamType = SGVViewFactory.LayoutParamType.MATCH_BOTH,
          appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
        )

      // Wrap non-media views in a 16:9 frame
      val wrappedSgvView: View
      if (sgvModel.type != SGVType.MEDIA_IMAGE && sgvModel.type != SGVType.MEDIA_VIDEO) {
        wrappedSgvView = SixteenByNineFrameLayout(parent.context)
        wrappedSgvView.layoutParams =
          FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
          )
        wrappedSgvView.addView(sgvView)
      } else {
        wrappedSgvView = sgvView
      }
      itemContainer.addView(wrappedSgvView)
      // The holder keeps the SGV view itself, not the 16:9 wrapper, so bind and getChartView reach
      // the root view either way.
      return CarouselViewHolder(itemContainer, appseeAnalyticsTracker, sgvView)
    } else {
      // No template for this view type: the holder wraps an empty container.
      CarouselViewHolder(itemContainer, appseeAnalyticsTracker)
    }
  }

  fun setActionListener(actionListener: ActionListener?) {
    this.actionListener = actionListener
  }

  fun updateSection(carouselSectionModel: AlpCarouselSectionModel) {
    sectionTitle = carouselSectionModel.title
    sectionId = carouselSectionModel.id
    // The old list must be copied before items is cleared, so DiffUtil can compare the previous
    // and new contents.
    val oldItems = items.toList()
    rootViewsById =
      carouselSectionModel.itemViews
        .associateBy(
          { it.id },
          { it.rootView ?: SGVModel() },
        )
    items.clear()
    items.addAll(carouselSectionModel.validItems)
    val diffUtilCallback: DiffUtil.DiffResult =
      DiffUtil.calculateDiff(ListDiffCallback(oldItems, items))
    diffUtilCallback.dispatchUpdatesTo(this)
    // Scrolls only when the count grows from under 2 to 2 or more, the moment getItemCount
    // switches to Int.MAX_VALUE. Going from 1 to 3 items scrolls; going from 3 to 4 keeps the
    // current position.
    if (oldItems.size < 2 && items.size >= 2) {
      scrollToMiddle()
    }
  }

  fun setVideoPlayStateListener(videoPlayStateListener: VideoPlayerCallback?) {
    this.videoPlayStateListener = videoPlayStateListener
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // The custom RecyclerViewAccessibilityDelegate is only set when accessibility services are enabled.
    if (AccessibilityHelper.isAccessibilityServiceEnabled(recyclerView.context)) {
      recyclerView.setAccessibilityDelegateCompat(CarouselAccessibilityDelegate(recyclerView))
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Restores the default RecyclerView delegate that the attach step replaced.
    if (AccessibilityHelper.isAccessibilityServiceEnabled(recyclerView.context)) {
      recyclerView.setAccessibilityDelegateCompat(RecyclerViewAccessibilityDelegate(recyclerView))
    }
  }
}

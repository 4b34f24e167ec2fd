/*
 * Feeds chart legend rows into a RecyclerView and picks one of three row layouts per entry: donut
 * entries get a text row with an amount, other entries get a dashed row on line charts, and
 * everything else gets a simple icon row. updateLegends replaces the list and the click listener
 * and redraws everything, while removeLegendsFrom trims the tail. All holders share the bindLegend
 * logic in LegendViewHolder, which sets the label and its text direction. It then shows either a
 * colored legend shape or, while the accessibility LiveData holds true, a numbered icon.
 * Subclasses only map their binding's views and then add theme colors and any extra content.
 */
package app.homepage

import android.content.Context
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.chart.ChartIconFactory
import app.chart.ChartType
import app.chart.donut.DonutLegendEntry
import app.databinding2.IconLabelBinding
import app.databinding2.ImageRowBinding
import app.databinding2.ImageTextRowBinding
import app.res.ColorIds
import app.res.ResourceIds2
import app.state.ThemeColors
import javax.inject.Provider
import com.github.mikephil.charting.components.LegendEntry
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import graphics.dashed.HorizontalDashedLineDrawable
import app.upload2.getColorCompat

open class LegendAdapter(
  private val context: Context,
  private val chartType: ChartType,
  val themeColors: Provider<ThemeColors>,
  val preferenceManager: ChartAccessibilityRepo,
  val isDarkTheme: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Owned by the adapter: updateLegends copies the caller's entries in with addAll, so later
   * changes to the passed list do not reach the rows.
   */
  private var legends: MutableList<LegendEntry> = ArrayList()
  /**
   * Readable by subclasses but written only by updateLegends, and onBindViewHolder reapplies it on
   * every bind.
   */
  protected var itemClickListener: View.OnClickListener? = null
    private set

  /**
   * Drops every entry from fromIndex to the end and redraws all rows. With 5 entries and fromIndex
   * 3, entries 3 and 4 go. A fromIndex equal to or past the size gives an empty range and removes
   * nothing, while a negative one makes slice throw.
   */
  fun removeLegendsFrom(fromIndex: Int) {
    legends.removeAll(legends.slice(fromIndex..legends.size - 1))
    notifyDataSetChanged()
  }

  /**
   * Replaces both the listener and the entries, and a null list leaves the adapter empty.
   * notifyDataSetChanged rebinds every visible row, so each row picks up the new listener.
   */
  fun updateLegends(
    data: List<LegendEntry>?,
    onClickListener: View.OnClickListener?,
  ) {
    itemClickListener = onClickListener
    legends.clear()
    if (data != null) {
      legends.addAll(data)
    }
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = legends.size

  /**
   * Positions past the list fall back to the simple type. The donut check comes first, so a
   * DonutLegendEntry gets the text row even on a line chart, and TextLegendViewHolder relies on
   * this to cast safely.
   */
  override fun getItemViewType(position: Int): Int {
    if (position >= legends.size) {
      return VIEW_TYPE_LEGEND_SIMPLE
    }

    return if (legends[position] is DonutLegendEntry) {
      VIEW_TYPE_LEGEND_TEXT
    } else if (chartType == ChartType.Line) {
      VIEW_TYPE_LEGEND_DASHED
    } else {
      VIEW_TYPE_LEGEND_SIMPLE
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    // Every holder made by onCreateViewHolder is a LegendViewHolder, and the safe cast only skips
    // binding for any other kind.
    val viewHolder = holder as? LegendViewHolder
    viewHolder?.bindLegend(legends[position])
    // Runs after bindLegend, which sets the listener captured when the holder was created, so the
    // adapter's current listener is the one that stays.
    viewHolder?.legendContainer?.setOnClickListener(itemClickListener)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Entry count at the moment this holder is created, handed to the holder's constructor.
    val legendsSize = itemCount

    // Any view type other than simple or dashed, in practice VIEW_TYPE_LEGEND_TEXT, falls to the
    // text row.
    when (viewType) {
      VIEW_TYPE_LEGEND_SIMPLE -> {
        val binding =
          DataBindingUtil.inflate<IconLabelBinding>(
            layoutInflater,
            ResourceIds2.iconLabel,
            parent,
            false,
          )
        // The click listener is handed over at creation time and applied again on every bind, so
        // holders created before a later updateLegends call pick up the current listener.
        return LegendAdapter.SimpleLegendViewHolder(
          binding,
          themeColors,
          preferenceManager,
          itemClickListener,
          legendsSize,
          isDarkTheme,
        )
      }

      VIEW_TYPE_LEGEND_DASHED -> {
        val binding =
          DataBindingUtil.inflate<ImageRowBinding>(
            layoutInflater,
            ResourceIds2.imageRow,
            parent,
            false,
          )
        return LegendAdapter.DashedLegendViewHolder(
          binding,
          themeColors,
          preferenceManager,
          itemClickListener,
          legendsSize,
          isDarkTheme,
        )
      }

      else -> {
        val binding =
          DataBindingUtil.inflate<ImageTextRowBinding>(
            layoutInflater,
            ResourceIds2.imageTextRow,
            parent,
            false,
          )
        return LegendAdapter.TextLegendViewHolder(
          binding,
          themeColors,
          preferenceManager,
          itemClickListener,
          legendsSize,
          isDarkTheme,
        )
      }
    }
  }

  /**
   * Subclasses supply the four views from their own binding, and bindLegend fills them the same
   * way for every row type.
   */
  abstract class LegendViewHolder(
    itemView: View,
    val preferenceManager: ChartAccessibilityRepo,
    private val itemClickListener: View.OnClickListener?,
    private val itemCount: Int,
    private val darkTheme: Boolean,
  ) : RecyclerView.ViewHolder(itemView) {
    abstract val accessibleLegendShape: ImageView
    abstract val legendShape: ImageView
    abstract val legendContainer: View
    abstract val legendLabel: TextView

    val context: Context
      get() = itemView.context

    /**
     * Read through .value only while binding and never observed, so a change to the setting shows
     * up only after the rows are bound again.
     */
    private val accessibilityLiveData: MutableLiveData<Boolean>
      get() = preferenceManager.accessibilityEnabledLiveData

    open fun bindLegend(legend: LegendEntry) {
      legendContainer.setOnClickListener(itemClickListener)
      val label = legend.label
      legendLabel.text = label
      // Labels that BidiFormatter judges right-to-left are forced to RTL, and all others inherit
      // the parent's direction.
      legendLabel.textDirection =
        if (BidiFormatter.getInstance().isRtl(label)) {
          View.TEXT_DIRECTION_RTL
        } else {
          View.TEXT_DIRECTION_INHERIT
        }

      // A null value, before the LiveData has been set, counts as off and shows the colored shape.
      if (accessibilityLiveData.value == true) {
        accessibleLegendShape.visibility = View.VISIBLE
        legendShape.visibility = View.GONE

        // The icon number is the 1-based adapter position: the first row (position 0) gets icon 1,
        // and the third row gets icon 3.
        accessibleLegendShape.setImageDrawable(
          ChartIconFactory(context, true, darkTheme).createDrawable(position + 1),
        )
      } else {
        legendShape.visibility = View.VISIBLE
        accessibleLegendShape.visibility = View.GONE

        // Tints the plain legend shape with the entry's chart color.
        legendShape.setColorFilter(legend.formColor)
      }
    }
  }

  class TextLegendViewHolder(
    private val binding: ImageTextRowBinding,
    private val themeColors: Provider<ThemeColors>,
    preferenceManager: ChartAccessibilityRepo,
    onItemClickListener: View.OnClickListener?,
    itemCount: Int,
    isDarkTheme: Boolean,
  ) : LegendViewHolder(
      binding.root,
      preferenceManager,
      onItemClickListener,
      itemCount,
      isDarkTheme,
    ) {
    override val accessibleLegendShape: ImageView
      get() = binding.arrowView
    override val legendLabel get() = binding.subtitleView

    override val legendContainer: LinearLayout
      get() = binding.container

    override val legendShape: ImageView
      get() = binding.iconView

    override fun bindLegend(legend: LegendEntry) {
      super.bindLegend(legend)
      // Fetched from the provider on every bind, so the row gets whatever ThemeColors the provider
      // returns at that moment.
      binding.viewModel = themeColors.get()
      // Cannot fail for rows from this adapter, because getItemViewType sends only
      // DonutLegendEntry items to this holder.
      val donutLegendEntry = legend as DonutLegendEntry
      binding.titleView.text = donutLegendEntry.getAmountLabel()
    }
  }

  open class SimpleLegendViewHolder(
    private val binding: IconLabelBinding,
    private val themeColors: Provider<ThemeColors>,
    preferenceManager: ChartAccessibilityRepo,
    onItemClickListener: View.OnClickListener?,
    itemCount: Int,
    isDarkTheme: Boolean,
  ) : LegendViewHolder(
      binding.getRoot(),
      preferenceManager,
      onItemClickListener,
      itemCount,
      isDarkTheme,
    ) {
    override val accessibleLegendShape: ImageView
      get() = binding.badge
    override val legendLabel get() = binding.label
    override val legendShape: ImageView
      get() = binding.icon

    override val legendContainer: LinearLayout
      get() = binding.container

    override fun bindLegend(legend: LegendEntry) {
      super.bindLegend(legend)
      // Fetched from the provider on every bind, so the row gets whatever ThemeColors the provider
      // returns at that moment.
      binding.item = themeColors.get()
    }
  }

  open class DashedLegendViewHolder(
    private val binding: ImageRowBinding,
    private val themeColors: Provider<ThemeColors>,
    preferenceManager: ChartAccessibilityRepo,
    onItemClickListener: View.OnClickListener?,
    itemCount: Int,
    isDarkTheme: Boolean,
  ) : LegendViewHolder(
      binding.root,
      preferenceManager,
      onItemClickListener,
      itemCount,
      isDarkTheme,
    ) {
    override val accessibleLegendShape: ImageView
      get() = binding.badge
    override val legendLabel get() = binding.label
    override val legendShape: ImageView
      get() = binding.icon

    override val legendContainer: LinearLayout
      get() = binding.container

    /**
     * super must run first: it puts the numbered icon into the badge, and the dashed line drawn
     * here replaces it.
     */
    override fun bindLegend(legend: LegendEntry) {
      super.bindLegend(legend)
      binding.item = themeColors.get()
      val dashEffect = legend.formLineDashEffect
      // Checks the repo's isChartAccessibilityEnabled flag rather than the LiveData read in super,
      // and entries without a dash effect keep whatever super put in the badge.
      if (preferenceManager.isChartAccessibilityEnabled && dashEffect != null) {
        // Draws the entry's own dash effect and line width in the goldYellow color, so the legend
        // mirrors the dash pattern of its line.
        binding.badge.setImageDrawable(
          HorizontalDashedLineDrawable(
            context.getColorCompat(ColorIds.goldYellow),
            dashEffect,
            legend.formLineWidth,
          ),
        )
      }
    }
  }

  companion object {
    /**
     * These ids must stay distinct, because getItemViewType and onCreateViewHolder both switch on
     * them.
     */
    private const val VIEW_TYPE_LEGEND_SIMPLE = 1
    private const val VIEW_TYPE_LEGEND_TEXT = 2
    private const val VIEW_TYPE_LEGEND_DASHED = 3
  }
}

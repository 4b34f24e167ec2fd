/*
 * Drives a RecyclerView from a list of CalendarItem rows. submitItems diffs the new list against
 * the old one, getItemViewType maps each row's class to a holder type, and onCreateViewHolder and
 * onBindViewHolder build and fill day, card, badge and shimmer holders. Card holders are made with
 * the current card model, so a change of model moves cards to a fresh view type and rebinds every
 * row. Card clicks and button and action callbacks pass through sgvListener to the screen's
 * listener, and the date lookups delegate to Calendar2AgendaDateUtils.
 */
package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardPairBinding
import app.databinding2.DocumentHeaderBinding
import app.di.debug.DebugPreferences
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionButtonDialog
import app.navigation3.SwipeLayoutManager
import app.report.list.SgvAdapter
import app.report.list.SgvViewHolderFactory
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.state.ThemeColorsLiveData
import app.ui.agenda.AgendaDayViewHolder
import app.ui.agenda.Calendar2ListViewHolder
import app.ui.agenda.Calendar2SubtitleViewHolder
import app.ui.agenda.ShimmerViewHolder
import calendar2.CalendarItem
import com.zennetec.mobilesky.R
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import java.time.LocalDate
import javax.inject.Provider
import sgv.SGVAdapter

/**
 * The agenda list of the calendar screen: a day row for each date, followed by that date's
 * events, badges and loading rows. Event cards are laid out with the template's card model.
 */
class AgendaAdapter(
    private val themeColors: ThemeColorsLiveData,
    private val performanceTraceRepository: PerformanceTraceRouter?,
    private val serverPropertiesRepo: ServerPropertiesPreferences?,
    private val listener: SGVAdapter.OnItemClickListener<SGVItem>,
    private val debugMode: Boolean,
    private val debugPreferences: DebugPreferences,
    private val dateUtils: Calendar2AgendaDateUtils,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val mobileCardsPropertyProvider: SettingsFlags
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced whole by submitItems and indexed directly by position in the type and bind methods.
     */
    private var items: List<CalendarItem> = emptyList()
    /**
     * Compared with equals against each new displayOptions to decide whether card holders must be
     * rebuilt.
     */
    private var cardModel: SGVModel? = null
    /** The cards' view type: a new card model takes a new one, so that no card laid out with the old model is reused. */
    private var eventType = TYPE_EVENT
    private val swipeLayoutManager = SwipeLayoutManager()
    /**
     * Reads the LiveData's value on each get, so holders see the theme colors of that moment
     * rather than those at construction.
     */
    private val themeColorsProvider = Provider<ThemeColors> { themeColors.value }

    /** Forwards the card callbacks to the screen. */
    private val sgvListener = object : SgvAdapter.SgvListener<SGVItem> {
        override fun onItemClicked(item: SGVItem) {
            // A click reaches the screen only for items the listener reports as actionable; other
            // clicks are dropped.
            if (listener.isActionable(item)) {
                listener.onItemClick(item)
            }
        }

        // Reports each long press as handled without acting on it.
        override fun onItemLongPressed(item: SGVItem): Boolean = true

        override fun onButtonsChanged(item: SGVItem, newItemActionButtons: List<ActionButtonModel>) {
            listener.onButtonsChanged(item, newItemActionButtons)
        }

        override fun onActionSelected(item: SGVItem, action: ActionModel, allowDialogs: Boolean) {
            // Actions that may not open dialogs come from a swipe.
            listener.onActionSelected(item, action, !allowDialogs)
        }
    }

    fun submitItems(newItems: List<CalendarItem>, displayOptions: SGVModel?) {
        // The diff needs the old list, so it is computed before items is replaced; when the card
        // model changes, the result goes unused.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(items, newItems))
        items = newItems
        if (displayOptions != cardModel) {
            cardModel = displayOptions
            // Keeps the card type clear of the fixed types 0 to 3. Starting from 1, the first
            // change gives maxOf(1, 3) + 1 = 4, the next gives 5, then 6.
            eventType = maxOf(eventType, TYPE_LOADING) + 1
            // Every row is rebound because cards must be rebuilt with the new model; the new view
            // type keeps the pool from handing back holders built with the old one.
            notifyDataSetChanged()
        } else {
            result.dispatchUpdatesTo(this)
        }
    }

    fun getItem(position: Int): CalendarItem? = items.getOrNull(position)

    fun getDate(position: Int?): LocalDate? = position?.let { items.getOrNull(it)?.date }

    /** Position of the date's day row, or -1. */
    fun getPosition(date: LocalDate): Int = dateUtils.findDayPosition(items, date)

    /** Position of the date's day row, or of the first later row when the date has none; -1 if none. */
    fun getPositionForDate(date: LocalDate): Int =
        getPosition(date).takeIf { it >= 0 } ?: dateUtils.findPositionOnOrAfter(items, date)

    fun getDayItem(date: LocalDate?): CalendarItem.DayItem? =
        items.firstOrNull { it is CalendarItem.DayItem && it.date == date } as? CalendarItem.DayItem

    override fun getItemCount(): Int = items.size

    /**
     * Any row that is not a day, event or badge row is shown as a loading row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CalendarItem.DayItem -> TYPE_DAY
        is CalendarItem.EventItem -> eventType
        is CalendarItem.BadgeItem -> TYPE_BADGE
        else -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_DAY is tested before eventType. eventType is 1 or above 3, so it never matches 0 or
        // the badge type.
        return when (viewType) {
            TYPE_DAY -> AgendaDayViewHolder(
                DataBindingUtil.inflate<DocumentHeaderBinding>(inflater, R.layout.row_calendar_date_title, parent, false), themeColors
            )
            // The holder keeps the card model it was created with, which is why submitItems
            // changes the view type when the model changes.
            eventType -> SgvViewHolderFactory.createViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.calendar2_item, parent, false),
                cardModel,
                mobileCardsPropertyProvider,
                serverPropertiesRepo,
                themeColorsProvider,
                performanceTraceRepository,
                SGVViewFactory.LayoutParamType.MATCH_WIDTH,
                swipeLayoutManager,
                appseeAnalyticsTrackerProvider
            )
            TYPE_BADGE -> Calendar2SubtitleViewHolder(parent.context, themeColors, debugPreferences)
            else -> ShimmerViewHolder(
                DataBindingUtil.inflate<CardPairBinding>(inflater, R.layout.card_pair, parent, false), themeColors
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Binding goes by holder class, not by view type; a card holder that is not a
        // Calendar2ListViewHolder matches no branch and stays unbound.
        when (holder) {
            is AgendaDayViewHolder -> holder.bind(item as CalendarItem.DayItem)
            is Calendar2ListViewHolder -> {
                val event = item as CalendarItem.EventItem
                // The last argument is built from the whole list at bind time; for example, the
                // third event of five on its date gives "3 of 5".
                holder.bind(
                    position,
                    event.getEvent(),
                    sgvListener,
                    null,
                    ActionButtonDialog.OnButtonsChangedListener { buttons: List<ActionButtonModel> -> listener.onButtonsChanged(event.getEvent(), buttons) },
                    true,
                    dateUtils.eventIndexLabel(items, position)
                )
                holder.setItemAccessibility(event)
                if (debugMode) {
                    // Lets UI inspection find the card by its view id.
                    holder.itemView.contentDescription = event.getEvent().viewId
                }
            }
            is Calendar2SubtitleViewHolder -> holder.setSubtitleItem(item)
            is ShimmerViewHolder -> {
                // A recycled holder may still be shimmering from its last row, so the shimmer is
                // stopped first and restarted only for a row that is still loading.
                holder.stopShimmer()
                if ((item as? CalendarItem.LoadingItem)?.isStillLoading() == true) {
                    holder.startShimmer()
                }
            }
        }
    }

    /**
     * Stops the animation before the holder goes back to the pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ShimmerViewHolder)?.stopShimmer()
        super.onViewRecycled(holder)
    }

    /**
     * The fixed view types; eventType starts at TYPE_EVENT and moves above TYPE_LOADING on each
     * change of card model.
     */
    private companion object {
        const val TYPE_DAY = 0
        const val TYPE_EVENT = 1
        const val TYPE_BADGE = 2
        const val TYPE_LOADING = 3
    }
}

/*
 * Shows FavoriteModel rows as swipeable items and routes taps and accessibility actions to a
 * FavoriteActionListener. setItems diffs the new list against the held copy and then replaces it.
 * onBindViewHolder fills each row and enables swipe and clicks according to icon presence, pending
 * state and offline mode. highlightItem stores an id, and the next bind of that row uses it up to
 * animate the row's colors to the theme. A row in offline mode opens only if its favorite is
 * available offline; otherwise a warning snackbar is shown.
 */
package app.favorites

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.ColorAnimations
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.general.IconModel
import app.state.ThemeColors
import app.di.factories3.PerformanceTraceRouter
import app.navigation3.SwipeLayoutManager
import diff.ListDiffCallback
import app.res.R
import app.trace.metadata.OpenFavoritesTrace
import app.databinding2.SwipeItemBinding2

class FavoritesAdapter(
    private val performanceTraceRepository: PerformanceTraceRouter?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private var isOfflineMode: Boolean,
    private val favoritesAdapterTracker: FavoritesAnalyticsTracker,
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    /**
     * Null until setListener is called; while null, taps and accessibility actions do nothing,
     * except the offline warning snackbar in onItemClick.
     */
    private var listener: FavoriteActionListener? = null
    /**
     * One instance shared by every view holder this adapter creates; each holder registers a swipe
     * listener built from it.
     */
    private val swipeLayoutCloser = SwipeLayoutManager()
    /**
     * The adapter's own list; setItems copies the caller's elements into it rather than keeping
     * the caller's list.
     */
    private val favorites: MutableList<FavoriteModel> = ArrayList()
    /**
     * True means the trace has not been recorded yet; trackFirstLoad sets it to false when it
     * records.
     */
    private var firstLoadTracked = true
    /**
     * Holds the id stored by highlightItem; empty means no highlight is pending.
     */
    private var clickedItemId: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SwipeItemBinding2 = DataBindingUtil.inflate(inflater, R.layout.swipe_item, parent, false)
        return FavoriteViewHolder(binding, themeColorsLiveData, swipeLayoutCloser)
    }

    override fun onBindViewHolder(
        holder: FavoriteViewHolder,
        position: Int
    ) {
        val favoriteModel = favorites[position]
        // The pending check uses getFavoriteId(), while highlighting in this method compares
        // favoriteModel.id.
        val favoriteId = favoriteModel.getFavoriteId()
        // a pending favorite's id begins with "PENDING_"
        val hasBeenAddedToWorkService = !favoriteId.startsWith("PENDING_")

        val icon = favoriteModel.icon
        icon?.let {
            val creationDateAsString = favoriteModel.creationDateAsString
            // The last argument reduces to !isOfflineMode || isAvailableOffline(); for example,
            // offline with an unavailable favorite gives false, and bind then marks the row
            // selected.
            holder.bind(favoriteModel.getTitle(), creationDateAsString, it, (favoriteModel.isAvailableOffline() && isOfflineMode) || !isOfflineMode)
            // Only rows with an icon reach this call, so rows without an icon never trigger the
            // first-load trace.
            trackFirstLoad()

            // For example, an id starting with "PENDING_" keeps swipe off even online, and offline
            // mode keeps it off for every row.
            holder.binding.swipeLayout.setSwipeEnabled(
                hasBeenAddedToWorkService && !isOfflineMode
            )

            // swipeLayout.close() runs before onOpen, and only when a listener is set. The
            // accessibility action skips close().
            holder.binding.subtitleView.setOnClickListener { view -> onOpenClick(holder, favoriteModel, view) }
            ViewCompat.addAccessibilityAction(
                holder.binding.actions.rootLayout,
                holder.binding.subtitleView.context.getString(R.string.favorites_open_accessibility)
            ) { view, arguments -> onOpenAccessibility(favoriteModel, view, arguments) }
            // titleView is wired to removal and subtitleView to opening; a tap on rootLayout goes
            // to onItemClick, which calls onInfo.
            holder.binding.titleView.setOnClickListener { view -> onRemoveClick(holder, favoriteModel, view) }
            ViewCompat.addAccessibilityAction(
                holder.binding.actions.rootLayout,
                holder.binding.titleView.context.getString(R.string.favorites_remove_accessibility)
            ) { view, arguments -> onRemoveAccessibility(favoriteModel, view, arguments) }
            holder.binding.actions.rootLayout.setOnClickListener {
                view ->
                onItemClick(favoriteModel, holder, view)
            }
        }

        // Rows without an icon show their text directly and cannot be swiped. They use the same
        // selected rule as bind, and their click listeners are cleared so a recycled holder keeps
        // none from an earlier favorite.
        if (icon == null) {
            holder.binding.actions.titleView.text = favoriteModel.getTitle()
            holder.binding.actions.subtitleView.text = favoriteModel.creationDateAsString
            holder.binding.setSelected(isOfflineMode && !favoriteModel.isAvailableOffline())
            holder.binding.swipeLayout.setSwipeEnabled(false)
            holder.binding.subtitleView.setOnClickListener(null)
            holder.binding.titleView.setOnClickListener(null)
            holder.binding.actions.rootLayout.setOnClickListener(null)
        }

        // Runs for rows with or without an icon. The id is cleared even when the theme LiveData
        // has no value yet, in which case no animation runs.
        if (favoriteModel.id == clickedItemId) {
            clickedItemId = ""
            themeColorsLiveData.value?.let {
                ColorAnimations.animateToTheme(holder.binding.actions.leadingLayout, it)
                ColorAnimations.animateToTheme(holder.binding.actions.trailingLayout, it)
            }
        }
    }

    private fun onOpenClick(holder: FavoriteViewHolder, favoriteModel: FavoriteModel, view: View) {
        listener?.let {
            holder.binding.swipeLayout.close()
            it.onOpen(favoriteModel)
        }
    }

    /**
     * Returns true, reporting the action as handled, whether or not a listener is set; this also
     * holds for onRemoveAccessibility.
     */
    private fun onOpenAccessibility(favoriteModel: FavoriteModel, view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        listener?.onOpen(favoriteModel)
        return true
    }

    private fun onRemoveClick(holder: FavoriteViewHolder, favoriteModel: FavoriteModel, view: View) {
        listener?.let {
            holder.binding.swipeLayout.close()
            it.onRemove(favoriteModel)
        }
    }

    private fun onRemoveAccessibility(favoriteModel: FavoriteModel, view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        listener?.onRemove(favoriteModel)
        return true
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    fun setListener(favoriteActionListener: FavoriteActionListener?) {
        this.listener = favoriteActionListener
    }

    /**
     * Only stores the flag; rows already on screen keep their old state until they are rebound.
     */
    fun setOfflineMode(offlineMode: Boolean) {
        this.isOfflineMode = offlineMode
    }

    /**
     * Offline with an unavailable favorite shows a warning snackbar naming the title, and neither
     * onInfo nor tracking runs. Otherwise both run, but only when a listener is set.
     */
    private fun onItemClick(favoriteModel: FavoriteModel, holder: FavoriteViewHolder, view: View) {
        if (isOfflineMode && !favoriteModel.isAvailableOffline()) {
            SnackbarFactory.createWarningSnackbar(
                holder.itemView.context.getString(R.string.error_applet_not_available, favoriteModel.getTitle()),
                themeColorsLiveData.value
            ).showOn(holder.itemView)
        } else {
            listener?.let {
                it.onInfo(favoriteModel)
                favoritesAdapterTracker.trackFavoriteOpen(
                    IconModel.getFavoriteType(favoriteModel.icon?.value),
                    favoriteModel.getFavoriteId()
                )
            }
        }
    }

    /**
     * Records OpenFavoritesTrace at most once per adapter. Without a trace router the flag is
     * never cleared and nothing is recorded.
     */
    private fun trackFirstLoad() {
        if (performanceTraceRepository != null && firstLoadTracked) {
            firstLoadTracked = false
            performanceTraceRepository.recordPerformanceTrace(OpenFavoritesTrace)
        }
    }

    /**
     * The id is stored even when notifyItem is false, so the next bind of a matching row still
     * animates. With notifyItem true, every row whose id matches is rebound through
     * notifyItemChanged.
     */
    fun highlightItem(clickedItemId: String, notifyItem: Boolean) {
        this.clickedItemId = clickedItemId
        if (clickedItemId.isNotEmpty() && notifyItem) {
            favorites.forEachIndexed {
                index, favorite ->
                if (favorite.id == clickedItemId) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun setItems(favoriteList: List<FavoriteModel>) {
        // The diff must be computed before favorites is cleared, because the callback is given
        // this same list; clearing first would diff an empty list against the new one.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(favorites, favoriteList))
        favorites.clear()
        favorites.addAll(favoriteList)

        diffResult.dispatchUpdatesTo(this)
    }

    class FavoriteViewHolder(
        binding: SwipeItemBinding2,
        private val themeColorsLiveData: LiveData<ThemeColors>,
        private val swipeLayoutCloser: SwipeLayoutManager
    ) : BindingViewHolder<SwipeItemBinding2>(binding) {

        /**
         * The swipe listener is added once per holder at creation, not on each bind.
         */
        init {
            binding.swipeLayout.addSwipeListener(
                SwipeLayoutManager.SwipeListenerAdapter(
                    swipeLayoutCloser
                )
            )
        }

        /**
         * Sets colors, font and fallbacks on iconModel.copy() and returns that object, not
         * iconModel.
         */
        private fun tintIcon(iconModel: IconModel): IconModel {
            // Uses the theme's button text color, or a default resource color when the LiveData
            // holds no value.
            val strokeInt = themeColorsLiveData.value?.buttonTextColor
                ?: ContextCompat.getColor(itemView.context, app.state.R.color.default_button_text_color)
            val tintedIcon = iconModel.copy()
            // Keeps the stroke's RGB and sets alpha to 38. For example, a stroke of 0xFF112233
            // gives a background of "#26112233" and a font color of "#FF112233".
            tintedIcon.backgroundColor = String.format(
                "#%08X",
                Color.argb(
                    38,
                    Color.red(strokeInt),
                    Color.green(strokeInt),
                    Color.blue(strokeInt)
                )
            )
            tintedIcon.fontColor = String.format("#%08X", strokeInt)

            tintedIcon.fontName = "now-mobile-icons"

            // Only a missing value or shape gets a default; values that come from the model are
            // kept.
            if (tintedIcon.value == null) tintedIcon.value = "E90F"
            if (tintedIcon.shape == null) tintedIcon.shape = "Circle"
            return tintedIcon
        }

        fun bind(
            title: String,
            time: String,
            iconModel: IconModel,
            isOfflineModeEnable: Boolean
        ) {
            // isOfflineModeEnable true means the row is usable, so selected is set to its
            // negation.
            binding.setSelected(!isOfflineModeEnable)
            binding.setThemeColorsLive(themeColorsLiveData)
            binding.actions.titleView.text = title
            binding.actions.subtitleView.text = time
            binding.actions.iconView.setIcon(tintIcon(iconModel))
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
        }
    }

    /**
     * onOpen comes from a subtitle tap or the open accessibility action, onInfo from a row tap,
     * and onRemove from a title tap or the remove accessibility action.
     */
    interface FavoriteActionListener {
        fun onOpen(favoriteModel: FavoriteModel)
        fun onInfo(favoriteModel: FavoriteModel)
        fun onRemove(favoriteModel: FavoriteModel)
    }
}

/*
 * Feeds one navigation section's entries to a RecyclerView, choosing the holder class and layout
 * from the section's orientation, tiles flag and display type. updateSection must run before any
 * holder is created or bound, because it sets the display settings and fills the list; until then
 * the item count is zero. Offline state is observed for the lifetime of lifecycleOwner, and each
 * change stores the new flag and rebinds every row. onCreateViewHolder and onBindViewHolder test
 * their branches in the same order, so each cast in bind matches the holder built for that
 * display, and a click on any row forwards the entry's action and title to the listener.
 */
package app.navigation.item

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardDetailBinding
import app.databinding2.CardInfoBinding
import app.databinding2.CardItemBinding
import app.databinding2.CardItemBinding4
import app.databinding2.CardItemBinding6
import app.databinding2.DetailItemBinding
import app.di.debug.DebugPreferences
import app.homepage.ActionListener
import app.res.OfflineModeManager
import app.res.R
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.DisplayType
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import diff.ListDiffCallback

@SuppressLint("NotifyDataSetChanged")
class NavigationSectionAdapter(
    offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentUtils: OfflineImageLoader,
    private val themeColorsProvider: Provider<ThemeColors>,
    private val debugPreferences: DebugPreferences,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, then kept current by the observer in init; holders receive the
     * value in effect when they are created.
     */
    private var offlineMode : Boolean = offlineModeTracker.isOffline
    /**
     * Owned by the adapter and replaced only through updateSection, so the positions used in bind
     * refer to the list the diff was dispatched for.
     */
    private val navigations = ArrayList<AlpNavigationModel>()
    /**
     * Unset until the first updateSection; reading it earlier throws, which the zero item count
     * prevents.
     */
    private lateinit var itemDisplay : NavigationItemDisplay
    /**
     * May be null, in which case clicks do nothing; it is read at click time, so a later setter
     * call also applies to existing rows.
     */
    private var actionModelListener: ActionListener? = null

    init {
        offlineModeTracker.offlineStateLiveData().observe(
            lifecycleOwner,
            {
                // Changing the flag also changes getItemViewType, so after this full refresh the
                // rows use holders of the new view type, created with the new flag.
                offlineMode = it
                notifyDataSetChanged()
            }
        )
    }

    fun setActionModelListener(actionModelListener: ActionListener?) {
        this.actionModelListener = actionModelListener
    }

    fun updateSection(navigationSectionModel: AlpNavigationSectionModel) {
        // The display settings are replaced before the diff is dispatched, so the binds that
        // follow use them.
        itemDisplay = NavigationItemDisplay.fromSectionModel(navigationSectionModel)
        // A copy, so later changes to the model's list do not alter the adapter's contents.
        val newNavigations = ArrayList(navigationSectionModel.navigations)
        // The diff compares the old contents with the copy before the list is cleared; clearing
        // first would leave nothing to compare against.
        val result =
            DiffUtil.calculateDiff(ListDiffCallback(navigations, newNavigations))
        navigations.clear()
        navigations.addAll(newNavigations)
        // Updates are dispatched only after the list holds the new entries, since the rebinds they
        // trigger read it.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return navigations.size
    }

    // Holders are created with a fixed offline flag, so each flag gets its own view type.
    override fun getItemViewType(position: Int): Int {
        return if (offlineMode) 1 else 0
    }

    /**
     * Each cast must match the class onCreateViewHolder builds for the same orientation, tiles
     * flag and display type; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = navigations[position]
        val shouldDisplayCount: Boolean = itemDisplay.shouldDisplayCount
        val themeColors = themeColorsProvider.get()
        if(itemDisplay.orientation === SectionOrientation.HORIZONTAL) {
            // card layouts
            when(itemDisplay.displayType) {
                // Horizontal cards pass true for the horizontal flag, so the basic card's width is
                // fixed at 132dp.
                DisplayType.IMAGE -> (holder as HorizontalItemHolder).bind(model, shouldDisplayCount, true, offlineAttachmentUtils, themeColors)
                DisplayType.ICON -> (holder as IconNavigationItemViewHolder).bind(model, shouldDisplayCount, themeColors)
                DisplayType.BASIC -> (holder as BasicNavigationItemViewHolder).bind(model, shouldDisplayCount, true, themeColors)
            }
        } else if(itemDisplay.isTiles) {
            when(itemDisplay.displayType) {
                DisplayType.IMAGE -> (holder as HorizontalItemHolder).bind(model, shouldDisplayCount, false, offlineAttachmentUtils, themeColors)
                DisplayType.ICON -> (holder as CardItemHolder).bind(model, shouldDisplayCount, themeColors)
                // Tiles leave the horizontal flag at its default of false, so the basic card keeps
                // its layout width.
                DisplayType.BASIC -> (holder as BasicNavigationItemViewHolder).bind(model, shouldDisplayCount, themeColors = themeColors)
            }
        } else {
            // list view layouts
            val isLast = position == navigations.size - 1
            when(itemDisplay.displayType) {
                DisplayType.IMAGE -> (holder as ImageItemHolder).bind(model, shouldDisplayCount, isLast, offlineAttachmentUtils, themeColors)
                // Icon and basic entries share ListItemHolder and differ only in this boolean,
                // which is true for ICON and false for BASIC.
                DisplayType.ICON -> (holder as ListItemHolder).bind(model, shouldDisplayCount, isLast, true, themeColors)
                DisplayType.BASIC -> (holder as ListItemHolder).bind(model, shouldDisplayCount, isLast, false, themeColors)
            }
        }
        // Set on every bind so that a recycled row's listener captures its current entry; the last
        // argument is always null here.
        holder.itemView.setOnClickListener {
            actionModelListener?.onAction(model.getActionModel(), model.getTitle(), null)
        }
    }

    /**
     * The viewType argument is not read; the class comes from the display settings, and the
     * offline flag is captured at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(itemDisplay.orientation === SectionOrientation.HORIZONTAL) {
            // card layouts
            when(itemDisplay.displayType) {
                DisplayType.IMAGE -> HorizontalItemHolder(
                    offlineMode,
                    DataBindingUtil.inflate<CardItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_item,
                        parent,
                        false
                    )
                )
                DisplayType.ICON -> IconNavigationItemViewHolder(
                    offlineMode,
                    debugPreferences,
                    DataBindingUtil.inflate<CardDetailBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_detail,
                        parent,
                        false
                    )
                )
                DisplayType.BASIC -> BasicNavigationItemViewHolder(
                    offlineMode,
                    debugPreferences,
                    DataBindingUtil.inflate<CardItemBinding4>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_item_4,
                        parent,
                        false
                    )
                )
            }
        } else if(itemDisplay.isTiles) {
            when(itemDisplay.displayType) {
                // Tiles with images reuse the horizontal card holder and layout; only the
                // horizontal flag passed at bind differs.
                DisplayType.IMAGE -> HorizontalItemHolder(
                    offlineMode,
                    DataBindingUtil.inflate<CardItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_item,
                        parent,
                        false
                    )
                )
                DisplayType.ICON -> CardItemHolder(
                    offlineMode,
                    DataBindingUtil.inflate<CardItemBinding6>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_item_6,
                        parent,
                        false
                    )
                )
                DisplayType.BASIC -> BasicNavigationItemViewHolder(
                    offlineMode,
                    debugPreferences,
                    DataBindingUtil.inflate<CardItemBinding4>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_item_4,
                        parent,
                        false
                    )
                )
            }
        } else {
            // list view layouts
            when(itemDisplay.displayType) {
                // List images get their own holder on card_info, which also takes the debug
                // preferences.
                DisplayType.IMAGE -> ImageItemHolder(
                    offlineMode,
                    debugPreferences,
                    DataBindingUtil.inflate<CardInfoBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_info,
                        parent,
                        false
                    )
                )
                // Icon and basic entries in list layouts are built the same way; only the bind
                // step tells them apart.
                DisplayType.ICON, DisplayType.BASIC -> ListItemHolder(
                    offlineMode,
                    debugPreferences,
                    DataBindingUtil.inflate<DetailItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.detail_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

}

package app.document

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.di.debug.DebugPreferences
import app.res.ViewIds
import app.state.ThemeColors
import res.R

/**
 * Owns the favorite item of a screen's options menu: adds it, shows whether the screen is a
 * favorite, and enables, hides or removes it. The item stays disabled while the debug
 * preferences turn favorites off.
 */
class FavoriteMenuController(private val debugPreferences: DebugPreferences) {

    private var menu: Menu? = null
    private var favoriteMenuItem: MenuItem? = null

    /**
     * Adds the item at the default position, shown as an outline until the favorite state is
     * known.
     */
    fun addFavoriteMenuItem(
        menu: Menu,
        listener: MenuItem.OnMenuItemClickListener,
        themeColors: LiveData<ThemeColors>?,
        context: Context
    ) {
        createFavoriteMenuItem(menu, listener, themeColors, context, Menu.NONE)
    }

    fun createFavoriteMenuItem(
        menu: Menu,
        listener: MenuItem.OnMenuItemClickListener,
        themeColors: LiveData<ThemeColors>?,
        context: Context,
        order: Int
    ) {
        removeFavoriteMenuItem()
        val item = menu.add(Menu.NONE, ViewIds.action_favorite, order, R.string.add_favorite_title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener(listener)
        item.isEnabled = !debugPreferences.isAlwaysDisabled()
        this.menu = menu
        favoriteMenuItem = item
        updateFavoriteState(false, context, themeColors, false)
    }

    fun setFavoriteMenuEnabled(enabled: Boolean) {
        favoriteMenuItem?.isEnabled = enabled && !debugPreferences.isAlwaysDisabled()
    }

    fun setFavoriteMenuVisible(visible: Boolean) {
        favoriteMenuItem?.isVisible = visible
    }

    /**
     * Shows the filled icon for a favorite and the outline otherwise, tinted with the header text
     * colour when theme colours are known. Offline the icon is dimmed, since the favorite cannot be
     * changed then.
     */
    fun updateFavoriteState(
        isFavorite: Boolean,
        context: Context,
        themeColors: LiveData<ThemeColors>?,
        isOffline: Boolean
    ) {
        val item = favoriteMenuItem ?: return
        val icon = ContextCompat.getDrawable(
            context,
            if (isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
        )?.mutate()
        themeColors?.value?.let { colors -> icon?.setTint(colors.screenHeaderTextColor) }
        icon?.alpha = if (isOffline) DIMMED_ALPHA else FULL_ALPHA
        item.icon = icon
        item.title = context.getString(
            if (isFavorite) R.string.favorites_remove_accessibility else R.string.add_favorite_title
        )
    }

    fun removeFavoriteMenuItem() {
        menu?.removeItem(ViewIds.action_favorite)
        menu = null
        favoriteMenuItem = null
    }

    fun release() {
        removeFavoriteMenuItem()
    }

    private companion object {
        const val FULL_ALPHA = 255
        const val DIMMED_ALPHA = 64
    }
}

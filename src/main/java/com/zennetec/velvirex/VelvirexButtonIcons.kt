/*
 * Turns an icon name and an optional color string into a drawable paired with its accessibility
 * text. get lowercases the name, then tries a local drawable resource, then the shared companion
 * map of Material icons tinted by getActionBarIconics, and otherwise falls back to the platform
 * close icon.
 */
package com.zennetec.velvirex

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.util.Pair
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.typeface.IIcon
import logging.AppLogger
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import java.util.Locale

class VelvirexButtonIcons(var context: Context) {

    class IconData constructor(var icon: IIcon, var accessibilityStringResource: Int)

    companion object {
        private val iconMap = HashMap<String, IconData>().apply {
            put("add", IconData(GoogleMaterial.Icon.gmd_add, R.string.velvirex_icon_add_accessibility))
            put("back", IconData(GoogleMaterial.Icon.gmd_arrow_back, R.string.velvirex_icon_back_accessibility))
            put("edit", IconData(GoogleMaterial.Icon.gmd_edit, R.string.velvirex_icon_edit_accessibility))
            put("filter", IconData(GoogleMaterial.Icon.gmd_filter_list, R.string.velvirex_icon_filter_accessibility))
            put("menu", IconData(GoogleMaterial.Icon.gmd_menu, R.string.velvirex_icon_menu_accessibility))
            put("search", IconData(GoogleMaterial.Icon.gmd_search, R.string.velvirex_icon_search_accessibility))
        }
    }

    private fun getActionBarIconics(iconData: IconData?, velvirexColor: String?): Pair<Drawable?, String?> {
        // The theme accent is kept unless the color string parses; for example "#FF0000" gives
        // red, while an unparsable value only logs and keeps the accent.
        var color = context.resources.getColor(R.color.velvirex_theme_navigation_accent_color)
        if (velvirexColor != null) {
            try {
                color = Color.parseColor(velvirexColor)
            } catch (e: IllegalArgumentException) {
                AppLogger.debug("Unable to parse color: %s", velvirexColor)
            }
        }
        val drawable = iconData?.icon?.let {
            IconicsDrawable(context, it).apply {
                setColor(IconicsColor.colorInt(color))
            }
        }
        val accessibility = iconData?.accessibilityStringResource?.let { context.getString(it) }
        return Pair(drawable, accessibility)
    }

    /**
     * Attempts to fetch the icon from a vector drawable.
     *
     * @param name the icon name
     * @return the icon, or null if it doesn't exist
     */
    private fun getLocalIcon(name: String): Pair<Drawable?, String?>? {
        if (!TextUtils.isEmpty(name)) {
            // getIdentifier returns 0 when no such drawable exists, and getDrawable then throws
            // NotFoundException, which is caught so the method returns null.
            val drawableResId = context.resources.getIdentifier("velvirex_ic_velvirex_$name", "drawable", context.packageName)
            try {
                val resolvedIcon = context.resources.getDrawable(drawableResId, null)
                var stringResource = R.string.velvirex_icon_default_accessibility
                // Only "cart" gets specific text; every other local icon gets the default
                // accessibility text.
                if (name == "cart") {
                    stringResource = R.string.velvirex_icon_cart_accessibility
                }

                return Pair(resolvedIcon, context.getString(stringResource))
            } catch (e: Resources.NotFoundException) {
                AppLogger.info("Icon %s doesn't exist", name)
            }
        }

        return null
    }

    /**
     * Get the icon drawable and its accessibility text for the given name.
     * Falls back to a close icon when no local or bundled icon matches.
     *
     * @param iconName The icon name
     * @param velvirexColor The requested icon color
     * @return The drawable and its accessibility text, or null if no name is given
     */
    fun get(iconName: String?, velvirexColor: String?): Pair<Drawable?, String?>? {
        if (iconName == null) {
            return null
        }

        // Locale.ROOT keeps lowercasing independent of the device locale, so keys match the map's
        // lowercase entries.
        val key = iconName.lowercase(Locale.ROOT)

        val localIcon = getLocalIcon(key)

        // A local resource wins over the map, so a drawable named for "search" replaces the
        // bundled Material search icon.
        if (localIcon?.first != null) {
            return localIcon
        }

        if (iconMap.containsKey(key)) {
            return getActionBarIconics(iconMap[key], velvirexColor)
        }


        // Reached for any non-null name matching neither source; get therefore returns null only
        // for a null name, and this icon ignores velvirexColor.
        return Pair(context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel), context.getString(R.string.velvirex_icon_close_accessibility))
    }

}

package com.zennetec.velvirex

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.MenuItem.SHOW_AS_ACTION_ALWAYS
import android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM
import android.view.MenuItem.SHOW_AS_ACTION_NEVER
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.MenuItemCompat
import app.badge.MenuBadgeStyle
import app.menu.MenuActionViews
import app.ui.AccessibilityHelper
import com.zennetec.velvirex.VelvirexButton.Style.DEFAULT
import com.zennetec.velvirex.VelvirexButton.Style.OVERFLOW
import com.zennetec.velvirex.VelvirexButton.Style.REPLACE_BACK_BUTTON

/**
 * Builds the action bar menu and home button from the Velvirex button list; menu item IDs are the
 * button's list index plus ArbitraryIdOffset.
 */
class VelvirexActionBarManager(private val velvirexButtonIcons: VelvirexButtonIcons,
                               private val velvirexHomeButtonGenerator: VelvirexHomeButtonGenerator) {

    companion object {
        /**
         * The highest number of primary buttons that are always shown in the action bar
         */
        private const val MAXIMUM_NAVIGATION_BUTTON_SIZE = 1

        /**
         * How much to add to the index of each VelvirexButton to get its menu item ID
         */
        const val ArbitraryIdOffset = 100
    }

    /**
     * Add a custom override to the home button in the action bar
     */
    private fun addHomeOverride(actionBar: ActionBar, velvirexButton: VelvirexButton?, velvirexTextColor: Int) {
        val drawable = velvirexHomeButtonGenerator.generateHomeOverrideDrawable(velvirexButton, velvirexTextColor)
        actionBar.setHomeAsUpIndicator(drawable.first)
        // An empty description is skipped so the action bar keeps its own default description.
        if (!TextUtils.isEmpty(drawable.second)) {
            actionBar.setHomeActionContentDescription(drawable.second)
        }

        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Add a badge to a menu item
     *
     * @param activity            host activity
     * @param menuItem            the menu item to inspect
     * @param iconData            the icon and its text to pair with the icon
     * @param buttonBadgeCount    the badge count to display
     * @param velvirexButton      the Velvirex config button that corresponds with the menu item
     *
     */
    private fun badgeItem(activity: Activity,
                          menuItem: MenuItem,
                          iconData: Pair<Drawable?, String?>,
                          buttonBadgeCount: Int,
                          velvirexButton: VelvirexButton,
                          velvirexBackgroundColor: Int,
                          velvirexPrimaryColor: Int) {

        // The badge background and border both use the background color, and the text uses the
        // primary color.
        val badgeStyle = MenuBadgeStyle(MenuBadgeStyle.Kind.DEFAULT,
                R.layout.velvirex_cart_badge,
                velvirexBackgroundColor,
                velvirexBackgroundColor,
                velvirexPrimaryColor)
                .withSize(25)
                .withTextColor(velvirexPrimaryColor)
        MenuActionViews.setActionItem(activity, menuItem, iconData.first, badgeStyle, buttonBadgeCount)
        val res = activity.resources
        val iconDescription = iconData.second ?: ""
        val contentDescription =getContentDescription(res, velvirexButton, menuItem, iconDescription, buttonBadgeCount)
        // When the badge supplies an action view, that view is what accessibility services focus,
        // so the description goes on the view; otherwise it goes on the menu item.
        menuItem.actionView?.let {
            AccessibilityHelper.setChildrenImportantForAccessibility(it)
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            it.contentDescription = contentDescription
        }?: MenuItemCompat.setContentDescription(menuItem, contentDescription)
    }

    /**
     * Get the combined description for a menu item
     *
     * @param res                  resources
     * @param velvirexButton       the button specifying the menu item's action
     * @param menuItem             the menu item
     * @param iconAccessibilityText the accessibility text for the menu item's icon
     * @param badgeCount           the badge count for the menu item
     * @return the menu item's description
     */
    private fun getContentDescription(res: Resources, velvirexButton: VelvirexButton, menuItem: MenuItem, iconAccessibilityText: String, badgeCount: Int): String {
        // The label is chosen as accessibilityLabel, then title, then icon text; it is always
        // followed by ". " and the value, e.g. "Cart. 3 items".
        var contentDescription = ""
        contentDescription += if (velvirexButton.accessibilityLabel != null)
            velvirexButton.accessibilityLabel
        else if (!menuItem.title.isNullOrEmpty())
            menuItem.title
        else if (iconAccessibilityText.isNotEmpty())
            iconAccessibilityText
        else ""
        contentDescription += ". "

        // An explicit accessibilityValue takes precedence over the plural badge count text.
        val accessibilityValue: String = velvirexButton.accessibilityValue
                ?: res.getQuantityString(R.plurals.velvirex_item_count, badgeCount, badgeCount)
        contentDescription += accessibilityValue
        return contentDescription
    }

    /**
     * Add the buttons received from Velvirex to the action bar
     *
     * @param activity              the host activity
     * @param actionbar             the action bar of the host activity
     * @param toolbar               the toolbar of the host activity
     * @param menu                  the action bar's menu to modify
     * @param buttons               the list of buttons given to this screen by Velvirex
     * @param screenHeaderTextColor the text color to use across the action bar
     * @param notificationColor     the background color of badges
     * @param textActionableColor   the text color of badges
     */
    fun addNavigationButtons(activity: Activity,
                             actionbar: ActionBar,
                             toolbar: Toolbar,
                             menu: Menu,
                             buttons: List<VelvirexButton>,
                             screenHeaderTextColor: Int,
                             notificationColor: Int,
                             textActionableColor: Int) {

        // Clearing first means repeated calls rebuild the menu instead of appending duplicate
        // items.
        menu.clear()

        // Keep track of how many items are always shown in the ActionBar
        var currentMenuSize = 0

        // At least one of the toolbar overrides the back button
        var toolbarOverridesBack = false
        for (i in buttons.indices) {
            val velvirexButton = buttons[i]

            // A back-button override never becomes a menu item; if several buttons have this
            // style, each call replaces the home indicator and the last one wins.
            if (velvirexButton.buttonStyle == REPLACE_BACK_BUTTON) {
                toolbarOverridesBack = true
                addHomeOverride(actionbar, velvirexButton, screenHeaderTextColor)
                continue
            }
            // IDs are the list index plus the offset, so a button at index 2 gets ID 102; indices
            // skipped by back-button overrides leave gaps in the IDs.
            val newMenuItem = menu.add(0, i + ArbitraryIdOffset, Menu.FIRST, velvirexButton.title)

            //If the item has a title, make its color match the color of the title in the header
            velvirexButton.title?.let {
                val spanString = SpannableString(it)
                spanString.setSpan(ForegroundColorSpan(screenHeaderTextColor), 0, spanString.length, 0)
                newMenuItem.title = spanString
            }

            val isPrimaryAction = velvirexButton.buttonStyle == DEFAULT
            val isOverflowAction = velvirexButton.buttonStyle == OVERFLOW

            var showAs = SHOW_AS_ACTION_IF_ROOM
            when {
                // Only the first DEFAULT button is pinned with SHOW_AS_ACTION_ALWAYS; later
                // DEFAULT buttons fall back to IF_ROOM, the same as any other style.
                currentMenuSize < MAXIMUM_NAVIGATION_BUTTON_SIZE && isPrimaryAction -> {
                    showAs = SHOW_AS_ACTION_ALWAYS
                    ++currentMenuSize
                }
                isOverflowAction -> {
                    // The overflow icon is replaced and tinted to the header color whenever any
                    // OVERFLOW button is present.
                    toolbar.overflowIcon = ContextCompat.getDrawable(activity, R.drawable.velvirex_ic_action_button_overflow)?.apply { setTint(screenHeaderTextColor) }
                    showAs = SHOW_AS_ACTION_NEVER
                }
            }
            newMenuItem.setShowAsAction(showAs)
            newMenuItem.isEnabled = velvirexButton.isEnabled

            // Icons come back null only when the button has no imageName; unknown names still get
            // the close icon from VelvirexButtonIcons.
            velvirexButton.imageName?.let { velvirexButtonIcons.get(it, velvirexButton.textColor) }?.let {
                //If the icon has a color, make it match the header color
                it.first?.setTint(screenHeaderTextColor)
                val badgeCount = velvirexButton.badgeCount
                // A badge count of zero still takes the badge path; only a null count shows a
                // plain icon.
                if (badgeCount != null) {
                    badgeItem(activity, newMenuItem, it, badgeCount, velvirexButton, notificationColor, textActionableColor)
                } else {
                    newMenuItem.icon = it.first
                    MenuItemCompat.setContentDescription(newMenuItem, it.second)
                }
            }
        }
        // Without any override, the default back arrow is still installed so the home button
        // matches the header color.
        if (!toolbarOverridesBack) {
            addHomeOverride(actionbar, null, screenHeaderTextColor)
        }
    }

}

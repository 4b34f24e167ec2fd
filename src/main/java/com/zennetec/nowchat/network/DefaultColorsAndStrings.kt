/*
 * Supplies built-in theme colors and support strings, resolving every color once at construction
 * from Android color resources named with the nowchat_ prefix. The labels come from the
 * StringProvider, while the support hours, phone and email values are fixed empty strings. Each
 * color property calls getColor with the constructor's Context. That Context is a plain parameter
 * rather than a property, so the object keeps only the resulting hex strings and holds no
 * reference to it.
 */
package com.zennetec.nowchat.network

import android.content.Context
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.providers.StringProvider
import com.zennetec.nowchat.ui.models.SupportStrings

class DefaultColorsAndStrings(
    context: Context,
    stringProvider: StringProvider
) : NowChatThemeColors, SupportStrings {

    /**
     * Labels are read from the provider once, here; later changes in the provider are not
     * reflected.
     */
    override val supportHoursLabel = stringProvider.supportHoursLabel
    override val supportHours = ""
    override val supportPhoneLabel = stringProvider.supportPhoneLabel
    override val supportPhone = ""
    override val supportEmail = ""
    override val supportEmailLabel = stringProvider.supportEmailLabel

    /**
     * Header texts are fixed empty values, not drawn from the provider.
     */
    val headerLabel = ""
    val subHeaderLabel = ""
    /**
     * These colors carry no override, so they are not part of either interface and are visible
     * only through this concrete class.
     */
    val backgroundColor = getColor(context, "nowchat_background")
    val headerBackgroundColor = getColor(context, "nowchat_header_background")
    val headerFontColor = getColor(context, "nowchat_header_font")
    val buttonBackgroundColor = getColor(context, "nowchat_button_background")
    val buttonDisabledLinkColor = getColor(context, "nowchat_button_link_disabled")
    val botBubbleBackgroundColor = getColor(context, "nowchat_bot_bubble_background")
    val botBubbleFontColor = getColor(context, "nowchat_bot_bubble_font")
    val systemMessageColor = getColor(context, "nowchat_system_message")
    val separatorColor = getColor(context, "nowchat_separator")
    val inputBackgroundColor = getColor(context, "nowchat_text_input_background")
    val loadingAnimationColor = getColor(context, "nowchat_loading_animation")
    val timestampColor = getColor(context, "nowchat_timestamp")
    val networkBannerColor = getColor(context, "nowchat_network_banner")

    /**
     * Property initializers run top to bottom during construction, and getColor reads no fields,
     * so calling it from here is valid.
     */
    override val brand = getColor(context, "nowchat_brand")
    override val primary = getColor(context, "nowchat_primary")
    override val secondary = getColor(context, "nowchat_secondary")
    override val destructive = getColor(context, "nowchat_destructive")
    override val textPrimary = getColor(context, "nowchat_textPrimary")
    override val textSecondary = getColor(context, "nowchat_textSecondary")
    override val textActionable = getColor(context, "nowchat_textActionable")
    override val brandBackground = getColor(context, "nowchat_brandBackground")
    override val backgroundTertiary = getColor(context, "nowchat_backgroundTertiary")
    override val borderTertiary = getColor(context, "nowchat_borderTertiary")
    override val separatorTertiary = getColor(context, "nowchat_separatorTertiary")
    override val separatorSecondary = getColor(context, "nowchat_separatorSecondary")
    override val screenHeaderText = getColor(context, "nowchat_screenHeaderText")
    override val backgroundPrimaryActionable = getColor(context, "nowchat_backgroundPrimaryActionable")
    override val alertCritical0 = getColor(context, "nowchat_alertCritical0")
    override val alertCritical3 = getColor(context, "nowchat_alertCritical3")
    override val shadow = getColor(context, "nowchat_shadow")
    override val linkPrimary = getColor(context, "nowchat_linkPrimary")
    override val notification = getColor(context, "nowchat_notification")
    override val backgroundSecondaryActionable = getColor(context, "nowchat_backgroundSecondaryActionable")
    override val backgroundPrimary = getColor(context, "nowchat_backgroundPrimary")
    override val backgroundSecondary = getColor(context, "nowchat_backgroundSecondary")
    override val textTertiary = getColor(context, "nowchat_textTertiary")
    override val linkSecondary = getColor(context, "nowchat_linkSecondary")
    override val alertInfoZero = getColor(context, "nowchat_alertInfoZero")
    override val alertInfoTwo = getColor(context, "nowchat_alertInfoTwo")
    override val highlightBlue = getColor(context, "nowchat_highlightBlue")
    override val alertModerate3 = getColor(context, "nowchat_alertModerate3")
    override val highlightGray = getColor(context, "nowchat_highlightGray")
    override val navigation = getColor(context, "nowchat_navigation")

    /**
     * Looks the name up at runtime with getIdentifier in the Context's package, so an app supplies
     * or changes a color just by providing a color resource with that name. A found resource, e.g.
     * opaque white 0xFFFFFFFF, becomes "#ffffffff" in lowercase AARRGGBB form. An absent name
     * gives id 0 and the fixed "#000000" with no alpha part, so callers receive both 7- and
     * 9-character strings.
     */
    private fun getColor(c: Context, name: String): String {
        val colorRes = c.resources.getIdentifier(name, "color", c.packageName)
        return "#${if (colorRes == 0) "000000" else Integer.toHexString(ContextCompat.getColor(c, colorRes))}"
    }
}

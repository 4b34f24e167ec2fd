/*
 * Turns the color strings held by ThemeColorSupplier into color ints and applies them to views,
 * drawables, dialogs, snackbars, progress bars and toolbars. Except in themeAsTextPrimary, every
 * string goes through ColorHelper.parseColor by way of the private toColorInt extension. Nothing
 * is cached, so each call reads the supplier's current values. Most methods leave a view unchanged
 * when their color is null, but the background helpers fall back to transparent. Chat bubbles take
 * their drawable, fill color and alpha, text color and link color from ChatBubbleTheme, and
 * ToolbarThemer groups the toolbar steps.
 */
package com.zennetec.nowchat.network

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogContactSupportCellBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.ColorHelper
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.ui.views.BouncingDots
import com.zennetec.nowchat.ui.views.DotsView
import com.zennetec.nowchat.ui.views.TailLinearLayout

/**
 * Returns null for a null receiver and also when textPrimary is unset: the ?: return null exits
 * the whole function, so the caller never gets an uncolored string back. This function parses with
 * Color.parseColor, which throws IllegalArgumentException for a string it does not recognize.
 * Otherwise one span covers the full text, for example "Hi" gets a span over 0..2.
 */
internal fun String?.themeAsTextPrimary(themingManager: ThemingManager): SpannableString? {
    return this?.run {
        val colorInt = themingManager.themeColorSupplier.textPrimary?.let {
            Color.parseColor(it)
        } ?: return null
        SpannableString(this).apply {
            setSpan(
                ForegroundColorSpan(colorInt),
                0,
                this@run.length,
                0
            );
        }
    }
}

@NowChatScope
class ThemingManager(
        private val colorHelper: ColorHelper,
        val themeColorSupplier: ThemeColorSupplier
) {
    companion object {
        internal const val TAG = "THEMING"

        /**
         * Chooses a bubble's drawable, fill color and alpha, text color and link color through the
         * private get* lookups below.
         */
        enum class ChatBubbleTheme {
            AGENT_THEME,
            BOT_THEME,
            USER_THEME,
            ERROR_THEME,
        }

        enum class ButtonTheme {
            STANDARD,
        }

        enum class MenuTheme {
            STANDARD,
        }

        enum class ViewBackgroundTheme {
            STANDARD,
            INPUT_BOX,
            BOT_BACKGROUND,
        }
    }

    /**
     * These getters parse on every read, store nothing, and return null when the supplier string
     * is null.
     */
    val textActionable: Int?
        get() {
            return themeColorSupplier.textActionable?.toColorInt()
        }

    val textPrimary: Int?
        get() {
            return themeColorSupplier.textPrimary?.toColorInt()
        }

    val textTertiary: Int?
        get() {
            return themeColorSupplier.textTertiary?.toColorInt()
        }

    val screenHeaderTextColor: Int?
        get() {
            return themeColorSupplier.screenHeaderText?.toColorInt()
        }

    val primary: Int
        get() {
            return themeColorSupplier.primary.toColorInt()
        }

    val secondaryLinkColor: Int?
        get() = themeColorSupplier.linkSecondary?.toColorInt()

    val backgroundPrimary: Int
        get() = themeColorSupplier.backgroundPrimary.toColorInt()

    val backgroundSecondary: Int?
        get() = themeColorSupplier.backgroundSecondary?.toColorInt()

    val backgroundTertiary: Int?
        get() = themeColorSupplier.backgroundTertiary?.toColorInt()

    val supportEmail: String?
        get() = themeColorSupplier.supportEmail

    val supportEmailLabel: String?
        get() = themeColorSupplier.supportEmailLabel

    val supportPhoneNumber: String?
        get() = themeColorSupplier.supportPhone

    val supportPhoneLabel: String?
        get() = themeColorSupplier.supportPhoneLabel

    val supportHours: String?
        get() = themeColorSupplier.supportHours

    val supportHoursLabel: String?
        get() = themeColorSupplier.supportHoursLabel

    val brand: Int?
        get() {
            return themeColorSupplier.brand?.toColorInt()
        }

    fun getColorInt(color: String) = color.toColorInt()

    /**
     * AGENT and USER bubbles get the inline_control_background drawable tinted with the fill
     * color. The null returned for BOT and ERROR makes setThemedBubbleBackground paint a flat
     * color instead, and in that case the alpha from getChatBubbleBackground is not used.
     */
    private fun getBackgroundDrawable(theme: ChatBubbleTheme): Int? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> R.drawable.inline_control_background
            ChatBubbleTheme.BOT_THEME -> null
            ChatBubbleTheme.USER_THEME -> R.drawable.inline_control_background
            ChatBubbleTheme.ERROR_THEME -> null
        }
    }

    /**
     * Returns the fill color string and its alpha, from 0 to 255. A selected bubble ignores the
     * theme and gets a fully opaque separatorColor. USER gets primary at alpha 25, about 10%
     * opacity. BOT gets no color and alpha 0, which ends up transparent.
     */
    private fun getChatBubbleBackground(theme: ChatBubbleTheme, isSelected: Boolean): Pair<String?, Int> {
        if (isSelected) return themeColorSupplier.separatorColor to 255

        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColorSupplier.backgroundTertiary to 255
            ChatBubbleTheme.BOT_THEME -> null to 0
            ChatBubbleTheme.USER_THEME -> themeColorSupplier.primary to 25
            ChatBubbleTheme.ERROR_THEME -> themeColorSupplier.backgroundTertiary to 255
        }
    }

    /**
     * Every theme resolves to textPrimary.
     */
    private fun getChatBubbleFont(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColorSupplier.textPrimary
            ChatBubbleTheme.BOT_THEME -> themeColorSupplier.textPrimary
            ChatBubbleTheme.USER_THEME -> themeColorSupplier.textPrimary
            ChatBubbleTheme.ERROR_THEME -> themeColorSupplier.textPrimary
        }
    }

    /**
     * Every theme resolves to linkPrimary.
     */
    private fun getChatBubbleLink(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColorSupplier.linkPrimary
            ChatBubbleTheme.BOT_THEME -> themeColorSupplier.linkPrimary
            ChatBubbleTheme.USER_THEME -> themeColorSupplier.linkPrimary
            ChatBubbleTheme.ERROR_THEME -> themeColorSupplier.linkPrimary
        }
    }

    /**
     * Routes the color strings of this class through ColorHelper.parseColor, so a change in
     * parsing there changes all theming here.
     */
    private fun String.toColorInt(): Int {
        return colorHelper.parseColor(this)
    }

    /**
     * A null color paints Color.TRANSPARENT, which clears any earlier background color instead of
     * keeping it.
     */
    private fun View.setThemedBackgroundColor(color: String?) {
        val backgroundColor = color?.toColorInt() ?: Color.TRANSPARENT
        setBackgroundColor(backgroundColor)
    }

    /**
     * Does nothing when no drawable id is given. setAlphaComponent replaces the color's own alpha
     * with colorOpacity, for example 0xFF3366CC at 25 becomes 0x193366CC. The tint is applied to a
     * freshly loaded drawable before it becomes the view's background. A null color tints with
     * transparent.
     */
    private fun View.setThemedDrawableBackgroundColor(
            color: String?,
            colorOpacity: Int,
            backgroundDrawable: Int?
    ) {
        backgroundDrawable?.let {
            val bg = ContextCompat.getDrawable(context, it)
            val backgroundColor = color?.toColorInt() ?: Color.TRANSPARENT
            val colorWithOpacity = ColorUtils.setAlphaComponent(backgroundColor, colorOpacity)
            bg?.setTint(colorWithOpacity)

            setBackground(bg)
        }
    }

    /**
     * A null color keeps the current text color, and the expression then yields null instead of
     * Unit.
     */
    private fun TextView.setThemedTextColor(color: String?) =
        color?.let {
            setTextColor(it.toColorInt())
        }

    private fun TextView.setThemedLinkTextColor(color: String?) =
        color?.let {
            setLinkTextColor(it.toColorInt())
        }

    /**
     * Because this is a public member extension, callers need a ThemingManager in scope, for
     * example with(themingManager) { view.setThemedBubbleBackground(false, theme) }. For an
     * unselected USER bubble, the result is primary at alpha 25 and a drawable exists, so the
     * tinted drawable path runs. For BOT, null and 0 with no drawable make the view transparent.
     */
    fun View.setThemedBubbleBackground(isSelected: Boolean, theme: ChatBubbleTheme) {
        val (color, opacity) = getChatBubbleBackground(theme, isSelected)
        val drawable = getBackgroundDrawable(theme)
        if (drawable != null) {
            setThemedDrawableBackgroundColor(color = color, colorOpacity = opacity, backgroundDrawable = drawable)
        } else {
            setThemedBackgroundColor(color = color)
        }
    }

    /**
     * Changes the window background only when backgroundTertiary is set and the dialog has a
     * window.
     */
    fun themeAlertDialogBackground(alertDialog: AlertDialog) {
        themeColorSupplier.backgroundTertiary?.let {
            val backgroundTertiaryColor = it.toColorInt()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(backgroundTertiaryColor))
        }
    }

    /**
     * AlertDialog creates its buttons only once it is shown, so this must run after show(), and
     * the dialog must have both a positive and a negative button.
     */
    fun themeAlertDialogButtons(alertDialog: AlertDialog) {
        themeColorSupplier.primary?.toColorInt()?.let { primaryColor ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(primaryColor)
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(primaryColor)
        }
    }

    /**
     * The message is always set. The color span over the whole text is added only when textPrimary
     * is present. Call this on the builder before create().
     */
    fun themeAlertDialogMessage(alertDialog: AlertDialog.Builder, messageText: String) {
        val spannableMessage = SpannableString(messageText)
        val textColor = themeColorSupplier.textPrimary?.toColorInt()
        if (textColor != null) {
            val foregroundColorSpan = ForegroundColorSpan(textColor)
            spannableMessage.setSpan(
                foregroundColorSpan,
                0,
                spannableMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        alertDialog.setMessage(spannableMessage)
    }

    /**
     * Works like themeAlertDialogMessage, but sets the title.
     */
    fun themeAlertDialogTitle(alertDialog: AlertDialog.Builder, titleText: String) {
        val spannableMessage = SpannableString(titleText)
        val textColor = themeColorSupplier.textPrimary?.toColorInt()
        if (textColor != null) {
            val foregroundColorSpan = ForegroundColorSpan(textColor)
            spannableMessage.setSpan(
                foregroundColorSpan,
                0,
                spannableMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        alertDialog.setTitle(spannableMessage)
    }

    /**
     * Returns the same view so calls can be chained. A null color for the chosen theme leaves the
     * view transparent.
     */
    fun themeBackground(view: View, theme: ViewBackgroundTheme = ViewBackgroundTheme.STANDARD): View {
        val backgroundColor = when (theme) {
            ViewBackgroundTheme.STANDARD -> themeColorSupplier.backgroundColor
            ViewBackgroundTheme.INPUT_BOX -> themeColorSupplier.inputBackgroundColor
            ViewBackgroundTheme.BOT_BACKGROUND -> themeColorSupplier.backgroundTertiary
        }

        view.setThemedBackgroundColor(backgroundColor)
        return view
    }

    /**
     * Start-aligned bubbles take the agent look and all others the user look, and neither is shown
     * as selected.
     */
    fun themeBubble(view: View, isStartAligned: Boolean) {
        view.setThemedBubbleBackground(
                isSelected = false,
                theme = if (isStartAligned) ChatBubbleTheme.AGENT_THEME else ChatBubbleTheme.USER_THEME
        )
    }

    /**
     * With no disabled color nothing changes; otherwise the text and the outline share that color.
     */
    fun themeButtonDisabled(button: MaterialButton): MaterialButton {
        val disabledButtonColor = themeColorSupplier.buttonDisabledLinkColor?.toColorInt()
        if (disabledButtonColor != null) {
            button.setTextColor(disabledButtonColor)
            button.strokeColor = ColorStateList.valueOf(disabledButtonColor)
        }
        return button
    }

    fun themeButtonIcon(drawable: Drawable) {
        val primary = themeColorSupplier.primary?.toColorInt() ?: return
        DrawableCompat.setTint(drawable, primary)
    }

    /**
     * Filled style: primary fill with backgroundPrimary text, the reverse of themeButtonSecondary.
     */
    fun themeButtonPrimary(button: Button): Button {
        button.setBackgroundColor(themeColorSupplier.primary.toColorInt())
        button.setTextColor(themeColorSupplier.backgroundPrimary.toColorInt())
        return button
    }

    /**
     * Outlined style: the background is tinted with backgroundPrimary and the text is primary. The
     * outline color is set only when the button is a MaterialButton.
     */
    fun themeButtonSecondary(button: Button): Button {
        val backgroundPrimary = themeColorSupplier.backgroundPrimary
        button.backgroundTintList = ColorStateList.valueOf(colorHelper.parseColor(backgroundPrimary))
        val primary = themeColorSupplier.primary
        button.setTextColor(primary.toColorInt())
        if (button is MaterialButton) button.strokeColor = ColorStateList.valueOf(colorHelper.parseColor(primary))
        return button
    }

    /**
     * Gives a TextView the primary-button look. A null primary background becomes transparent,
     * while a null text color keeps the current one.
     */
    fun themeButtonTextView(button: TextView): TextView {
        button.setThemedBackgroundColor(themeColorSupplier.primary)
        button.setThemedTextColor(themeColorSupplier.backgroundPrimary)
        return button
    }

    fun themeButtonUnselected(button: MaterialButton): MaterialButton {
        button.setBackgroundColor(colorHelper.parseColor(themeColorSupplier.backgroundPrimary))
        val primary = themeColorSupplier.primary
        button.setTextColor(primary.toColorInt())
        button.strokeColor = ColorStateList.valueOf(colorHelper.parseColor(primary))
        return button
    }

    /**
     * Sets the background first, then the text and link colors, all resolved from the same theme.
     */
    fun themeChatBubbleTextView(textView: TextView, theme: ChatBubbleTheme, isSelected: Boolean = false): TextView {
        textView.setThemedBubbleBackground(isSelected, theme)
        textView.setThemedTextColor(getChatBubbleFont(theme))
        textView.setThemedLinkTextColor(getChatBubbleLink(theme))
        return textView
    }

    fun themeCheckMark(button: MaterialButton): MaterialButton {
        val primary = themeColorSupplier.primary
        button.iconTint = ColorStateList.valueOf(colorHelper.parseColor(primary))
        return button
    }

    fun themeConfirmedChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        val primaryColor = getChatBubbleFont(theme)
        if (primaryColor != null) {
            textView.setTextColor(primaryColor.toColorInt())
        }
        return textView
    }

    /**
     * SRC_IN keeps the drawable's shape and alpha but replaces its colors with botBubbleFontColor.
     * A null drawable or a null color changes nothing.
     */
    fun themeDefaultAvatar(drawable: Drawable?) {
        val color = themeColorSupplier.botBubbleFontColor?.toColorInt()
        if (color != null) {
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Each call adds another listener, so calling this twice tints through two listeners.
     * Unselected dots use 30% of the color's alpha, for example 255 becomes 76 after toInt
     * truncates 76.5. Only later selection changes apply a tint, so icons keep their current tint
     * until the selection moves.
     */
    fun themeDotsView(dotsView: DotsView) {
        val primaryColor = themeColorSupplier.backgroundPrimaryActionable?.toColorInt()
        if (primaryColor != null) {
            val unselectedColor =
                primaryColor.let { color ->
                    Color.argb(
                        (Color.alpha(color) * 0.3f).toInt(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                }
            // Selected dot gets the full color, the others a faded one
            dotsView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.icon?.setTint(primaryColor)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.icon?.setTint(unselectedColor)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    fun themeInlineControlContainer(containerBinding: InlineControlContainerBinding) {
        containerBinding.agentNameTextView.setThemedTextColor(themeColorSupplier.textPrimary)
    }

    /**
     * Colors only the prefix from 0 to endCharIndex, for example 4 on "Open link" colors "Open".
     * An endCharIndex past the string's length makes setSpan throw. The same instance is changed
     * in place and returned.
     */
    fun themeLinkOptionsMenu(spannableString: SpannableString, endCharIndex: Int, context: Context): SpannableString {
        val linkColor = themeColorSupplier.linkPrimary.toColorInt()
        spannableString.setSpan(
                ForegroundColorSpan(linkColor),
                0, endCharIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun themeLinkTextView(textView: TextView) {
        textView.setTextColor(themeColorSupplier.linkPrimary.toColorInt())
    }

    /**
     * compoundDrawablesRelative holds the start, top, end and bottom drawables, and any of them
     * may be null. mutate gives each drawable its own state, so the tint does not reach other
     * views that share the resource.
     */
    fun themeListPickerSearchBar(search: EditText) {
        val backgroundPrimaryActionable = themeColorSupplier.backgroundPrimaryActionable?.toColorInt() ?: return
        search.compoundDrawablesRelative.forEach {
            it?.mutate()
            it?.setTint(backgroundPrimaryActionable)
        }
    }

    fun themeLoadingDotIndicator(loadingIndicator: BouncingDots) {
        loadingIndicator.dotsColor = themeColorSupplier.backgroundPrimaryActionable.toColorInt()
    }

    /**
     * The layout must have a background, which is mutated before it is tinted. Each color is
     * applied only when its supplier value is set, and the search and clear icons share
     * backgroundPrimaryActionable.
     */
    fun themeOptionSearchLayout(editText: EditText, searchIcon: AppCompatImageView, clearIcon: AppCompatImageView, layout: ConstraintLayout) {
        themeColorSupplier.textTertiary?.let {
            val textTertiaryColor = it.toColorInt()
            editText.setHintTextColor(textTertiaryColor)
        }

        themeColorSupplier.backgroundSecondary?.let {
            val backgroundSecondaryColor = it.toColorInt()
            val background = layout.background
            background.mutate()
            background.setTint(backgroundSecondaryColor)
        }

        themeColorSupplier.textPrimary?.let {
            val textPrimaryColor = it.toColorInt()
            editText.setTextColor(textPrimaryColor)
        }

        themeColorSupplier.textTertiary?.let {
            val textTertiaryColor = it.toColorInt()
            editText.setHintTextColor(textTertiaryColor)
        }

        themeColorSupplier.backgroundPrimaryActionable?.let {
            val primaryActionableColor = it.toColorInt()
            searchIcon.drawable?.let { drawable ->
                drawable.mutate()
                drawable.setTint(primaryActionableColor)
            }

            clearIcon.drawable?.let { drawable ->
                drawable.mutate()
                drawable.setTint(primaryActionableColor)
            }
        }
    }

    /**
     * Blends the text and bubble colors half and half, for example black text on a white bubble
     * gives 0xFF7F7F7F after truncation. Only the color half of the pair is used, so USER blends
     * against the full primary, not its alpha-25 fill. BOT has no bubble color, so the text keeps
     * its current color.
     */
    fun themePendingChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        val primaryColor = getChatBubbleFont(theme)?.toColorInt()
        val bubbleBackgroundColor = getChatBubbleBackground(theme, false).first?.toColorInt()
        if (primaryColor != null && bubbleBackgroundColor != null) {
            val pendingColor = ColorUtils.blendARGB(primaryColor, bubbleBackgroundColor, 0.5f)
            textView.setTextColor(pendingColor)
        }
        return textView
    }

    /**
     * SRC_IN recolors the spinner's drawable. The expression yields null when
     * loadingAnimationColor is null.
     */
    fun themeProgressBar(progressBar: ProgressBar) =
        themeColorSupplier.loadingAnimationColor?.let {
            val pendingColor = it.toColorInt()
            progressBar.indeterminateDrawable.setColorFilter(
                    pendingColor,
                    android.graphics.PorterDuff.Mode.SRC_IN
            )
        }

    /**
     * An icon with no image is left unchanged. The drawable is wrapped so DrawableCompat can tint
     * it, and the wrapper is set back on the icon only when systemMessageColor exists.
     */
    fun themeResponseSyncError(icon: ImageView) {
        val originalDrawable: Drawable = icon.drawable ?: return
        val wrappedDrawable = originalDrawable.let { DrawableCompat.wrap(it) }
        themeColorSupplier.systemMessageColor?.let {
            DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(it.toColorInt()))
            icon.setImageDrawable(wrappedDrawable)
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    fun themeSearchEditText(search: EditText) {
        themeColorSupplier.textTertiary?.let {
            val textTertiaryColor = it.toColorInt()
            search.setHintTextColor(textTertiaryColor)
        }

        themeColorSupplier.backgroundPrimaryActionable?.let {
            val backgroundPrimaryActionableColor = it.toColorInt()
            search.compoundDrawablesRelative.forEach { drawable ->
                drawable?.mutate()
                drawable?.setTint(backgroundPrimaryActionableColor)
            }
        }

        themeColorSupplier.backgroundSecondaryActionable?.let {
            val backgroundSearchColor = it.toColorInt()
            // Despite its name, red holds 15% of the color's alpha, for example 255 gives 38. The
            // resulting color only reaches the first layer when the background is a LayerDrawable
            // whose layer 0 is a GradientDrawable.
            val red = (Color.alpha(backgroundSearchColor) * 0.15f).toInt()
            val strokeColor = Color.argb(red, Color.red(backgroundSearchColor),
                    Color.green(backgroundSearchColor),
                    Color.blue(backgroundSearchColor)
            )
            (search.background as? LayerDrawable)?.getDrawable(0)?.let {
                (it as? GradientDrawable)?.setColor(strokeColor)
            }
        }

        themeColorSupplier.textPrimary?.let {
            val textPrimaryColor = it.toColorInt()
            search.setTextColor(textPrimaryColor)
        }

        themeColorSupplier.textTertiary?.let {
            val textTertiaryColor = it.toColorInt()
            search.setHintTextColor(textTertiaryColor)
        }

        // When the field has no cursor drawable, only this cursor tint is skipped.
        themeColorSupplier.textPrimary?.let {
            val cursorColor = it.toColorInt()
            val cursorDrawable = search.textCursorDrawable
            cursorDrawable?.setTint(cursorColor)
        }
    }

    /**
     * The order matters. themeButtonTextView paints a primary background, then themeBackground
     * overwrites it with backgroundTertiary or transparent. Only the backgroundPrimary text color
     * from the first call survives.
     */
    fun themeSelectableImageLabel(label: TextView) {
        themeButtonTextView(label)
        themeBackground(label, ViewBackgroundTheme.BOT_BACKGROUND)
    }

    fun themeSeparator(divider: View) {
        divider.setThemedBackgroundColor(themeColorSupplier.separatorColor)
    }

    /**
     * The action text uses the same headerFontColor as the message text.
     */
    fun themeSnackbar(snackbar: Snackbar) {
        themeColorSupplier.headerBackgroundColor?.let {
            val snackbarBackgroundColor = it.toColorInt()
            snackbar.setBackgroundTint(snackbarBackgroundColor)
        }

        themeColorSupplier.headerFontColor?.let {
            val snackbarTextColor = it.toColorInt()
            snackbar.setTextColor(snackbarTextColor)
        }

        themeColorSupplier.headerFontColor?.let {
            val snackbarIconColor = it.toColorInt()
            snackbar.setActionTextColor(snackbarIconColor)
        }
    }

    fun themeStatusBar(window: Window) {
        val statusBarColor = themeColorSupplier.brand.toColorInt()
        window.statusBarColor = statusBarColor
    }

    /**
     * When enabled, the main line uses botBubbleFontColor and the second line the same hue at 75%
     * lightness, for example L 0.8 becomes 0.6. When disabled, both lines use
     * buttonDisabledLinkColor. A missing color leaves both lines unchanged.
     */
    fun themeSupportOptionCell(binding: DialogContactSupportCellBinding, enabled: Boolean) {
        if (enabled) {
            val color = themeColorSupplier.botBubbleFontColor?.toColorInt()
            if (color != null) {
                binding.apply {
                    textView.setTextColor(color)

                    val hslComponents = FloatArray(3)
                    ColorUtils.colorToHSL(color, hslComponents)
                    hslComponents[2] = hslComponents[2] * 0.75f
                    val darkerColor = ColorUtils.HSLToColor(hslComponents)
                    subTextView.setTextColor(darkerColor)
                }
            }
        } else {
            val color = themeColorSupplier.buttonDisabledLinkColor?.toColorInt()
            if (color != null) {
                binding.apply {
                    textView.setTextColor(color)
                    subTextView.setTextColor(color)
                }
            }
        }
    }

    /**
     * Unlike themeToolbar, this colors the toolbar's own title with setTitleTextColor. It leaves
     * the overflow icon, the custom title view and the icon sizes alone.
     */
    fun themeTableToolbar(toolbar: Toolbar) {
        // apply themes
        val toolbarThemer = ToolbarThemer(toolbar)
        toolbarThemer.setThemedBackgroundColor(themeColorSupplier.brand)
        toolbarThemer.setThemedDefaultTitleTextColor(themeColorSupplier.screenHeaderText)
        toolbarThemer.setThemedNavigationIconColor(themeColorSupplier.screenHeaderText)
    }

    fun themeTailLinearLayout(view: TailLinearLayout): TailLinearLayout {
        themeColorSupplier.backgroundColor?.let {
            val strokeColor = it.toColorInt()
            view.setStrokeColor(strokeColor)
        }
        return view
    }

    fun themeTextPrimary(textView: TextView) {
        val primary = themeColorSupplier.primary
        primary?.let {
            textView.setTextColor(primary.toColorInt())
        }
    }

    fun themeTextViewAsButton(textView: TextView): TextView {
        textView.setThemedTextColor(themeColorSupplier.buttonBackgroundColor)
        return textView
    }

    fun themeTextViewPrimary(textView: TextView) {
        themeColorSupplier.textPrimary?.let {
            val color = it.toColorInt()
            textView.setTextColor(color)
        }
    }

    fun themeTextViewTertiary(textView: TextView) {
        themeColorSupplier.textTertiary?.let {
            val color = it.toColorInt()
            textView.setTextColor(color)
        }
    }

    fun themeTimestampTextView(textView: TextView): TextView {
        textView.setThemedTextColor(themeColorSupplier.timeStampColor)
        return textView
    }

    fun themeToolbar(toolbar: Toolbar) {
        // apply themes
        val toolbarThemer = ToolbarThemer(toolbar)
        toolbarThemer.setThemedBackgroundColor(themeColorSupplier.brand)
        toolbarThemer.setThemedTitleTextColor(themeColorSupplier.screenHeaderText)
        toolbarThemer.setThemedLogo(themeColorSupplier.headerLabel)
        toolbarThemer.setThemedOverflowIconColor(themeColorSupplier.screenHeaderText)
        toolbarThemer.setThemedNavigationIconColor(themeColorSupplier.screenHeaderText)

        // toolbar_icon_min_size is enforced on the last child, which is treated as the right-hand
        // action icons, and the first child, the navigation icon, so both meet the same touch
        // size. Either child is skipped if it is a TextView, such as a title occupying that
        // position, and the first is skipped if it is the menu (a task root has no navigation
        // icon). The left icon is also fixed to that exact size through its layout params. The
        // right one only gets a minimum.
        val size = toolbar.resources.getDimensionPixelSize(R.dimen.toolbar_icon_min_size)
        // Set min dimension for icons on the right
        (toolbar.getChildAt(toolbar.childCount - 1)).takeIf { it !is TextView }?.let {
            // Assigning the same params back calls setLayoutParams, which requests a new layout so
            // the new minimum size is measured. With no children, getChildAt returns null and this
            // block is skipped.
            val layoutParams = it.layoutParams
            it.minimumHeight = size
            it.minimumWidth = size
            it.layoutParams = layoutParams
        }
        // Set min dimension for nav icon on the left
        (toolbar.getChildAt(0)).takeIf { it !is TextView && it !is ActionMenuView }?.let {
            // The navigation icon is fixed at exactly size in both directions, not merely given a
            // minimum.
            val layoutParams = it.layoutParams
            it.minimumHeight = size
            it.minimumWidth = size
            layoutParams.width = size
            layoutParams.height = size
            it.layoutParams = layoutParams
        }
    }

    /**
     * Tints with headerFontColor only when it is set; otherwise the drawable keeps its tint.
     */
    fun themeToolbarButtonIcon(drawable: Drawable) {
        themeColorSupplier.headerFontColor?.let {
            val actionColor = it.toColorInt()
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(actionColor))
        }
    }

    fun themeTopicSearchClearButton(imageButton: AppCompatImageButton) {
        themeColorSupplier.backgroundPrimaryActionable?.let {
            val primaryActionable = it.toColorInt()
            imageButton.drawable?.let { drawable ->
                drawable.mutate()
                drawable.setTint(primaryActionable)
            }
        }
    }

    /**
     * Unlike themeSeparator, a null color leaves the separator as it is instead of making it
     * transparent.
     */
    fun themeTopicSearchSeparator(separator: View) {
        themeColorSupplier.separatorTertiaryColor?.let {
            separator.setThemedBackgroundColor(it)
        }
    }

    fun themeTopicText(textView: TextView) {
        themeColorSupplier.textPrimary?.let {
            val color = it.toColorInt()
            textView.setTextColor(color)
        }
    }

    /**
     * Accepts a null bar or a null drawable and then does nothing.
     */
    fun themeUploadProgressSpinner(progressBar: ProgressBar?) {
        themeColorSupplier.primary?.toColorInt()?.let {
            progressBar?.indeterminateDrawable?.let { drawable ->
                DrawableCompat.setTint(drawable, it)
            }
        }
    }

    fun themeWaitingForAgentTextView(textView: TextView): TextView {
        textView.setThemedTextColor(themeColorSupplier.botBubbleFontColor)
        return textView
    }

    /**
     * An inner class, so it can use the outer class's private extensions and supplier.
     * titleTextView is looked up once, at construction, and is null when the toolbar holds no
     * R.id.title_text_view; setThemedTitleTextColor then does nothing.
     */
    inner class ToolbarThemer(val toolbar: Toolbar) {

        private val titleTextView = toolbar.findViewById<TextView>(R.id.title_text_view)

        fun setThemedBackgroundColor(color: String?) {
            toolbar.setThemedBackgroundColor(color)
        }

        fun setThemedDefaultTitleTextColor(color: String?) =
            color?.let {
                val textColor = it.toColorInt()
                toolbar.setTitleTextColor(textColor)
            }

        fun setThemedTitleTextColor(color: String?) =
            color?.let {
                val titleTextColor = it.toColorInt()
                titleTextView?.setTextColor(titleTextColor)
            }

        /**
         * A toolbar without a navigation icon is left unchanged. A null color clears any tint
         * instead of keeping it. The wrapped drawable is assigned back so the toolbar shows the
         * tinted version.
         */
        fun setThemedNavigationIconColor(color: String?) {
            val actionColor = color?.toColorInt()
            var drawable: Drawable = toolbar.navigationIcon ?: return
            drawable = DrawableCompat.wrap(drawable)
            actionColor?.let {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(it))
            } ?: run {
                DrawableCompat.setTintList(drawable, null)
            }
            toolbar.navigationIcon = drawable
        }

        /**
         * Follows the same steps as setThemedNavigationIconColor, but for the overflow menu icon.
         */
        fun setThemedOverflowIconColor(color: String?) {
            val actionColor = color?.toColorInt()
            var drawable: Drawable = toolbar.overflowIcon ?: return
            drawable = DrawableCompat.wrap(drawable)
            actionColor?.let {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(it))
            } ?: run {
                DrawableCompat.setTintList(drawable, null)
            }
            toolbar.overflowIcon = drawable
        }

        fun setThemedLogo(logoUrl: String?) =
            logoUrl?.let {
            }
    }
}

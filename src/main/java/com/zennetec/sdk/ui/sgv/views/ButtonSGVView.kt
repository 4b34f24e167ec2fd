/*
 * Shows a clickable text cell as a button that collects the action models attached to it and hands
 * them to a listener on click. bindActions fills actionButtons from the context menu items and
 * from the button's own cell, and sets the enabled state from that list. The colour overrides for
 * text, icon, border and background take the cell theme first and fall back to the theme colours.
 * They fade or grey out when the button is disabled, or when ServiceNowManager reports syncing and
 * no action is attached. setClickListener attaches nothing to a disabled button.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.core2.ServiceNowManager
import ui.DrawableSpan
import app.ui.ScreenState
import app.ui.TextDrawable
import app.upload2.ViewUtils
import app.util.ColorUtils2
import javax.inject.Provider
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import app.state.ThemeColors

open class ButtonSGVView(
    context: Context,
    sgvModel: ButtonSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColors: Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean
) : SgvTextView(
    context, sgvModel, parentLayoutParams, parentOrientation, selectedTextColor, selectedBackgroundColor,
    parentKey, serverPropertiesRepo, themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat
) {
    /**
     * Rebuilt on each bindActions call and passed to the listener on every click; while syncing,
     * an empty list fades the icon and border.
     */
    private val actionButtons = mutableListOf<ActionButtonModel>()
    init {
        getView().isClickable = true
        getView().isFocusable = true
    }
    private fun centerText() {
        getView().gravity = Gravity.CENTER
    }
    private fun onButtonClick(listener: OnSGVIewClickListener<ButtonSGVView>?, button: ButtonSGVView, view: View) {
        listener?.onItemClicked(button, actionButtons)
    }
    // Puts the icon as a span in front of the button text
    private fun addIconSpan(textDrawable: TextDrawable) {
        // The span later replaces character 0, so a leading space reserves the icon slot; e.g.
        // "Save" becomes "  Save", where the second space is the gap before the text, and empty
        // text becomes a single space holding only the icon.
        val currText: SpannableStringBuilder = if (getView().text.isNotEmpty()) {
            SpannableStringBuilder("  " + getView().text)
        } else {
            SpannableStringBuilder(" ")
        }
        // The icon copies its drawable state from the background, so a transparent background is
        // created when none exists.
        if (getView().background == null) {
            val background = GradientDrawable()
            background.setColor(Color.TRANSPARENT) // Just a placeholder for adding span
            getView().background = background
        }
        // Sharing the background's state array lets the icon follow pressed and enabled states.
        textDrawable.state = getView().background.state
        val span = DrawableSpan(textDrawable)
        currText.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getView().text = currText
    }
    private fun getCellTheme(): SGVTheme? {
        val t = cell as? TextCell
        return t?.getTheme()
    }
    private fun addMatchingButton(cell: Cell?, buttons: List<ActionButtonModel>?) {
        if (cell == null || buttons == null) return
        
        // Takes the first action whose id equals the cell's button id.
        val button = buttons.find { (cell as? ButtonCell)?.getButtonId() == it.id }
        button?.let { actionButtons.add(it) }
    }
    private fun applyRippleBackground() {
        val outValue = TypedValue()
        // Resolves the theme's selectable item background to a resource id for the press ripple.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // The ripple is layered over the existing background; with no background nothing changes.
        getView().background?.let {
            getView().background =
                LayerDrawable(arrayOf(getView().background, ContextCompat.getDrawable(context, outValue.resourceId)))
        }
    }

    open fun setClickListener(listener: OnSGVIewClickListener<ButtonSGVView>?) {
        // Disabled buttons get neither a ripple nor a click handler.
        if (!getEnabled()) return
        applyRippleBackground()
        getView().setOnClickListener { onButtonClick(listener, this, it) }
    }
    override fun getIconColor(icon: IconModel): Int {
        // A non-empty cell theme text colour wins, parsed with the default theme colour as
        // fallback; otherwise the base icon colour is used.
        val iconColor = getCellTheme()?.textColor?.takeIf { it.isNotEmpty() }?.let { 
            ViewUtils.parseColor(it, callback.get().defaultColor) 
        } ?: super.getIconColor(icon)
        val fadedColor = ColorUtils2.withAlpha(iconColor, 0.4f)
        // The 40% alpha version is used only while syncing with no attached action.
        return if (ServiceNowManager.getInstance().isSyncing && actionButtons.isEmpty()) fadedColor else iconColor
    }
    override fun applyStyles() {
        super.applyStyles()
        // During a sync the enabled state is left to bindActions, which sets it from the attached
        // actions.
        if (!ServiceNowManager.getInstance().isSyncing) {
            getView().isEnabled = getEnabled()
        }
    }
    override fun applyContentDescription(text: String) {
        text?.let {
            // The string resource is looked up by name at runtime and formatted with the text as
            // its argument.
            val stringId = context.resources.getIdentifier("cell_with_button", "string", context.packageName)
            getView().contentDescription = context.getString(stringId, it)
        }
    }
    override fun getBorderColor(): String? {
        // Enabled uses the cell theme border, else the theme border colour as hex; disabled uses a
        // fixed grey.
        val result = if (getEnabled()) getCellTheme()?.borderColor?.takeIf { it.isNotEmpty() } ?:ColorUtils2.toHexString(callback.get().borderColor) else "#d1d6d8"
        // faded border while syncing without attached actions
        val hexColor = ColorUtils2.toHexString(ColorUtils2.withAlpha(ViewUtils.parseColor(result, callback.get().borderColor),0.4f))
        // While syncing without actions the border is returned at 40% alpha.
        return if (ServiceNowManager.getInstance().isSyncing && actionButtons.isEmpty()) hexColor else result
    }
    override fun applyIconSpan(icon: IconModel?, iconColor: Int) {
        if (icon?.value == null) return
        // Throws NullPointerException if createIconDrawable returns null.
        val d = createIconDrawable(icon, iconColor)!!
        addIconSpan(d)
    }
    override fun getDefaultBackgroundColor(): Int? {
        // Treated as not loading when the application context is not a ScreenState or its value is
        // null.
        val isLoadingNew = (context?.applicationContext as? ScreenState)?.isLoading?.value ?: false
        val themeColors: ThemeColors = callback.get()
        return if (isLoadingNew) themeColors.alternateColor else themeColors.defaultColor
    }
    override fun applyTextAlignment() {
        // Without a model alignment the text is centred rather than using the base alignment.
        getModel()?.getTextAlignment()?.let {
            super.applyTextAlignment()
        } ?: run {
            centerText()
        }
    }
    override fun applyTextColor(color: Int) {
        var result = color
        // Disabled buttons ignore the passed colour; enabled ones let a non-empty cell theme text
        // colour override it.
        if (!getEnabled()) {
            result = getDefaultFontColor()
        } else {
            getCellTheme()?.textColor?.takeIf { it.isNotEmpty() }?.let {
                result = parseColor(it, callback.get().defaultColor)
            }
        }
        getView().setTextColor(result)
    }
    override fun getEnabled(): Boolean {
        // An override style's disabled flag, when present, takes precedence over the model's
        // isDisabled.
        return super.getEnabled() && !(overrideStyle?.overrideProperties?.isDisabled() ?: getModel().isDisabled)
    }

    /**
     * A button with no bound cell is hidden.
     */
    override fun isVisible(): Boolean = super.isVisible() && cell != null
    override fun getModel(): ButtonSGVModel = super.getModel() as ButtonSGVModel

    override fun parseColor(bgColor: String?, defaultColor: Int): Int {
        val color = ViewUtils.parseColor(prefixHash(bgColor), defaultColor)
        // Whenever getBorderColor yields non-null, base parsing is used and the grey branch below
        // is skipped.
        if(getBorderColor()!=null) return super.parseColor(bgColor, defaultColor)
        // A disabled button with a non-zero colour is drawn light grey.
        return if(!getEnabled() && color != 0) {
            ViewUtils.parseColor("#f1f1f1", callback.get().defaultColor)
        } else color
    }
    override fun bindActions(cells: Map<String, Cell>?, buttons: List<ActionButtonModel>?) {
        // Read once so both branches below see the same syncing value.
        val syncing = ServiceNowManager.getInstance().isSyncing
        // Cleared so repeated binding does not accumulate actions.
        actionButtons.clear()

        (getModel().getContextMenu()?.menuItems)?.forEach { menuItem ->
            val cell = cells?.values?.find { it.id == menuItem.getId() }
            // Menu item ids pick the cell, and the cell's button id picks the action.
            val button = buttons?.find { (cell as? ButtonCell)?.getButtonId() == it.id }
            button?.run {
                // Missing title and icon are filled from the cell, changing the action object in
                // place.
                if (title.isNullOrEmpty() && cell != null) {
                    title = (cell as? TextCell)?.getValue()
                }
                if ((iconModel == null || iconModel?.value.isNullOrEmpty()) && cell != null) {
                    iconModel = (cell as? ButtonCell)?.getIcon()
                }
                // Hidden actions are not attached.
                if (!isHidden) {
                    actionButtons.add(this)
                }
            }
        }

        // The button's own cell, looked up by cellId, may attach one more action.
        addMatchingButton(cells?.get(cellId), buttons)

        // Not syncing, the button is enabled only with attached actions; while syncing it stays
        // full opacity and enabled only when cells, actions and attachments are all non-empty,
        // else alpha 0.4 and disabled, without calling setEnabled.
        if (!syncing) {
            // disable if no action is attached to the button
            setEnabled(actionButtons.isNotEmpty())
        } else if (getView() != null) {
            (if (buttons != null && buttons.isNotEmpty() && cells != null && cells.isNotEmpty() && actionButtons.isNotEmpty()) {
                // enable the button if:
                // 1. cells and 2. button actions and 3. action attached to button
                true
            } else {
                false
            }).run {
                getView().alpha = if (this) 1f else 0.4f
                getView().isEnabled = this
            }
        }
    }
    override fun applyBackgroundColor() {
        getCellTheme()?.backgroundColor?.takeIf { it.isNotEmpty() }?.let {
            // A non-empty cell theme background wins, drawn with the model's corner radius;
            // otherwise the base background applies.
            applyBackground(parseColor(it, callback.get().defaultColor), getModel().getCornerRadius())
        } ?: super.applyBackgroundColor()
    }
}

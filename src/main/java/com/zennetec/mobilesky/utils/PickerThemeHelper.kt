/*
 * Themes the platform DatePicker and TimePicker and builds ripple drawables from ThemeColors.
 * Style resources come from StyleIds by the dark-theme flag. Colors and layout changes reach the
 * pickers' internal framework views by looking each one up from an "android:id/..." name through
 * findViewByName. Every lookup result is used through a safe call, so a view missing from the
 * platform layout is skipped. createTimePicker gives a styled picker, applyTimePickerTheme
 * recolors it and adjustTimePickerLayout resizes it for compact layouts; RippleHelper works on any
 * view.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.R
import app.res.ColorIds
import app.res.ResourceIds
import res.StyleIds
import app.state.ThemeColors
import app.util.ColorUtils2
import app.util.KeyboardUtils2 as KeyboardUtils
import kotlin.math.roundToInt

object PickerThemeHelper {

    /**
     * The dark theme takes the ColorIds.colorNav color and the light theme plain black; the result
     * is a resolved color value, not a resource id.
     */
    @JvmStatic
    fun getThemeColor(isDarkTheme: Boolean, context: Context): Int =
        ContextCompat.getColor(
            context,
            if (isDarkTheme) ColorIds.colorNav
            else R.color.black
        )

    /* ---------- Theme colors for pickers ------------------ */

    @JvmStatic
    fun getHeaderColorRes(isDarkTheme: Boolean): Int = when (isDarkTheme) {
        true -> StyleIds.headerDark
        false -> StyleIds.headerLight
    }

    /**
     * Wraps the given context in the style chosen by getHeaderColorRes, so views created with it
     * read that style's theme attributes.
     */
    @JvmStatic
    fun createThemeContext(isDarkTheme: Boolean, context: Context): ContextThemeWrapper =
        ContextThemeWrapper(context, getHeaderColorRes(isDarkTheme))

    @JvmStatic
    fun getAccentColorRes(isDarkTheme: Boolean): Int = when (isDarkTheme) {
        true -> StyleIds.accentDark
        false -> StyleIds.accentLight
    }

    @JvmStatic
    fun getTextColorRes(isDarkTheme: Boolean) = when (isDarkTheme) {
        true -> StyleIds.textDark
        false -> StyleIds.textLight
    }

    /**
     * Only the header strip and its year and date texts are recolored; nothing else in the date
     * picker is touched here.
     */
    @JvmStatic
    fun applyDatePickerTheme(datePicker: DatePicker, themeColors: ThemeColors, context: Context) {
        findViewByName<View>(datePicker, DATE_PICKER_HEADER, context)?.setBackgroundColor(themeColors.headerBackgroundColor)
        findViewByName<TextView>(datePicker, DATE_PICKER_HEADER_YEAR, context)?.setTextColor(themeColors.screenHeaderTextColor)
        findViewByName<TextView>(datePicker, DATE_PICKER_HEADER_DATE, context)?.setTextColor(themeColors.screenHeaderTextColor)
    }

    /* ---------- Time picker theme ------------------------- */

    @JvmStatic
    fun getTimePickerStyleRes(isDarkTheme: Boolean) =
        if (isDarkTheme) StyleIds.timePickerDark else StyleIds.timePickerLight

    /**
     * The same style serves as the wrapper theme and as the defStyleRes of the TimePicker
     * constructor, so attributes read from either the theme or the default style come from it.
     */
    @JvmStatic
    fun createTimePicker(isDarkTheme: Boolean, context: Context): TimePicker {
        val pickerContext = createTimePickerContext(isDarkTheme, context)
        val timePicker = TimePicker(pickerContext, null, 0, getTimePickerStyleRes(isDarkTheme))
        return timePicker
    }

    @JvmStatic
    fun createTimePickerContext(isDarkTheme: Boolean, context: Context): ContextThemeWrapper =
        ContextThemeWrapper(context, getTimePickerStyleRes(isDarkTheme))

    /**
     * Works on a picker that has already inflated its layout, as the TimePicker constructor does.
     * The lookups cover the clock-mode views and the views nested under input_mode.
     */
    @JvmStatic
    fun applyTimePickerTheme(timePicker: TimePicker, themeColors: ThemeColors, context: Context) {
        // Header and background
        findViewByName<View>(timePicker, TIME_PICKER_HEADER, context)?.setBackgroundColor(themeColors.headerBackgroundColor)
        // The input header gets the same background as the clock header, so both modes share one
        // header color.
        findViewByName<TextView>(timePicker, TIME_PICKER_INPUT_HEADER, context)?.setBackgroundColor(themeColors.headerBackgroundColor)

        // The toggle icon is tinted through a color filter rather than its background. In the
        // block that follows, activated views get the full header text color and all others a
        // 0.7f-alpha copy from ColorUtils2.withAlpha. The activated entry is listed first because
        // a ColorStateList uses the first matching state set.
        findViewByName<ImageButton>(timePicker, TIME_PICKER_TOGGLE_MODE, context)?.setColorFilter(themeColors.primaryTextColor)

        // Display text labels (like 10, 30)
        arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        ).let { states ->
            ColorStateList(
                states,
                intArrayOf(
                    themeColors.screenHeaderTextColor,
                    ColorUtils2.withAlpha(themeColors.screenHeaderTextColor, 0.7f)
                )
            ).let { stateList ->
                listOf(
                    TIME_PICKER_HOUR,
                    TIME_PICKER_MINUTE,
                    TIME_PICKER_AM_LABEL,
                    TIME_PICKER_PM_LABEL
                ).forEach { id ->
                    findViewByName<TextView>(timePicker, id, context)?.setTextColor(stateList)
                }
            }
        }

        // The clock-mode colon and the input header text both take the header text color, matching
        // the hour and minute digits above.
        mapOf(
            TIME_PICKER_INPUT_HEADER to themeColors.screenHeaderTextColor,
            TIME_PICKER_COLON to themeColors.screenHeaderTextColor
        ).forEach { (id, color) ->
            findViewByName<TextView>(timePicker, id, context)?.setTextColor(color)
        }

        // input mode layout
        findViewByName<View>(timePicker, TIME_PICKER_INPUT_MODE, context)?.let { inputModeView ->
            // Set text colors
            mapOf(
                TIME_PICKER_TOP_LABEL to themeColors.primaryTextColor,
                TIME_PICKER_INPUT_SEPARATOR to themeColors.primaryTextColor,
                TIME_PICKER_LABEL_HOUR to themeColors.secondaryTextColor,
                TIME_PICKER_LABEL_MINUTE to themeColors.secondaryTextColor,
                TIME_PICKER_LABEL_ERROR to themeColors.errorTextColor
            ).forEach { (id, color) ->
                findViewByName<TextView>(inputModeView, id, context)?.setTextColor(color)
            }

            // Place ":" right after the hour input
            findViewByName<TextView>(inputModeView, TIME_PICKER_INPUT_SEPARATOR, context)?.let { separator ->
                (separator.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                    params.removeRule(RelativeLayout.ALIGN_END)
                    // Get the layout_id of input_hour dynamically
                    val inputHourId = context.resources.getIdentifier(
                        TIME_PICKER_INPUT_HOUR, "id", context.packageName
                    )
                    params.addRule(RelativeLayout.END_OF, inputHourId)    // After input_hour
                }
            }

            // Apply theme to input fields (hour & minute)
            listOf(TIME_PICKER_INPUT_HOUR, TIME_PICKER_INPUT_MINUTE).forEach { id ->
                findViewByName<EditText>(inputModeView, id, context)?.apply {
                    setTextColor(themeColors.primaryTextColor)
                    setHintTextColor(themeColors.hintTextColor)
                    // Mutates the background drawable before tinting, so the tint stays on this
                    // view and does not reach other views that use the same drawable.
                    background.mutate().setTint(themeColors.inputTintColor)
                    gravity = Gravity.CENTER
                }
            }

            // Customize AM/PM spinner
            findViewByName<Spinner>(inputModeView, TIME_PICKER_AM_PM_SPINNER, context)?.let { spinner ->
                val originalAdapter = spinner.adapter
                spinner.background.mutate().setTint(themeColors.spinnerTintColor)

                // One layout resource serves both the closed spinner and its drop-down list,
                // because ArrayAdapter uses the constructor's resource for both until a separate
                // drop-down resource is set.
                val newAdapter = object : ArrayAdapter<CharSequence>(
                    context,
                    android.R.layout.simple_spinner_dropdown_item
                ) {
                    // Colors are set on every call because recycled convertView rows come back
                    // here. The drop-down layout's root is a CheckedTextView, so the TextView cast
                    // matches.
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
                        super.getDropDownView(position, convertView, parent).apply {
                            (this as? TextView)?.setTextColor(themeColors.primaryTextColor)
                            setBackgroundColor(themeColors.dropDownBackgroundColor)
                        }

                    // The closed spinner uses the same CheckedTextView layout, so it gets the
                    // primary text color too but keeps its default background.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                        super.getView(position, convertView, parent).apply {
                            (this as? CheckedTextView)?.setTextColor(themeColors.primaryTextColor)
                        }
                }

                // Copy original items
                for (i in 0 until originalAdapter.count) {
                    // Items are copied by position; each must be a CharSequence or the cast throws
                    // ClassCastException.
                    newAdapter.add(originalAdapter.getItem(i) as CharSequence)
                }
                // Setting a new adapter may reset the spinner selection, so the previous selection
                // is restored afterwards.
                val selection = spinner.selectedItemPosition
                spinner.adapter = newAdapter
                // A selected position such as 1 is read before the swap and set again afterwards.
                // It points to the same item because the items were copied in their original
                // order.
                spinner.setSelection(selection)
            }
        }
    }

    /**
     * Runs only when KeyboardUtils.isCompactLayout reports a compact layout. The clock and
     * toggle-row sizes depend on the footer button's measured height, while the input header
     * height is set regardless of it.
     */
    @JvmStatic
    fun adjustTimePickerLayout(timePicker: TimePicker, footerButton: TextView, context: Context) {
        // UNSPECIFIED passed as the whole measure spec is a zero-size unconstrained spec, so
        // measuredHeight is the button's natural height. A height of 0 skips the clock and
        // toggle-row changes.
        if (KeyboardUtils.isCompactLayout(context)) {
            // Measure footer button height
            footerButton.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            ).also { footerButton.measuredHeight.takeIf { it > 0 }?.let { buttonHeight ->
                // Adjust radial_picker
                findViewByName<View>(timePicker, TIME_PICKER_MAIN, context)?.let { radialPicker ->
                    (radialPicker.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The top margin is cleared and the clock height becomes the header-height
                        // dimension minus the button height. For example, a 200.4px dimension
                        // rounds to 200, and with a 48px button the height is 200 - 48 = 152px.
                        setMargins(leftMargin, 0, rightMargin, bottomMargin)
                        height = context.resources.getDimension(ResourceIds.timePickerHeaderHeight)
                            .roundToInt()
                            .minus(buttonHeight)
                        radialPicker.requestLayout()
                    }
                }
                // Adjust the container of toggle_mode
                findViewByName<View>(timePicker, TIME_PICKER_TOGGLE_MODE, context)?.let { toggleMode ->
                    (toggleMode.parent as ViewGroup).let { parent ->
                        parent.layoutParams.height = buttonHeight
                        // The toggle button's container was just given the footer button's height;
                        // requestLayout applies that on the next layout pass.
                        parent.requestLayout()
                    }
                }
            }}
            // Adjust header
            findViewByName<View>(timePicker, TIME_PICKER_INPUT_HEADER, context)?.let { header ->
                header.layoutParams.height = context.resources.getDimension(ResourceIds.timePickerHeaderHeight).roundToInt()
                header.requestLayout()
            }
        }
    }

    /**
     * getIdentifier accepts a fully qualified "package:type/entry" name. The android: prefix in
     * the constants makes it search the framework package, so the "id" and packageName arguments
     * serve only as defaults. An unknown name gives 0.
     */
    private fun <T : View> findViewByName(rootView: View, identifier: String, context: Context): T? {
        val viewId = context.resources.getIdentifier(identifier, "id", context.packageName)
        @Suppress("UNCHECKED_CAST")
        return rootView.findViewById<T>(viewId)
    }

    /**
     * Builds ripples in the ThemeColors ripple color, either as the view's foreground or wrapped
     * around its current background.
     */
    object RippleHelper {

        @JvmStatic
        fun applyForegroundRipple(view: View, themeColors: ThemeColors) {
            setForegroundRipple(view, themeColors.rippleColor)
        }

        /**
         * themeColors comes after the vararg, so Kotlin callers must pass it by name.
         */
        @JvmStatic
        fun applyForegroundRippleAll(vararg views: View, themeColors: ThemeColors) =
            views.forEach { applyForegroundRipple(it, themeColors) }

        @JvmStatic
        fun applyBackgroundRipple(view: View, themeColors: ThemeColors) {
            setBackgroundRipple(view, themeColors.rippleColor)
        }

        @JvmStatic
        fun setForegroundRipple(view: View, rippleColor: Int) {
            val rippleDrawable = createRippleDrawable(rippleColor)
            view.foreground = rippleDrawable
        }

        @JvmStatic
        fun setBackgroundRipple(view: View, rippleColor: Int) {
            // The ripple is built from the view's current background before that background is
            // replaced, so it keeps drawing under the ripple. Applying it twice wraps the first
            // ripple inside a second.
            val rippleDrawable = createRippleDrawable(rippleColor, view)
            view.background = rippleDrawable
        }

        /**
         * No mask layer is given. The content layer is the passed view's background, or nothing
         * when view is null, as in setForegroundRipple.
         */
        private fun createRippleDrawable(rippleColor: Int, view: View? = null): Drawable {
            return RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                null,
                view?.background
            )
        }
    }

    /* ---------- TimePicker view id constants ------------- */
    private const val TIME_PICKER_HOUR       = "android:id/hours"      // hours number text  (e.g. 10)
    private const val TIME_PICKER_MINUTE     = "android:id/minutes"    // minutes number text  (e.g. 30)
    private const val TIME_PICKER_AM_LABEL   = "android:id/am_label"   // AM label in AM/PM column
    private const val TIME_PICKER_PM_LABEL   = "android:id/pm_label"   // PM label in AM/PM column
    private const val TIME_PICKER_COLON      = "android:id/separator"  // the ":" between hour and minute
    private const val TIME_PICKER_INPUT_MODE = "android:id/input_mode" // whole keypad / input mode root
    private const val TIME_PICKER_INPUT_SEPARATOR = "android:id/input_separator" // ":" inside keypad header
    private const val TIME_PICKER_LABEL_HOUR   = "android:id/label_hour"   // "Hour" label caption
    private const val TIME_PICKER_LABEL_MINUTE = "android:id/label_minute" // "Minute" label caption
    private const val TIME_PICKER_LABEL_ERROR  = "android:id/label_error"  // error text (invalid time)
    private const val TIME_PICKER_AM_PM_SPINNER = "android:id/am_pm_spinner" // AM/PM spinner (SPINNER mode)

    // Date picker view ids
    private const val DATE_PICKER_HEADER       = "android:id/date_picker_header"
    private const val DATE_PICKER_HEADER_YEAR  = "android:id/date_picker_header_year"
    private const val DATE_PICKER_HEADER_DATE  = "android:id/date_picker_header_date"

    // Header area
    private const val TIME_PICKER_HEADER                = "android:id/time_header"    // the top strip/container of the time picker

    // Clock view, input header and input fields
    private const val TIME_PICKER_MAIN                  = "android:id/radial_picker"  // CLOCK mode
    private const val TIME_PICKER_INPUT_HEADER          = "android:id/input_header"   // INPUT mode header container
    private const val TIME_PICKER_INPUT_HOUR            = "android:id/input_hour"     // hour text input field
    private const val TIME_PICKER_INPUT_MINUTE          = "android:id/input_minute"   // minute text input field
    private const val TIME_PICKER_TOGGLE_MODE           = "android:id/toggle_mode"    // input mode toggle button

    // Labels & error text rows
    private const val TIME_PICKER_TOP_LABEL             = "android:id/top_label"
}

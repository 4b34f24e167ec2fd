package app.itemstream

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.DrawableRes
import app.res.ResourceIds3
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter

/**
 * Adapter Views class base for filter popup Views
 */
abstract class FilterCell(context: Context, cellFilter: CellFilter,
                          position: Int, themeColors: ThemeColors) :
        CellFilterTextWatcher(context, cellFilter, position, themeColors) {

    /**
     * Function for updating the background if the user input is not valid
     * @param isValid
     * Checks if user input is valid or not
     */
    private fun updateBackground(isValid: Boolean) {
        // A missing drawable leaves the current backgrounds unchanged.
        val inputBackground: Drawable? = if (isValid) {
            ContextCompat.getDrawable(context, DrawableRes.filter_input_valid_background)
        } else {
            ContextCompat.getDrawable(context, DrawableRes.filter_input_error_background)
        }
        inputBackground?.let {
            //Change the background color based on validation
            val wrapped = DrawableCompat.wrap(it)
            if (!isValid)
                DrawableCompat.setTint(wrapped, themeColors.errorColor)
            else DrawableCompat.setTint(wrapped, themeColors.inputBorderColor)

            // Both inputs and the separator get their own copy of the tinted drawable, so all
            // three always show the same tint.
            getFromInput().background = wrapped
            getToInput().background = copyOf(wrapped)
            getSeparator().background = copyOf(wrapped)
        }
    }

    private fun copyOf(drawable: Drawable): Drawable =
        drawable.constantState?.newDrawable(context.resources)?.mutate() ?: drawable

    /**
     * Function for announcing that user input is invalid
     */
    private fun showValidationMessage(isValid: Boolean) {
        // The error is announced only when an accessibility service is on. Sighted users get only
        // the colour change.
        if (!isValid) {
            if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
                // Requires the context to be an Activity, because the snackbar attaches to its
                // content root.
                val activity = context as Activity
                val rootView = activity.findViewById<View>(android.R.id.content)
                // The message names the filter title and quotes both side labels.
                SnackbarFactory.createErrorSnackbar(context.getString(ResourceIds3.rl_filter_error_text,
                    getTitleView().text, "\"${getFromLabel().text}\"", "\"${getToLabel().text}\""), themeColors).showOn(rootView)
            }
        }
    }

    /**
     * Function to update the text color after validation
     */
    private fun updateTextColors(isValid: Boolean, themeColors: ThemeColors) {
        // Title and both labels share one colour, so the whole cell turns to the error colour
        // together.
        val textColor = if (isValid) themeColors.primaryTextColor else themeColors.errorColor
        getTitleView().setTextColor(textColor)
        getFromLabel().setTextColor(textColor)
        getToLabel().setTextColor(textColor)
    }

    /**
     *Functions to be implemented by specific Views
     */
    abstract fun isValid(): Boolean
    abstract fun getToInput(): View //Right side in DateFilter
    abstract fun getToLabel(): TextView //Right side in DateFilter
    abstract fun getSeparator(): View
    abstract fun getFromInput(): View //Left side in DateFilter
    abstract fun getFromLabel(): TextView //Left side in DateFilter
    abstract fun getTitleView(): TextView

    /**
     * Function to refresh the validation check after validation
     */
    fun refreshValidation(){
        // Validity is computed once and the same result drives background, text and announcement,
        // so they cannot disagree.
        val valid = isValid()
        updateBackground(valid)
        updateTextColors(valid, themeColors)
        showValidationMessage(valid)
    }
}

/*
 * Switches a ParamsSearchView between search mode and idle mode, reapplying theme colors and
 * accessibility text on every call. In search mode the logo becomes a tinted back arrow, the text
 * field takes focus and the keyboard opens. Otherwise the logo becomes a search icon, focus is
 * dropped and the keyboard hides.
 */
package app.parameter.inject

import android.view.View
import androidx.core.view.isVisible
import app.binding.BindingAdapters
import app.res.DrawableIds
import app.res.StringIds
import app.state.ThemeColors
import app.util.ColorUtils2
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView

internal fun ParamsSearchView.applySearchMode(
    isSearchOn: Boolean,
    themeColors: ThemeColors,
    referenceLabel: String?,
) {
    val searchHint = context.getString(StringIds.search_hint_with_param_name, referenceLabel)
    searchLinearLayoutView.contentDescription = searchHint
    BindingAdapters.bindSearchViewTheme(this, themeColors)

    if (isSearchOn) {
        setVersionMargins(5001)
        // The clear button appears only if text is already typed. Null text counts as empty.
        clearImageView.isVisible = searchEditText.text?.isNotEmpty() ?: false
        setLogoIcon(ColorUtils2.getTintedDrawable(context, DrawableIds.ic_menu_back, themeColors.iconColor))
        // The back arrow is announced to accessibility services in search mode, while the idle
        // search icon is hidden from them.
        logoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        logoView.contentDescription = context?.getString(StringIds.back_button)
        clearImageView.contentDescription = context?.getString(StringIds.search_clear)
        searchEditText.requestFocus()
        searchEditText.isCursorVisible = true
        showSearchKeyboard()
    } else {
        setVersionMargins(5002)
        clearImageView.isVisible = false
        setLogoIcon(ColorUtils2.getTintedDrawable(context, DrawableIds.ic_search, themeColors.iconColor))
        logoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        clearImageView.contentDescription = context?.getString(StringIds.search_clear)
        searchEditText.clearFocus()
        hideSearchKeyboard()
    }
}

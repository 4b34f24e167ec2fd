package app.globalsearch

import android.content.Context
import app.res.R
import android.widget.EditText
import logging.Logger2

class SearchViewPaddingUpdater {
    /**
     * Dynamically sets search view end padding. Used to ensure search text does not overlap stacked icons at various configs.
     *
     * @param context to access resources
     * @param isVoiceSearchVisible determines if voice search icon is visible
     * @param isImageRecognitionVisible determines if image recognition icon is visible
     */
    fun updateEndPadding(context: Context, isVoiceSearchVisible: Boolean, isImageRecognitionVisible: Boolean, searchView: EditText) {
        // Determine padding based on unique number of icons.
        var uniqueIcons = 0
        // Only the count of visible icons matters, not which ones are shown.
        if (isVoiceSearchVisible) uniqueIcons++
        if (isImageRecognitionVisible) uniqueIcons++

        var iconSize = 0
        // Each step adds room for one more icon: 8 dp with none, 46 dp with one, 82 dp with two.
        when (uniqueIcons) {
            0 ->  // no icons
                iconSize = context.resources.getDimension(R.dimen.eight_dp).toInt()
            1 ->  // one icon
                iconSize = context.resources.getDimension(R.dimen.forty_six_dp).toInt()
            2 ->  // two icons
                iconSize = context.resources.getDimension(R.dimen.eighty_two_dp).toInt()
            else -> {
                // Unreachable with two boolean inputs; if reached, iconSize stays 0 and the end
                // padding is removed.
                Logger2.AppLogger.d("3 or more search icons, dynamicallySetSearchEditTextEndPadding() must be updated")
            }
        }

        // Only the end padding changes; relative padding keeps it on the icon side in
        // right-to-left layouts.
        searchView.setPaddingRelative(
                searchView.paddingStart,
                searchView.paddingTop,
                iconSize,
                searchView.paddingBottom)
    }
}

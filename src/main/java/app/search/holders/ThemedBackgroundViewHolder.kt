/*
 * Tints the card background drawable with the theme's card background color on each bind, reading
 * ThemeColors from the provider at that moment.
 */
package app.search.holders

import android.view.View
import app.res.R
import app.state.ThemeColors
import app.util.ColorUtils2
import javax.inject.Provider

class ThemedBackgroundViewHolder(itemView: View, private val themeColors: Provider<ThemeColors>) :
    BaseCardViewHolder(itemView) {

    override fun bind() {
        val context = itemView.context
        val themedBackground =
            ColorUtils2.getTintedDrawable(
                context,
                R.drawable.search_card_background,
                themeColors.get().cardBackgroundColor
            )
        // If no view with this id exists, the background stays unchanged.
        itemView.findViewById<View>(R.id.search_card)?.background = themedBackground
    }
}

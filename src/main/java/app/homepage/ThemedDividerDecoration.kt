/*
 * Loads the section_divider drawable and mutates it, so tinting this decoration leaves other users
 * of that drawable untouched. The drawable goes to FlexDividerDecoration, and the theme colors are
 * read once and applied in init. The !! throws if the drawable cannot be loaded.
 */
package app.homepage

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import app.state.ThemeColors
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.FlexDividerDecoration
import javax.inject.Provider

/**
 * Section divider tinted with the theme's divider color.
 */
class ThemedDividerDecoration(
    context: Context,
    orientation: Int,
    themeColors: Provider<ThemeColors>
) : FlexDividerDecoration(AppCompatResources.getDrawable(context, R.drawable.section_divider)!!.mutate(), orientation) {
    init {
        applyTheme(themeColors.get())
    }
}

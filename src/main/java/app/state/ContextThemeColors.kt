/*
 * Looks up each colour of the ThemeColors contract from the colour resources while the object is
 * being built, and keeps it as a packed ARGB Int, so later reads do no resource work. The four
 * screen-level colours at the end have no storage of their own; each one returns one of the stored
 * colours. An instance therefore keeps the colours as they resolved when it was built, and only a
 * new instance sees different values.
 */
package app.state

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The app's built-in theme colours, read once from the colour resources. The resource ids in
 * ResourceIds follow the colour names in alphabetical order, as the resource table sorts them.
 */
class ContextThemeColors(context: Context) : ThemeColors {
    /**
     * Keeping the application context instead of the given one means this object does not hold on
     * to an Activity, and colours resolve against the application's resources and theme, not the
     * caller's. The elvis operator falls back to the given context when applicationContext returns
     * null.
     */
    private val appContext = context.applicationContext ?: context

    /**
     * ContextCompat.getColor turns the id into an ARGB Int, using the context's theme on newer API
     * levels. For an id the resources do not hold it throws Resources.NotFoundException, and here
     * that would fail the constructor.
     */
    private fun color(id: Int): Int = ContextCompat.getColor(appContext, id)

    /**
     * Initializers run top to bottom during construction, so appContext must stay declared above
     * this block; if it were moved below, these calls would read it while it is still null. The
     * block does one lookup for each of the 79 properties it declares.
     */
    override val alertCriticalFour: Int = color(ResourceIds.resourceA)
    override val alertCriticalThree: Int = color(ResourceIds.resourceB)
    override val alertCriticalTwo: Int = color(ResourceIds.resourceC)
    override val alertCriticalZero: Int = color(ResourceIds.resourceD)
    override val alertDisabledBackground: Int = color(ResourceIds.resourceE)
    override val alertDisabledText: Int = color(ResourceIds.resourceF)
    override val alertHighFour: Int = color(ResourceIds.resourceG)
    override val alertHighThree: Int = color(ResourceIds.resourceH)
    override val alertHighTwo: Int = color(ResourceIds.resourceI)
    override val alertHighZero: Int = color(ResourceIds.resourceJ)
    override val alertInfoFour: Int = color(ResourceIds.resourceK)
    override val alertInfoThree: Int = color(ResourceIds.resourceL)
    override val alertInfoTwo: Int = color(ResourceIds.resourceM)
    override val alertInfoZero: Int = color(ResourceIds.resourceN)
    override val alertLowFour: Int = color(ResourceIds.resourceO)
    override val alertLowThree: Int = color(ResourceIds.resourceP)
    override val alertLowTwo: Int = color(ResourceIds.resourceQ)
    override val alertLowZero: Int = color(ResourceIds.resourceR)
    override val alertModerateFour: Int = color(ResourceIds.resourceS)
    override val alertModerateThree: Int = color(ResourceIds.resourceT)
    override val alertModerateTwo: Int = color(ResourceIds.resourceU)
    override val alertModerateZero: Int = color(ResourceIds.resourceV)
    override val alertPositiveFour: Int = color(ResourceIds.resourceW)
    override val alertPositiveThree: Int = color(ResourceIds.resourceX)
    override val alertPositiveTwo: Int = color(ResourceIds.resourceY)
    override val alertPositiveZero: Int = color(ResourceIds.resourceZ)
    /**
     * The only thing tying a property to its id is the pairing on its own line. Swapping two ids
     * silently swaps the colours the two properties return, and the compiler cannot catch this
     * because every id is an Int.
     */
    override val alertWarningFour: Int = color(ResourceIds.resourceUpperA)
    override val alertWarningThree: Int = color(ResourceIds.resourceUpperB)
    override val alertWarningTwo: Int = color(ResourceIds.resourceUpperC)
    override val alertWarningZero: Int = color(ResourceIds.resourceUpperD)
    override val backgroundPrimary: Int = color(ResourceIds.resourceUpperE)
    override val backgroundPrimaryActionable: Int = color(ResourceIds.resourceUpperF)
    override val backgroundSecondary: Int = color(ResourceIds.resourceUpperG)
    override val backgroundSecondaryActionable: Int = color(ResourceIds.resourceUpperH)
    override val backgroundTertiary: Int = color(ResourceIds.resourceUpperI)
    override val backgroundTertiaryActionable: Int = color(ResourceIds.resourceUpperJ)
    override val border: Int = color(ResourceIds.resourceUpperK)
    override val brand: Int = color(ResourceIds.resourceUpperL)
    override val brandBackground: Int = color(ResourceIds.resourceUpperM)
    override val destructive: Int = color(ResourceIds.resourceUpperN)
    override val destructiveSwipeAction: Int = color(ResourceIds.resourceUpperO)
    override val divider: Int = color(ResourceIds.resourceUpperP)
    override val highlightBlue: Int = color(ResourceIds.resourceUpperQ)
    override val highlightBrown: Int = color(ResourceIds.resourceUpperR)
    override val highlightGray: Int = color(ResourceIds.resourceUpperS)
    override val highlightGreen: Int = color(ResourceIds.resourceUpperT)
    override val highlightPink: Int = color(ResourceIds.resourceUpperU)
    override val highlightPurple: Int = color(ResourceIds.resourceUpperV)
    override val highlightYellow: Int = color(ResourceIds.resourceUpperW)
    override val imageOverlay: Int = color(ResourceIds.resourceUpperX)
    override val linkPrimary: Int = color(ResourceIds.resourceUpperY)
    override val linkSecondary: Int = color(ResourceIds.resourceUpperZ)
    override val mandatory: Int = color(ResourceIds.resourceA0)
    override val navigation: Int = color(ResourceIds.resourceB0)
    override val navigationBarSelected: Int = color(ResourceIds.resourceC0)
    override val notification: Int = color(ResourceIds.resourceD0)
    override val positive: Int = color(ResourceIds.resourceE0)
    override val positiveSwipeAction: Int = color(ResourceIds.resourceF0)
    override val presenceAvailable: Int = color(ResourceIds.resourceG0)
    override val presenceOffline: Int = color(ResourceIds.resourceH0)
    override val primary: Int = color(ResourceIds.resourceI0)
    override val primarySwipeAction: Int = color(ResourceIds.resourceJ0)
    override val quickActionBackground: Int = color(ResourceIds.resourceK0)
    override val screenHeaderBackground: Int = color(ResourceIds.resourceL0)
    override val screenHeaderTextColor: Int = color(ResourceIds.resourceM0)
    override val secondary: Int = color(ResourceIds.resourceN0)
    override val secondarySwipeAction: Int = color(ResourceIds.resourceO0)
    override val separatorPrimary: Int = color(ResourceIds.resourceP0)
    override val separatorSecondary: Int = color(ResourceIds.resourceQ0)
    override val separatorTertiary: Int = color(ResourceIds.resourceR0)
    override val shadow: Int = color(ResourceIds.resourceS0)
    override val tertiary: Int = color(ResourceIds.resourceT0)
    override val tertiarySwipeAction: Int = color(ResourceIds.resourceU0)
    override val textActionable: Int = color(ResourceIds.resourceV0)
    override val textPrimary: Int = color(ResourceIds.resourceW0)
    override val textSecondary: Int = color(ResourceIds.resourceX0)
    override val textTertiary: Int = color(ResourceIds.resourceY0)
    override val workNoteBackground: Int = color(ResourceIds.resourceZ0)
    override val workNoteDot: Int = color(ResourceIds.resourceUpperA0)

    /**
     * These are custom getters with no backing field, and each read returns a stored colour. So
     * statusBarColor always equals screenHeaderBackground, and each of the next three always
     * equals the property it returns.
     */
    override val statusBarColor: Int get() = screenHeaderBackground
    override val backgroundColor: Int get() = backgroundPrimary
    override val titleTextColor: Int get() = textPrimary
    override val buttonTextColor: Int get() = textActionable
}

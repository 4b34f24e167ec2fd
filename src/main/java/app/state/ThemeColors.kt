/*
 * Describes a colour theme as a set of colour ints. The abstract properties at the top are the
 * only values an implementation must supply, and every other member is a default that returns one
 * of them, sometimes through another alias. Aliases come as properties and as functions, and a
 * same-named pair is two separate members, so overriding one leaves the other on its default.
 * ActiveThemeColorsRepository holds the current implementation, the dialog helpers read
 * backgroundColor, buttonTextColor and titleTextColor, and ThemedActivityHelper reads
 * statusBarColor.
 */
package app.state

/**
 * Each default alias reads the abstract values through their getters at call time, so an
 * implementation whose values change between calls makes every alias follow.
 */
interface ThemeColors {
    /**
     * ThemedActivityHelper applies this as the window's status bar colour and also passes it to
     * ThemeColorUtils.isLightColor to pick the status bar icon appearance.
     */
    val statusBarColor: Int
    /**
     * Feeds the header text aliases, including headerForeground, headerTextColor,
     * toolbarTextColor, toolbarHighlightColor, headerIconColor() and searchClosedColor.
     */
    val screenHeaderTextColor: Int

    /**
     * applyWindowBackground paints the dialog window with this value, while dialogBackgroundColor
     * returns backgroundPrimary instead, so the two can differ.
     */
    val backgroundColor: Int

    /**
     * placeColor, logoColor, categoryColor, brandColor and avatarBackgroundColor all resolve here.
     */
    val brand: Int
    /**
     * The most-aliased colour: buttonColor, fabColor, cursorColor, tint, checkBoxTint and many
     * more return it, so changing primary in an implementation recolours all of them unless each
     * is overridden.
     */
    val primary: Int
    val secondary: Int
    /**
     * errorColor, negativeColor, dangerColor, removeIconColor, iconAlertColor and
     * destructiveColor() all resolve here.
     */
    val destructive: Int

    val positive: Int
    /**
     * Among the defaults, only tertiaryColor and elapsedLegendColor() read this value.
     */
    val tertiary: Int
    val textPrimary: Int
    val textSecondary: Int

    val textTertiary: Int
    /**
     * Also serves as the colour for content drawn on primary fills; for example daySelectedText,
     * badgeTextColor, onPrimaryColor and checkedTextColor all return it.
     */
    val backgroundPrimary: Int
    val backgroundSecondary: Int
    val backgroundTertiary: Int

    /**
     * Pressed or selected surfaces read this value, among them rippleColor, highlightColor,
     * selectedBackgroundColor, selectedCardColor, primaryContainer and
     * actionButtonBackgroundColor.
     */
    val backgroundPrimaryActionable: Int
    val backgroundSecondaryActionable: Int
    val backgroundTertiaryActionable: Int
    val brandBackground: Int

    val separatorPrimary: Int
    val separatorSecondary: Int
    val separatorTertiary: Int
    val divider: Int

    val border: Int
    val shadow: Int
    val navigation: Int
    /**
     * mandatoryColor, mandatoryIconColor and requiredIndicatorColor all return this value.
     */
    val mandatory: Int

    val linkPrimary: Int
    val linkSecondary: Int
    /**
     * workNoteColor returns this value; workNoteDot has no default alias.
     */
    val workNoteBackground: Int
    val navigationBarSelected: Int

    val quickActionBackground: Int
    /**
     * Action text and icons read this value, including the tooltip actionColor, selectedTextColor
     * and both positiveButtonTextColor and negativeButtonTextColor.
     */
    val textActionable: Int
    val screenHeaderBackground: Int
    val notification: Int

    val workNoteDot: Int
    val imageOverlay: Int
    /**
     * The alert families come in Zero, Two, Three and Four levels, and the defaults read only
     * Zero, Two and Three; for example errorBackgroundColor is alertCriticalZero and
     * errorStrokeColor is alertCriticalThree.
     */
    val alertCriticalFour: Int
    val alertCriticalThree: Int

    val alertCriticalTwo: Int
    val alertCriticalZero: Int
    val alertHighFour: Int
    val alertHighThree: Int

    val alertHighTwo: Int
    val alertHighZero: Int
    val alertWarningFour: Int
    val alertWarningThree: Int

    val alertWarningTwo: Int
    val alertWarningZero: Int
    val alertModerateFour: Int
    val highlightBlue: Int

    val highlightGray: Int
    val alertModerateThree: Int
    val alertModerateTwo: Int
    val alertModerateZero: Int

    val alertInfoFour: Int
    val alertInfoThree: Int
    val alertInfoTwo: Int
    val alertInfoZero: Int

    val alertPositiveFour: Int
    val alertPositiveThree: Int
    val alertPositiveTwo: Int
    val alertPositiveZero: Int

    val alertLowFour: Int
    val alertLowThree: Int
    val alertLowTwo: Int
    val alertLowZero: Int

    /**
     * disabledTextColor, actionTextDisabledColor and disabledColor() read alertDisabledText;
     * alertDisabledBackground has no default alias.
     */
    val alertDisabledBackground: Int
    val alertDisabledText: Int
    val presenceAvailable: Int
    val presenceOffline: Int

    /**
     * leftActionColor returns secondarySwipeAction and rightActionColor returns
     * primarySwipeAction; the positive, tertiary and destructive swipe colours have no default
     * alias.
     */
    val primarySwipeAction: Int
    val secondarySwipeAction: Int
    val tertiarySwipeAction: Int
    val positiveSwipeAction: Int

    val destructiveSwipeAction: Int
    /**
     * The highlight colours feed tone1() to tone5() and the attachment colours; highlightGray has
     * no default alias.
     */
    val highlightPurple: Int
    val highlightYellow: Int
    val highlightGreen: Int
    val highlightBrown: Int
    val highlightPink: Int
    /**
     * applyTitleColor spans this colour over the whole dialog title.
     */
    val titleTextColor: Int
    /**
     * applyButtonTextColors gives the positive and negative dialog buttons this same colour, and
     * buttonTextColor() returns it by reading this property.
     */
    val buttonTextColor: Int

    // Role names used across the screens, each resolved to one of the theme variables above.
    val accentColor: Int get() = primary
    /**
     * Both chart aliases return primary and accessibleSeriesColor returns secondary, so two series
     * stay apart only while the theme's primary and secondary differ.
     */
    val accessibleChartColor: Int get() = primary
    val accessibleSeriesColor: Int get() = secondary
    val alertCritical0: Int get() = alertCriticalZero
    val alertCritical3: Int get() = alertCriticalThree
    val alertModerate3: Int get() = alertModerateThree
    val alternateColor: Int get() = backgroundSecondary
    val avatarBorderColor: Int get() = border
    val axisLineColor: Int get() = separatorPrimary
    val axisTextColor: Int get() = textSecondary
    val axisTitleColor: Int get() = textPrimary
    val badgeColor: Int get() = notification
    val bannerBackgroundColor: Int get() = backgroundSecondary
    val bannerColor: Int get() = backgroundSecondary
    val bannerStrokeColor: Int get() = border
    val borderTertiary: Int get() = separatorTertiary
    val buttonColor: Int get() = primary
    val chartBackgroundColor: Int get() = backgroundPrimary
    val chartLineColor: Int get() = separatorSecondary
    val chartTextColor: Int get() = textSecondary
    val clearActionColor: Int get() = textTertiary
    val closeIconColor: Int get() = textSecondary
    /**
     * Each colorX alias returns the same-named theme variable unchanged; for example colorBorder
     * is border and colorDivider is divider.
     */
    val colorBackgroundPrimary: Int get() = backgroundPrimary
    val colorBackgroundPrimaryActionable: Int get() = backgroundPrimaryActionable
    val colorBackgroundSecondary: Int get() = backgroundSecondary
    val colorBackgroundSecondaryActionable: Int get() = backgroundSecondaryActionable
    val colorBackgroundTertiary: Int get() = backgroundTertiary
    val colorBackgroundTertiaryActionable: Int get() = backgroundTertiaryActionable
    val colorBorder: Int get() = border
    val colorDivider: Int get() = divider
    val colorPresenceAvailable: Int get() = presenceAvailable
    val colorPresenceOffline: Int get() = presenceOffline
    val colorTextPrimary: Int get() = textPrimary
    val colorTextSecondary: Int get() = textSecondary
    val colorTextTertiary: Int get() = textTertiary
    val cursorColor: Int get() = primary
    /**
     * No alias here checks the display mode: darkBackgroundColor, darkModeColor, darkModeTextColor
     * and lightModeTextColor each return one fixed theme variable, so any dark or light difference
     * has to come from the implementation's abstract values.
     */
    val darkBackgroundColor: Int get() = backgroundTertiary
    val offlineBackgroundColor: Int get() = backgroundTertiary
    val bubbleBackgroundColor: Int get() = backgroundPrimary
    val bubbleTextColor: Int get() = textPrimary
    val markerContentColor: Int get() = backgroundPrimary
    val darkModeColor: Int get() = backgroundPrimary
    val darkModeTextColor: Int get() = textPrimary
    val darkTextColor: Int get() = textPrimary
    val defaultColor: Int get() = textPrimary
    val defaultTextColor: Int get() = textPrimary
    val dividerColor: Int get() = divider
    val errorColor: Int get() = destructive
    val fabColor: Int get() = primary
    val helpTextColor: Int get() = textTertiary
    val highlightColor: Int get() = backgroundPrimaryActionable
    val hintColor: Int get() = textTertiary
    val iconColor: Int get() = textSecondary
    val iconsColor: Int get() = textSecondary
    val indicatorColor: Int get() = primary
    val indoorMapColor: Int get() = primary
    val informationalColor: Int get() = alertInfoZero
    val inputBorderColor: Int get() = border
    val inputTintColor: Int get() = primary
    val labelColor: Int get() = textSecondary
    val lightModeTextColor: Int get() = textPrimary
    val lightTextColor: Int get() = textSecondary
    val markerColor: Int get() = primary
    val negativeColor: Int get() = destructive
    /**
     * The trend pair splits on the theme: negative trends use destructive and positive trends use
     * positive.
     */
    val negativeTrendColor: Int get() = destructive
    val neutralColor: Int get() = textTertiary
    val outlineColor: Int get() = border
    val placeColor: Int get() = brand
    val positiveColor: Int get() = positive
    val positiveTrendColor: Int get() = positive
    val primaryBackgroundColor: Int get() = backgroundPrimary
    val primaryColor: Int get() = primary
    /**
     * Returns backgroundPrimary, not a text colour, which fits the pattern used for content drawn
     * on primary fills.
     */
    val primaryForegroundColor: Int get() = backgroundPrimary
    val primaryTextColor: Int get() = textPrimary
    val progressIconColor: Int get() = primary
    val refreshActionColor: Int get() = primary
    val secondaryBackgroundColor: Int get() = backgroundSecondary
    val secondaryColor: Int get() = secondary
    val secondaryTextColor: Int get() = textSecondary
    val selectedTextColor: Int get() = textActionable
    val shadowColor: Int get() = shadow
    /**
     * Shimmer runs from backgroundSecondary at the start to backgroundTertiary at the end, and
     * shimmerColor below also returns backgroundTertiary.
     */
    val shimmerEndColor: Int get() = backgroundTertiary
    val shimmerStartColor: Int get() = backgroundSecondary
    val signatureColor: Int get() = textPrimary
    val strokeColor: Int get() = border
    val subtitleColor: Int get() = textSecondary
    val successColor: Int get() = positive
    val surfaceColor: Int get() = backgroundSecondary
    val textColor: Int get() = textPrimary
    /**
     * Takes the header text colour, not an accent.
     */
    val toolbarHighlightColor: Int get() = screenHeaderTextColor
    val trackColor: Int get() = separatorSecondary
    val shimmerColor: Int get() = backgroundTertiary

    // Tooltip colours; null leaves the tooltip's own default.
    fun actionColor(): Int? = textActionable
    /**
     * These defaults always return a value, so the tooltip's own default applies only when an
     * implementation overrides one of them to return null.
     */
    fun contentColor(): Int? = textPrimary
    fun containerColor(): Int? = backgroundSecondary
    fun titleColor(): Int? = textPrimary
    /**
     * tooltipBackgroundColor() and tooltipTextColor() match containerColor() and titleColor(), but
     * they are non-null and overridden on their own.
     */
    fun tooltipBackgroundColor(): Int = backgroundSecondary
    fun tooltipTextColor(): Int = textPrimary
    /**
     * These properties repeat the mappings of the functions above; Kotlin treats a property and a
     * function of the same name as separate members, so overriding actionColor() leaves
     * actionColor on textActionable.
     */
    val actionColor: Int get() = textActionable
    val contentColor: Int get() = textPrimary
    val containerColor: Int get() = backgroundSecondary
    val titleColor: Int get() = textPrimary

    // Custom map item colours.
    fun availableColor(): Int = positive
    /**
     * Map item states: available is positive, focused is secondary, selected is primary and
     * unselected is textTertiary; selectedColor() is a separate member from the selectedColor
     * property further down, though both return primary.
     */
    fun focusedColor(): Int = secondary
    fun selectedColor(): Int = primary
    fun unselectedColor(): Int = textTertiary

    // Banner and chip colours by severity.
    val warningBackgroundColor: Int get() = alertWarningZero
    /**
     * Each severity pairs its Zero level as the fill with its Three level as the stroke, and the
     * default state falls back to backgroundSecondary with border.
     */
    val warningStrokeColor: Int get() = alertWarningThree
    val successBackgroundColor: Int get() = alertPositiveZero
    val successStrokeColor: Int get() = alertPositiveThree
    val errorBackgroundColor: Int get() = alertCriticalZero
    val errorStrokeColor: Int get() = alertCriticalThree
    val defaultBackgroundColor: Int get() = backgroundSecondary
    val defaultStrokeColor: Int get() = border
    /**
     * A checked item is filled with primary and an unchecked one with backgroundPrimary;
     * checkedTextColor returns backgroundPrimary so that text on the checked fill contrasts with
     * it.
     */
    val checkedBackgroundColor: Int get() = primary
    val uncheckedBackgroundColor: Int get() = backgroundPrimary
    val snackbarTextColor: Int get() = textPrimary
    val itemTextColor: Int get() = textPrimary
    /**
     * Avatar text is backgroundPrimary drawn over a brand fill from avatarBackgroundColor.
     */
    val avatarTextColor: Int get() = backgroundPrimary
    val avatarBackgroundColor: Int get() = brand

    // Names the bound layouts read.
    fun actionBackgroundColor(): Int = textActionable
    fun actionIconTintColor(): Int = textActionable
    fun activeCardColor(): Int = backgroundSecondary
    val accentTextColor: Int get() = primary
    val actionBackgroundColor: Int get() = textActionable
    val actionTextColor: Int get() = textActionable
    val arrowColor: Int get() = textSecondary
    val backgroundTintColor: Int get() = primary
    val badgeTextColor: Int get() = backgroundPrimary
    val bannerThemeBg: Int get() = backgroundSecondary
    val borderColor: Int get() = border
    val bottomBarColor: Int get() = navigation
    val buttonBackgroundColor: Int get() = primary
    val buttonStrokeColor: Int get() = border
    val buttonTint: Int get() = primary
    val buttonTintColor: Int get() = primary
    val cardBackgroundColor: Int get() = backgroundSecondary
    val cardColor: Int get() = backgroundSecondary
    val cardTextColor: Int get() = textPrimary
    val categoryColor: Int get() = brand
    val checkBoxTint: Int get() = primary
    val codeEditorBackgroundColor: Int get() = backgroundTertiary
    val codeEditorHintColor: Int get() = textTertiary
    val colorBackground: Int get() = backgroundPrimary
    val contrastTextColor: Int get() = backgroundPrimary
    val descriptionColor: Int get() = textSecondary
    val destructiveTextColor: Int get() = destructive
    val detailTextColor: Int get() = textSecondary
    /**
     * dimmedBackgroundColor and overlayColor both return imageOverlay.
     */
    val dimmedBackgroundColor: Int get() = imageOverlay
    val disabledTextColor: Int get() = alertDisabledText
    val editIconTintColor: Int get() = textSecondary
    val enabledColor: Int get() = primary
    val footerBg: Int get() = navigation
    val foregroundColor: Int get() = textPrimary
    val genAiIconColor: Int get() = primary
    val headerBackgroundColor: Int get() = screenHeaderBackground
    val headerBg: Int get() = screenHeaderBackground
    val headerForeground: Int get() = screenHeaderTextColor
    val headerTextColor: Int get() = screenHeaderTextColor
    val highlightBackgroundColor: Int get() = backgroundPrimaryActionable
    val highlightTextColor: Int get() = textPrimary
    val hintTextColor: Int get() = textTertiary
    val iconTint: Int get() = textSecondary
    val iconTintColor: Int get() = textSecondary
    val imageBackgroundColor: Int get() = backgroundTertiary
    val imageColor: Int get() = textSecondary
    val infoIconColor: Int get() = alertInfoTwo
    val inputTextColor: Int get() = textPrimary
    val itemCardStackItem: Int get() = backgroundSecondary
    val itemrowSubtitleIndicator: Int get() = textSecondary
    val itemrowTextColorTextColor: Int get() = textPrimary
    val itemrowTitleIndicator: Int get() = primary
    val labelTextColor: Int get() = textSecondary
    val lineSeparatorColor: Int get() = separatorPrimary
    val loadingAccentColor: Int get() = primary
    val loadingBackgroundColor: Int get() = backgroundPrimary
    val loadingTextColor: Int get() = textPrimary
    val logoColor: Int get() = brand
    val mandatoryColor: Int get() = mandatory
    val mandatoryIconColor: Int get() = mandatory
    val mutedColor: Int get() = textTertiary
    val onAccentColor: Int get() = backgroundPrimary
    val onActionTextColor: Int get() = backgroundPrimary
    val onBackgroundColor: Int get() = textPrimary
    val onPrimaryColor: Int get() = backgroundPrimary
    val panelBackgroundColor: Int get() = backgroundSecondary
    val placeholderColor: Int get() = textTertiary
    val positiveTextColor: Int get() = positive
    val primaryActionColor: Int get() = primary
    val primaryIconTint: Int get() = textSecondary
    val progressColor: Int get() = primary
    val rippleColor: Int get() = backgroundPrimaryActionable
    val rowBackgroundColor: Int get() = backgroundPrimary
    val rowSaturation: Int get() = backgroundSecondary
    val screenBackgroundColor: Int get() = backgroundPrimary
    val screenHeaderBackgroundColor: Int get() = screenHeaderBackground
    val secondaryActionColor: Int get() = secondary
    val secondaryIconTint: Int get() = textSecondary
    val selectedBackgroundColor: Int get() = backgroundPrimaryActionable
    val selectedButtonColor: Int get() = primary
    val selectedCardColor: Int get() = backgroundPrimaryActionable
    val separatorColor: Int get() = separatorPrimary
    val statusAccent: Int get() = primary
    val statusBackgroundColor: Int get() = alertInfoZero
    val statusContentColor: Int get() = textPrimary
    val subtitleTextColor: Int get() = textSecondary
    val tertiaryTextColor: Int get() = textTertiary
    val textColorPrimary: Int get() = textPrimary
    val textColorSecondary: Int get() = textSecondary
    val tint: Int get() = primary
    val tintColor: Int get() = primary
    val titleBg: Int get() = screenHeaderBackground
    val toolbarColor: Int get() = screenHeaderBackground
    val toolbarTextColor: Int get() = screenHeaderTextColor
    /**
     * These function twins return the theme variable directly instead of calling the same-named
     * property, so overriding iconTintColor, labelTextColor, dividerColor, primaryTextColor or
     * secondaryTextColor as a property doesn't change them.
     */
    fun iconTintColor(): Int = textSecondary
    fun inactiveCardColor(): Int = backgroundTertiary
    fun labelTextColor(): Int = textSecondary
    fun dividerColor(): Int = divider
    fun primaryTextColor(): Int = textPrimary
    fun secondaryTextColor(): Int = textSecondary
    /**
     * Chained alias: patternTintColor() returns chartLineColor, which returns separatorSecondary,
     * so an override of chartLineColor carries through to it.
     */
    fun patternTintColor(): Int = chartLineColor
    /**
     * Reads the property primaryColor, without parentheses, not this function, so it resolves to
     * primary without recursion, and an override of the property carries through.
     */
    fun primaryColor(): Int = primaryColor

    // Names the older screens read, each resolved to one of the theme variables above.
    val activeIconColor: Int get() = primary
    /**
     * alertBackgroundColor and statusBackgroundColor both use the info alert's Zero level.
     */
    val alertBackgroundColor: Int get() = alertInfoZero
    val alertTextColor: Int get() = textPrimary
    val brandColor: Int get() = brand
    val cardDivider: Int get() = divider
    val checkboxTintColor: Int get() = primary
    val checkedTextColor: Int get() = backgroundPrimary
    val checkedTintColor: Int get() = primary
    val cloudColor: Int get() = backgroundTertiary
    val cloudIconColor: Int get() = textSecondary
    val colorControlNormal: Int get() = textSecondary
    val colorPrimary: Int get() = primary
    val combinedTextColor: Int get() = textPrimary
    val dimmedTextColor: Int get() = textTertiary
    val dropDownBackgroundColor: Int get() = backgroundSecondary
    val enabledCardBackgroundColor: Int get() = backgroundSecondary
    val errorTextColor: Int get() = destructive
    /**
     * expandedCardColor and secondaryContainer both return backgroundSecondaryActionable.
     */
    val expandedCardColor: Int get() = backgroundSecondaryActionable
    val inactiveColor: Int get() = textTertiary
    val indeterminateColor: Int get() = primary
    val itemBackgroundColor: Int get() = backgroundPrimary
    val keyTextColor: Int get() = textPrimary
    val linkColor: Int get() = linkPrimary
    val overlayColor: Int get() = imageOverlay
    val primaryCircleButtonColor: Int get() = primary
    val secondaryCircleButtonColor: Int get() = secondary
    val primaryContainer: Int get() = backgroundPrimaryActionable
    val secondaryContainer: Int get() = backgroundSecondaryActionable
    val rootColor: Int get() = backgroundPrimary
    val screenHeaderColor: Int get() = screenHeaderBackground
    val searchBackgroundColor: Int get() = backgroundTertiary
    /**
     * Separate member from selectedColor(); both return primary, so an override of one leaves the
     * other unchanged.
     */
    val selectedColor: Int get() = primary
    val spinnerTintColor: Int get() = primary
    val tertiaryColor: Int get() = tertiary
    val textBackgroundColor: Int get() = backgroundPrimary
    val textColorDark: Int get() = textPrimary
    val textColorLight: Int get() = textSecondary
    val toolbarBackgroundColor: Int get() = screenHeaderBackground
    val uncheckedTextColor: Int get() = textPrimary
    /**
     * Unchecked controls tint with textTertiary, while checked ones tint with primary.
     */
    val uncheckedTintColor: Int get() = textTertiary
    val valueColor: Int get() = textPrimary
    val badgeTintColor: Int get() = notification
    val bodyTextColor: Int get() = textPrimary
    val checkedColor: Int get() = primary
    val fieldTextColor: Int get() = textPrimary
    val fieldTintColor: Int get() = primary
    val filterIconColor: Int get() = textSecondary
    val headerColor: Int get() = screenHeaderBackground
    val navRailColor: Int get() = navigation
    val secondaryFixedDim: Int get() = textSecondary
    val tabIconColor: Int get() = textSecondary
    val controlColor: Int get() = primary
    val dangerColor: Int get() = destructive
    val destructiveColor: Int get() = destructive
    val editIconColor: Int get() = textSecondary
    /**
     * The only default alias of highlightBrown.
     */
    val mahogany: Int get() = highlightBrown
    /**
     * Both dialog-button text aliases return textActionable, whereas applyButtonTextColors colours
     * both buttons with buttonTextColor.
     */
    val negativeButtonTextColor: Int get() = textActionable
    val overflowMenuTextColor: Int get() = textPrimary
    val positiveButtonTextColor: Int get() = textActionable
    val redirectionIconColor: Int get() = textTertiary
    val removeIconColor: Int get() = destructive
    val valueTextColor: Int get() = textPrimary

    // Calendar date picker: the title, the day cells and the pull bar of the expandable drawer.
    val titleText: Int get() = textPrimary
    /**
     * The calendar header text uses textSecondary, while titleText uses textPrimary.
     */
    val header: Int get() = textSecondary
    val spinner: Int get() = primary
    val dot: Int get() = primary
    val dayDefaultText: Int get() = textPrimary
    val dayOtherMonthText: Int get() = textTertiary
    val dayFirstText: Int get() = primary
    val dayFirstBackground: Int get() = backgroundSecondary
    val dayTodayText: Int get() = primary
    val dayTodayBorder: Int get() = primary
    val dayTodayFirstBorder: Int get() = primary
    val dayTodayFirstBackground: Int get() = backgroundSecondary
    /**
     * Day cells combine states this way: a selected day is backgroundPrimary text on a primary
     * fill, today is primary text with a primary border, and the unselected First variants add a
     * backgroundSecondary fill.
     */
    val daySelectedText: Int get() = backgroundPrimary
    val daySelectedBackground: Int get() = primary
    val daySelectedFirstBackground: Int get() = primary
    val daySelectedFirstBorder: Int get() = primary
    /**
     * The pull bar is border at rest and primary when focused, drawn on backgroundPrimary.
     */
    val pullBar: Int get() = border
    val pullBarFocused: Int get() = primary
    val pullBarBackground: Int get() = backgroundPrimary

    /**
     * axisLabelColor() and the axisTextColor property both return textSecondary, but they are
     * overridden separately.
     */
    fun axisLabelColor(): Int = textSecondary
    fun cardStrokeColor(): Int = border
    fun chipBackgroundColor(): Int = backgroundSecondary
    fun chipTextColor(): Int = textPrimary
    /**
     * Returns destructive directly rather than calling the destructiveColor property, so each must
     * be overridden on its own.
     */
    fun destructiveColor(): Int = destructive
    fun legendColor(): Int = textSecondary
    fun hintTextColor(): Int = textTertiary
    fun valueTextColor(): Int = textPrimary
    fun progressTint(): Int = primary

    // Attachment file-type colours.
    fun excelColor(): Int = highlightGreen
    /**
     * Attachment kinds map to highlight colours, except pdfColor(), which reads the critical
     * alert's Zero level.
     */
    fun pdfColor(): Int = alertCriticalZero
    fun powerPointColor(): Int = highlightYellow
    fun videoColor(): Int = highlightPurple
    val actionIconColor: Int get() = textActionable
    val actionTextDisabledColor: Int get() = alertDisabledText
    val calendarBackgroundColor: Int get() = backgroundPrimary
    val dynamicDividerColor: Int get() = divider
    val elementShapeColor: Int get() = border
    val fieldLabelColor: Int get() = textSecondary
    val iconEndTint: Int get() = textSecondary
    val iconStartTint: Int get() = textSecondary
    val inversePrimary: Int get() = backgroundPrimary
    val labelHighlightColor: Int get() = primary
    /**
     * Swipe directions: left takes secondarySwipeAction and right takes primarySwipeAction.
     */
    val leftActionColor: Int get() = secondarySwipeAction
    val messageTextColor: Int get() = textPrimary
    val mutedTextColor: Int get() = textTertiary
    val pleaseSelectColor: Int get() = textTertiary
    val primaryIconColor: Int get() = textSecondary
    val requiredIndicatorColor: Int get() = mandatory
    val rightActionColor: Int get() = primarySwipeAction
    val rootBackgroundColor: Int get() = backgroundPrimary
    val secondaryFixed: Int get() = secondary
    val secondaryIconColor: Int get() = textSecondary
    val subTitleTextColor: Int get() = textSecondary
    val switchShadowColor: Int get() = shadow
    val titleBackgroundColor: Int get() = screenHeaderBackground
    fun alternateBackgroundColor(): Int = backgroundSecondary
    /**
     * These functions call the same-named property, so they follow an override of it:
     * bannerColor() goes to bannerColor and then backgroundSecondary, labelColor() goes to
     * labelColor and then textSecondary, and buttonTextColor() returns the abstract value.
     */
    fun bannerColor(): Int = bannerColor
    fun barColor(): Int = primary
    fun buttonTextColor(): Int = buttonTextColor
    fun disabledColor(): Int = alertDisabledText
    fun headerIconColor(): Int = screenHeaderTextColor
    fun labelBackgroundColor(): Int = backgroundTertiary
    fun labelColor(): Int = labelColor
    fun positiveColor(): Int = positive
    val actionButtonBackgroundColor: Int get() = backgroundPrimaryActionable
    val actionButtonTextColor: Int get() = textActionable
    val additionalCommentColor: Int get() = backgroundSecondary
    val badgeBackgroundColor: Int get() = notification
    /**
     * Separate member from barColor(); both return primary.
     */
    val barColor: Int get() = primary
    val colorShadow: Int get() = shadow
    val dayTextColor: Int get() = textPrimary
    val dialogBackgroundColor: Int get() = backgroundPrimary
    val dynamicAlertIconColor: Int get() = alertInfoTwo
    val footerButtonColor: Int get() = textActionable
    val footerColor: Int get() = navigation
    val iconAlertColor: Int get() = destructive
    val iconArrowColor: Int get() = textSecondary
    val iconCheckColor: Int get() = positive
    val iconClearColor: Int get() = textTertiary
    val iconDefaultColor: Int get() = textSecondary
    val iconEllipsisColor: Int get() = textSecondary
    val iconStepOverColor: Int get() = textTertiary
    val lineColor: Int get() = separatorPrimary
    val loadingPrimaryColor: Int get() = primary
    val searchBarActiveColor: Int get() = backgroundPrimary
    val searchBarDefaultColor: Int get() = backgroundSecondary
    /**
     * A closed search field uses the header text colour and an open one uses textPrimary; the bar
     * itself is backgroundPrimary when active and backgroundSecondary by default.
     */
    val searchClosedColor: Int get() = screenHeaderTextColor
    val searchIconColor: Int get() = textSecondary
    val searchOpenColor: Int get() = textPrimary
    val secondaryToolbarColor: Int get() = backgroundSecondary
    val textPrimaryColor: Int get() = textPrimary
    val workNoteColor: Int get() = workNoteBackground
    fun iconBackgroundColor(): Int = backgroundTertiary
    fun indicatorColor(): Int = primary
    /**
     * More call-through functions follow: accentColor(), backgroundColor(), badgeTextColor(),
     * foregroundColor(), highlightColor(), surfaceColor() and textColor() each return their
     * property; for example badgeTextColor() goes to badgeTextColor and then backgroundPrimary.
     */
    fun accentColor(): Int = accentColor
    fun backgroundColor(): Int = backgroundColor
    fun badgeTextColor(): Int = badgeTextColor
    fun chipBorderColor(): Int = border
    fun foregroundColor(): Int = foregroundColor
    fun highlightColor(): Int = highlightColor
    fun onSurfaceColor(): Int = textPrimary
    fun shadowColor(): Int = shadow
    fun surfaceColor(): Int = surfaceColor
    fun textColor(): Int = textColor

    // Calendar event tones.
    fun tone1(): Int = highlightBlue
    /**
     * Tones 1 to 5 use the blue, purple, green, yellow and pink highlights in that order, and the
     * gray and brown highlights are not among them.
     */
    fun tone2(): Int = highlightPurple
    fun tone3(): Int = highlightGreen
    fun tone4(): Int = highlightYellow
    fun tone5(): Int = highlightPink
    /**
     * The three legend colours read primary, secondary and tertiary in that order.
     */
    fun networkLegendColor(): Int = primary
    fun detailLegendColor(): Int = secondary
    fun elapsedLegendColor(): Int = tertiary
}

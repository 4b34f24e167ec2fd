package app.state

/**
 * Every value is a packed ARGB color int. statusBarColor goes to the window and also picks light
 * or dark status-bar icons. backgroundColor, buttonTextColor and titleTextColor style AlertDialogs
 * through DialogUtils.
 */
interface ThemeColors {
    val statusBarColor: Int
    val screenHeaderTextColor: Int

    val backgroundColor: Int

    val colorA: Int
    val colorB: Int
    val colorB0: Int
    val colorC: Int

    val colorC0: Int
    val colorD: Int
    val colorD0: Int
    val colorE: Int

    val colorE0: Int
    val colorF0: Int
    val colorG: Int
    val colorG0: Int

    val colorH: Int
    val colorH0: Int
    val colorI: Int
    val colorI0: Int

    val colorJ: Int
    val colorJ0: Int
    val colorK: Int
    val colorK0: Int

    val colorL: Int
    val colorL0: Int
    val colorM: Int
    val colorM0: Int

    val colorN: Int
    val colorN0: Int
    val colorO: Int
    val colorO0: Int

    val colorP: Int
    val colorP0: Int
    val colorQ: Int
    val colorQ0: Int

    val colorR: Int
    val colorR0: Int
    val colorS: Int
    val colorS0: Int

    val colorT: Int
    val colorT0: Int
    val colorU: Int
    val colorU0: Int

    val colorV: Int
    val colorV0: Int
    val colorW: Int
    val colorW0: Int

    val colorX: Int
    val colorX0: Int
    val colorY: Int
    val highlightBlue: Int

    val highlightGray: Int
    val colorUpperA: Int
    val colorUpperB: Int
    val colorUpperC: Int

    val colorUpperD: Int
    val colorUpperE: Int
    val colorUpperF: Int
    val colorUpperG: Int

    val colorUpperH: Int
    val colorUpperI: Int
    val colorUpperJ: Int
    val colorUpperK: Int

    val colorUpperL: Int
    val colorUpperM: Int
    val colorUpperN: Int
    val colorUpperO: Int

    val colorUpperP: Int
    val colorUpperQ: Int
    val colorUpperR: Int
    val colorUpperS: Int

    val colorUpperT: Int
    val colorUpperU: Int
    val colorUpperV: Int
    val colorUpperW: Int

    val colorUpperX: Int
    val colorUpperY: Int
    val titleTextColor: Int
    val buttonTextColor: Int
}

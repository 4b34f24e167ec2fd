package listeners

/**
 * Clicks on SearchIconWithTooltipComposeView: on its icon, and on the action of its tooltip.
 */
interface CustomMapItemClickListener {
    fun onIconClick()

    fun onTooltipActionClick()
}

package theming

import app.databinding2.ItemFooterBinding

/**
 * Applies the theme colors to one row of the directions list.
 */
interface ApiService {
    fun replaceStatusBar(binding: ItemFooterBinding)
}

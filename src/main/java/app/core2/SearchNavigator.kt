/*
 * Contract for opening search with a context, an argument Bundle and the initial search text.
 */
package app.core2

import android.content.Context
import android.os.Bundle

interface SearchNavigator {
    fun launchSearch(context: Context, arguments: Bundle, searchText: String)
}

/*
 * Sets the action bar's home button content description from a localized string that takes the
 * screen title as its format argument.
 */
package app.navigation3

import android.content.Context
import androidx.appcompat.app.ActionBar
import app.res.R

class ActionBarAccessibility {
    companion object {
        @JvmStatic
        fun setHomeDescription(context: Context, actionBar: ActionBar, title: String) {
            val actionDescription =
                context.resources.getString(R.string.close_button_description, title)
            actionBar.setHomeActionContentDescription(actionDescription)
        }
    }
}

/*
 * Adds the given fragment as a menu provider on a ComponentActivity context, bound to the
 * lifecycle owner it receives. It ignores a null owner and any other kind of context.
 */
package app.favorites

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

class LifecycleMenuRegistrar(
    private val context: Context,
    private val fragment: TemporaryBannerSettingsFragment
) :
    (LifecycleOwner?) -> Unit {

    override fun invoke(value: LifecycleOwner?) {
        if (value != null) {
            if (context is ComponentActivity) {
                context.addMenuProvider(fragment, value)
            }
        }
    }

}

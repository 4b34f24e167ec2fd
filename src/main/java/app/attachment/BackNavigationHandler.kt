/*
 * Turns a back press from a web page fragment into navigation on the host activity's ScreenStack.
 * It either removes the top fragment or forwards the press to the activity's back dispatcher.
 */
package app.attachment

import androidx.fragment.app.FragmentActivity
import app.ui2.MenuSource
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack

/**
 * Handles back navigation for VelvirexWebPageFragment
 */
internal class BackNavigationHandler {

    fun handleBackPress(
        hostActivity: FragmentActivity?,
        velvirexFragment: WebPageFragment
    ) {
        hostActivity ?: return

        when (hostActivity) {
            is MenuSource -> {
                // Prefer fragment stack navigation when possible
                val stack = hostActivity.getMenuProvider().get() as ScreenStack
                // When the parent's tag counts as the root, or the host is not a MenuSource, the
                // press is consumed and no navigation happens.
                if (!stack.isRootFragment(velvirexFragment.parentFragment?.tag)) {
                    if (velvirexFragment.parentFragment != null) {
                        stack.removeFragment()
                    } else {
                        hostActivity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }
}

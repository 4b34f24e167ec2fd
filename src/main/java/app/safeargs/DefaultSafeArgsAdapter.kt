/*
 * Reads and writes a Fragment's arguments Bundle directly; the SafeArgs fragments fall back to it
 * when no tracker is available.
 */
package app.safeargs

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class DefaultSafeArgsAdapter : SafeArgsAdapter {
    override fun getArguments(fragment: Fragment): Bundle? {
        return fragment.arguments
    }

    override fun setArguments(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
    }
}

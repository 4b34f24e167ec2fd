/*
 * Plain Fragment exposing safeArguments through the holder's tracker adapter or
 * DefaultSafeArgsAdapter, picked at construction; missing arguments read as a fresh, unsaved empty
 * Bundle.
 */
package app.safeargs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.holder.InstanceHolder

public open class SafeArgsFragment :
    Fragment(),
    SafeArgsProvider {

    private val safeArgsAdapter: SafeArgsAdapter =
        InstanceHolder.getInstance()?.tracker ?: DefaultSafeArgsAdapter()

    override var safeArguments: Bundle
        get() = safeArgsAdapter.getArguments(this) ?: Bundle()
        set(value) {
            safeArgsAdapter.setArguments(this, value)
        }
}

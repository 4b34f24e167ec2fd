/*
 * Dagger-injected fragment whose safeArguments delegate to the holder's tracker adapter, falling
 * back to DefaultSafeArgsAdapter; assigning replaces the arguments, while unset arguments read as
 * an unstored empty Bundle.
 */
package app.safeargs

import android.os.Bundle
import app.holder.InstanceHolder
import dagger.android.support.DaggerFragment

public open class SafeArgsDaggerSupportFragment :
    DaggerFragment(),
    SafeArgsProvider {

    private val safeArgsAdapter: SafeArgsAdapter =
        InstanceHolder.getInstance()?.tracker ?: DefaultSafeArgsAdapter()

    override var safeArguments: Bundle
        get() = safeArgsAdapter.getArguments(this) ?: Bundle()
        set(value) {
            safeArgsAdapter.setArguments(this, value)
        }
}

/*
 * AppCompat dialog fragment whose adapter is chosen once at construction, the holder's tracker or
 * DefaultSafeArgsAdapter; safeArguments never returns null, giving a new empty Bundle when nothing
 * is set.
 */
package app.safeargs

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.holder.InstanceHolder

public open class SafeArgsDialogFragment :
    AppCompatDialogFragment(),
    SafeArgsProvider {

    private val safeArgsAdapter: SafeArgsAdapter =
        InstanceHolder.getInstance()?.tracker ?: DefaultSafeArgsAdapter()

    override var safeArguments: Bundle
        get() = safeArgsAdapter.getArguments(this) ?: Bundle()
        set(value) {
            safeArgsAdapter.setArguments(this, value)
        }
}

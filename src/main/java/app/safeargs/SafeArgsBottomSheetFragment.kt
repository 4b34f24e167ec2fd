/*
 * Bottom sheet dialog fragment that routes safeArguments through the holder's tracker adapter, or
 * DefaultSafeArgsAdapter when there is none; unset arguments read as a fresh empty Bundle, so
 * edits to it are lost.
 */
package app.safeargs

import android.os.Bundle
import app.holder.InstanceHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

public open class SafeArgsBottomSheetFragment :
    BottomSheetDialogFragment(),
    SafeArgsProvider {

    private val safeArgsAdapter: SafeArgsAdapter =
        InstanceHolder.getInstance()?.tracker ?: DefaultSafeArgsAdapter()

    override var safeArguments: Bundle
        get() = safeArgsAdapter.getArguments(this) ?: Bundle()
        set(value) {
            safeArgsAdapter.setArguments(this, value)
        }
}

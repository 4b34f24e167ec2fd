/*
 * Abstracts how a Fragment's arguments Bundle is read and replaced.
 */
package app.safeargs

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Bundle 접근 어댑터.
 */
interface SafeArgsAdapter {
    fun getArguments(fragment: Fragment): Bundle?
    fun setArguments(fragment: Fragment, args: Bundle)
}

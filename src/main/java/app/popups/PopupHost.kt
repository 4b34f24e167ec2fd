/*
 * Lists what a screen must expose to host popups: a context, a live list of popup models, a
 * PopupManager, a lifecycle owner and a fragment manager.
 */
package app.popups

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.di5.PopupManager
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel

interface PopupHost {
    val context: Context
    val popups: LiveData<List<PopupUiModel>>
    val popupStore: PopupManager
    val lifecycleOwner: LifecycleOwner
    val hostFragmentManager: FragmentManager
}

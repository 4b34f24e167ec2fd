/*
 * Drives one ProgressDialogFragment per activity from a Boolean LiveData. The show and hide
 * methods post a value, and the observer registered in attach adds or dismisses the tagged
 * fragment.
 */
package com.zennetec.mobilesky.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.state.ThemeColorsLiveData
import app.ui.ProgressDialogFragment

/**
 * Centralizes the logic for showing and hiding the global loading dialog across the app.
 */
class LoadingDialogController(
    private val themeColors: ThemeColorsLiveData
) {

    private val loadingState = MutableLiveData<Boolean>()

    fun attach(host: ActionManager.ActionHost?) {
        val activity = host?.activity as? AppCompatActivity ?: return
        // Clearing first stops repeated attach calls from stacking observers; LiveData replays the
        // last value, so a new observer restores the current state.
        loadingState.removeObservers(activity)
        loadingState.observe(activity) { isLoading ->
            val fragmentManager = activity.supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag(ProgressDialogFragment.TAG)

            if (isLoading) {
                // Reusing the fragment found by tag and checking isAdded keeps a second dialog
                // from being shown.
                val fragment = existingFragment as? ProgressDialogFragment
                    ?: ProgressDialogFragment.newInstance(null, false)
                fragment.setLiveData(themeColors)
                if (!fragment.isAdded) {
                    fragment.show(fragmentManager, ProgressDialogFragment.TAG)
                }
            } else {
                (existingFragment as? ProgressDialogFragment)?.dismiss()
            }
        }
    }

    fun detach(host: ActionManager.ActionHost) {
        host.lifecycleOwner?.let { loadingState.removeObservers(it) }
    }

    fun show() {
        // postValue lets show and hide be called from any thread; quick successive posts may
        // collapse to the last value.
        loadingState.postValue(true)
    }

    fun hide() {
        loadingState.postValue(false)
    }
}

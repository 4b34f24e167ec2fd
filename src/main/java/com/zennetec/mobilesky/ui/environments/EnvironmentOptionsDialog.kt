/*
 * Builds an AlertDialog listing the actions for one EnvironmentModel and forwards the chosen one
 * to the parent fragment. show packs the model, wrapped with Parceler, and the signed-in flag into
 * the arguments. onCreateDialog reads both back, and the flag decides whether a fourth, log-out
 * row is added. A choice is dropped silently when the parent fragment is not an
 * EnvironmentActionListener.
 */
package com.zennetec.mobilesky.ui.environments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.environments.EnvironmentActionListener
import com.zennetec.mobilesky.R
import com.zennetec.sdk.auth.environments.EnvironmentModel
import org.parceler.Parcels

/**
 * The options of one instance in the instance list: remove it, rename it, open its advanced
 * settings and, when signed in, log out (a tap on the row itself switches to it). Each choice
 * goes back to the parent fragment's [EnvironmentActionListener].
 */
class EnvironmentOptionsDialog : DialogFragment() {

    companion object {
        private const val TAG = "EnvironmentOptionsDialog"
        private const val KEY_ENVIRONMENT = "bundle_key_environment"
        private const val KEY_LOGGED_IN = "bundle_key_logged_in"

        fun show(fragmentManager: FragmentManager, environmentModel: EnvironmentModel, isLoggedIn: Boolean) {
            EnvironmentOptionsDialog().apply {
                arguments = bundleOf(KEY_ENVIRONMENT to Parcels.wrap(environmentModel), KEY_LOGGED_IN to isLoggedIn)
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val environmentModel: EnvironmentModel = Parcels.unwrap(requireArguments().getParcelable(KEY_ENVIRONMENT))
        val isLoggedIn = requireArguments().getBoolean(KEY_LOGGED_IN)
        // The list holds string resource ids rather than texts, so the same list both supplies the
        // shown labels and, through the tapped index, tells the click handler which action was
        // picked.
        val labels = mutableListOf(R.string.remove_instance, R.string.rename_instance, R.string.instance_advanced_settings)
        if (isLoggedIn) labels.add(R.string.log_out)
        return AlertDialog.Builder(requireContext())
            .setTitle(environmentModel.name)
            .setItems(labels.map { getString(it) }.toTypedArray()) { _, which ->
                val listener = parentFragment as? EnvironmentActionListener ?: return@setItems
                when (labels[which]) {
                    R.string.remove_instance -> listener.onEnvironmentDeleted(environmentModel)
                    R.string.rename_instance -> listener.onEnvironmentShared(environmentModel)
                    R.string.instance_advanced_settings -> listener.onEnvironmentAdded(environmentModel)
                    R.string.log_out -> listener.onEnvironmentRemoved(environmentModel)
                }
            }
            .create()
    }
}

/*
 * Shows an alert dialog whose single positive button either closes the app's activities or opens a
 * redirect URL. newInstance stores the URL in the fragment arguments. onAttach injects
 * clickListener, which has to happen before any click because the click path reads it.
 * onCreateDialog reads the URL back to pick the button label. onRedirectClick reads it again at
 * click time to choose between finishAffinity and starting an activity with the intent that
 * clickListener builds.
 */
package app.allowlist

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection
import deeplink.IntentFactory2
import javax.inject.Inject

/**
 * Small [DialogFragment] shown when the app is not allowed to launch. Its button either opens the
 * redirect URL or closes the app.
 */
class RedirectDialogFragment : DialogFragment() {

    companion object {
        private const val EXTRAS_REDIRECT_KEY = "EXTRAS_REDIRECT_KEY"

        private val TAG: String = RedirectDialogFragment::class.java.simpleName

        val logTag: String
            get() = TAG

        /**
         * A null URL is stored as is, and both readers treat null and empty the same way, so
         * either leads to the close path.
         */
        fun newInstance(redirectUrl: String?) = RedirectDialogFragment().apply {
            val args = Bundle()
            args.putString(EXTRAS_REDIRECT_KEY, redirectUrl)
            arguments = args
        }
    }

    @Inject
    lateinit var clickListener: IntentFactory2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            AlertDialog.Builder(requireContext()).setTitle(StyleResources.themeAccent).setMessage(
                StyleResources.themeLight
            )

        // Without arguments, as when the fragment is built by its constructor instead of
        // newInstance, no button is added at all.
        arguments?.let { bundle ->
            val redirectUrl = bundle.getString(EXTRAS_REDIRECT_KEY)
            if (redirectUrl.isNullOrEmpty()) {
                builder.setPositiveButton(
                    StyleResources.themeDefault, createClickListener()
                )
            } else {
                builder.setPositiveButton(
                    StyleResources.themeDark, createClickListener()
                )
            }
        }

        val dialog = builder.create()
        dialog.window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE

        return dialog
    }

    private fun onRedirectClick(
        fragment: RedirectDialogFragment, i: DialogInterface, j: Int
    ) {
        fragment.arguments?.let { bundle ->
            val redirectUrl = bundle.getString(EXTRAS_REDIRECT_KEY)
            if (redirectUrl.isNullOrEmpty()) {
                // finishAffinity finishes this activity and those below it in the same task that
                // share its affinity.
                fragment.requireActivity().finishAffinity()
            } else {
                val intent = fragment.clickListener.intentForUrl(redirectUrl)
                fragment.requireContext().apply {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Each call builds a new listener that routes clicks to onRedirectClick for this fragment.
     */
    fun createClickListener() = DialogInterface.OnClickListener { dialogInterface, i ->
        onRedirectClick(this, dialogInterface, i)
    }
}

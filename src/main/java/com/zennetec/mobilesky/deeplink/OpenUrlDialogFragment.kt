/*
 * Shows a deep-link error dialog about opening a URL, with a title, a message and a
 * cancel-labelled negative button. newInstance is the way to create it with a URL attached, and
 * choosing cancel records ON_CANCELLED in resultBundle.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.core.os.bundleOf
import app.core2.StringIds
import app.res.ResourceIds3

class OpenUrlDialogFragment : BaseDeepLinkErrorDialog() {

    override val negativeText: CharSequence
        get() = getString(StringIds.cancel)

    override val negativeClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            handleCancel(
                dialog,
                which
            )
        }

    override val message: CharSequence
        get() = getString(ResourceIds3.resId2132018120)

    override val titleText: CharSequence
        get() = getString(ResourceIds3.resId2132018128)

    private fun handleCancel(dialog: DialogInterface?, which: Int) {
        resultBundle.putString("error_result_key", "ON_CANCELLED")
    }

    companion object {
        fun newInstance(url: String): OpenUrlDialogFragment {
            val fragment = OpenUrlDialogFragment()
            // Uses the same arg_key_url key that LoadExternalDialogFragment reads its URL from;
            // this class itself never reads the URL back.
            fragment.safeArguments = bundleOf("arg_key_url" to url)
            return fragment
        }
    }
}

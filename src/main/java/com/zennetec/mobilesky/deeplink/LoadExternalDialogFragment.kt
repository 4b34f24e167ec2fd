/*
 * Shows a deep-link error dialog offering to load a link externally. The base dialog is filled
 * with title, message and button labels from string resources. The positive button records an
 * ON_LOAD_EXTERNAL result together with the URL held in the fragment's arguments.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import app.res.ResourceIds3

class LoadExternalDialogFragment : BaseDeepLinkErrorDialog() {

    override val positiveText: CharSequence
        get() = getString(ResourceIds3.resId2132018123)

    override val positiveClickListener: DialogInterface.OnClickListener? get() {
        return DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            handleLoadExternal(
                dialog,
                which
            )
        }
    }

    override val negativeText: CharSequence
        get() = getString(ResourceIds3.resId2132017454)

    override val message: CharSequence
        get() = getString(ResourceIds3.resId2132018124)

    override val titleText: CharSequence
        get() = getString(ResourceIds3.resId2132018125)

    private fun handleLoadExternal(dialog: DialogInterface?, which: Int) {
        resultBundle.putString("error_result_key", "ON_LOAD_EXTERNAL")
        // If arg_key_url was never set, getString returns null and that null is stored under
        // external_url_key.
        resultBundle.putString(
            "external_url_key",
            safeArguments.getString("arg_key_url")
        )
    }

    companion object
}

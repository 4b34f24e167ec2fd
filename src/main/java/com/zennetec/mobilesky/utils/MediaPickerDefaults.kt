/*
 * Implements an attachment source that does nothing when used: launching returns null, the
 * permission-result callback does nothing, and every URI resolves to one fixed JPEG MIME type.
 */
package com.zennetec.mobilesky.utils

import android.net.Uri
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import app.document.AttachmentOptionsManager

class MediaPickerDefaults : AttachmentOptionsManager.AttachmentSource {

    companion object {
        const val id = 107
    }

    override fun getLabel() = ""

    override fun getIconRes() = android.R.string.unknownName

    override fun getId2() = id

    override fun launch(fragment: Fragment?, failureHandler: Consumer<Int>?): String? = null

    override fun onRequestPermissionsResult(
        fragment: Fragment?,
        permissions: Array<String>?,
        grantResults: IntArray?,
        failureHandler: Consumer<Int>?
    ) {
    }

    /**
     * The given URI is ignored, null included, so every input gets this same type.
     */
    override fun resolveUri(uri: Uri?): String = "image/jpeg"
}

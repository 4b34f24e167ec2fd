package app.imagesource

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import res.R

/**
 * Asks whether an image comes from the camera or the gallery, and reports the choice to the
 * parent fragment, or else the activity, when it is an [ImageSourceListener].
 */
class ImageSourceDialogFragment : DialogFragment() {

    enum class ImageSource {
        TAKE_PHOTO,
        OPEN_GALLERY
    }

    interface ImageSourceListener {
        fun onImageSourceSelected(source: ImageSource)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sources = ImageSource.values()
        val labels = arrayOf(getString(R.string.take_photo), getString(R.string.open_gallery))
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which -> notifySelected(sources[which]) }
            .create()
    }

    private fun notifySelected(source: ImageSource) {
        val listener = parentFragment as? ImageSourceListener ?: activity as? ImageSourceListener
        listener?.onImageSourceSelected(source)
    }

    companion object {
        const val TAG = "ImageSourceDialogFragment"
    }
}

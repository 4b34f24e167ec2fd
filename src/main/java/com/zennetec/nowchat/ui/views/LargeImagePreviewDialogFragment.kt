/*
 * A dialog that previews one image. `create()` packs the URL and description into the fragment's
 * arguments. onCreateView builds a bare ImageView from the description, and onViewCreated loads
 * the URL into it through ImageLoader.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.ImageLoader
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

/**
 * Shows one image at full size; a tap on it closes the preview.
 */
class LargeImagePreviewDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var themingManager: ThemingManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            // The image keeps its aspect ratio and is scaled to fit inside the view.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            // A missing description leaves the view with no content description.
            contentDescription = arguments?.getString(ARG_DESCRIPTION)
            setOnClickListener { dismiss() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView always returns an ImageView. With no URL argument,
        // nothing is loaded and the view stays empty.
        arguments?.getString(ARG_IMAGE_URL)?.let { imageLoader.loadImage(view as ImageView, it) }
    }

    companion object {
        private const val ARG_IMAGE_URL = "imageUrl"
        private const val ARG_DESCRIPTION = "description"

        /**
         * Keeping the values in arguments rather than in fields means a fragment the system
         * recreates shows the same image and description.
         */
        fun create(imageUrl: String, description: String?): LargeImagePreviewDialogFragment =
            LargeImagePreviewDialogFragment().apply {
                arguments = bundleOf(ARG_IMAGE_URL to imageUrl, ARG_DESCRIPTION to description)
            }
    }
}

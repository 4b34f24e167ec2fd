/*
 * Shows an image parameter's pictures as a horizontal list and keeps an ImageParam mediator's
 * value in step with them. Setting paramID or imageData calls pushToMediator, which writes the id
 * and image list into the mediator's image value. A new imageData list also refreshes the adapter.
 * Each row opens its file through fileVault and hands the stream to Glide for the thumbnail.
 * Tapping the right icon opens a full-screen preview, and tapping the left icon publishes that
 * image back to the mediator.
 */
package com.zennetec.mobilesky.ui.params.input.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.GlideUtils
import app.databinding2.ItemRowBinding
import logging.AppLogger
import app.state.ThemeColors
import app.storage.EncryptedFileInputStream
import app.storage.FileVault2
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.params.ImageParam
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue.ImageData
import java.io.File

class ImageParamLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var themeColors: ThemeColors? = null

    var paramID: String? = null
        set(paramID) {
            field = paramID
            pushToMediator()
        }

    var imageData: List<ImageData>? = null
        set(imageParamValue) {
            field = imageParamValue
            pushToMediator()

            // The list is only ever made visible here; a null or empty list leaves the current
            // visibility as it was.
            if (imageParamValue?.size ?: 0 > 0) {
                visibility = VISIBLE
            }

            // Rows read straight from imageData, so a full refresh is needed whenever the list
            // object is replaced.
            adapter?.notifyDataSetChanged()
        }
    var imageParameterMediator: ImageParam? = null
    var fileVault: FileVault2? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ImageAdapter()
    }

    /**
     * Reuses the mediator's existing value when there is one: its id is overwritten and its images
     * are replaced by the current list, so two new images replace any earlier three. addAll
     * returns a Boolean, so the check is non-null whenever imageData is set, and the method stops
     * there.
     */
    private fun pushToMediator() {
        val value = imageParameterMediator?.image
        if (value != null) {
            value.id = paramID
            value.imageData.clear()
            // without images to copy, a fresh value is handed to the mediator below
            if (imageData?.let { value.imageData.addAll(it) } != null) {
                return
            }
        }
        // Reached when the mediator has no value yet or imageData is null; nothing happens when no
        // mediator is set.
        imageParameterMediator?.let { mediator ->
            val image = ImageParamValue(paramID)
            // The list is copied, so later changes to the value do not alter imageData.
            imageData?.let { image.setImagesData(ArrayList(it)) }
            mediator.image = image
        }
    }

    private inner class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(
                ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // The vault, mediator and colours are read at bind time, so rows bound before these
            // are set keep the missing values until they are bound again.
            imageData?.let { holder.bind(it[position], fileVault, imageParameterMediator, themeColors) }
        }

        override fun getItemCount(): Int {
            return imageData?.size ?: 0
        }
    }

    private class ImageViewHolder(private val binding: ItemRowBinding) :
        ViewHolder(binding.root) {
        fun bind(
            data: ImageData,
            fileVault: FileVault2?,
            mediator: ImageParam?,
            themeColors: ThemeColors?
        ) {
            // Stays null when no vault is set, and Glide is then given a null model.
            var fileInputStream: EncryptedFileInputStream? = null
            // If opening throws, the row's image and click listeners are cleared and no
            // description is set for this item.
            try {
                fileVault?.let {
                    fileInputStream = it.openInputStream(data.fileKey)
                }
            } catch (e: Exception) {
                AppLogger.e(e)
                GlideUtils.getRequestManager(binding.root.context).clear(binding.rightIcon)
                binding.rightIcon.setOnClickListener(null)
                binding.leftIcon.setOnClickListener(null)
                return
            }
            GlideUtils.getRequestManager(binding.root.context)
                .load(fileInputStream)
                .into(binding.rightIcon)
            binding.rightIcon.setOnClickListener { v -> openMediaPreview(fileVault, data, v) }
            binding.rootLayout.contentDescription = data.uniqueId

            binding.setItem(themeColors)

            // The left icon hands the image back to the mediator instead of previewing it.
            binding.leftIcon.setOnClickListener { v -> notifyItemSelected(mediator, data, v) }
        }

        private fun openMediaPreview(
            fileVault: FileVault2?,
            data: ImageData,
            view: View
        ) {
            val context: Context = view.context
            var file: File? = null
            // A failure to resolve the file is logged and no preview opens. With no vault, the
            // preview is started with a null path.
            try {
                fileVault?.let {
                    file = it.getFile(data.fileKey)
                }
            } catch (e: Exception) {
                AppLogger.e(e)
                return
            }
            PreviewMediaActivity.start(
                context, file?.getAbsolutePath(),
                PreviewMediaActivity.MediaType.IMAGE
            )
        }

        private fun notifyItemSelected(
            mediator: ImageParam?,
            data: ImageData,
            view: View
        ) {
            // Nothing happens when no mediator is set.
            mediator?.publishImage(data)
        }
    }
}

package app.attachments

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.account.GlideUtils
import app.parameter.dialog.FormatUtils
import app.res.R
import app.state.ThemeColors
import app.storage.FileVault2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.MediaType
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.NowImageView
import java.io.FileNotFoundException
import logging.Logger2
import app.upload2.AccessibilityHelper
import app.upload2.MimeCategory
import app.upload2.setGone
import app.upload2.setVisible

/**
 * Binding adapter for attachment click handling within a parameter modal.
 * Handles cases where user presses an attachment, which opens the preview activity.
 * Supports both JPEG (image) and MP4 (video) file types.
 */
@BindingAdapter(
    value = ["modalAttachedFile", "modalFileVault"],
    requireAll = true
)
/**
 * Shares its attribute names with bindModalFileIcon. Data binding picks between the two by the
 * view's type: a FrameLayout gets the click and an AppCompatImageView gets the icon.
 */
fun bindModalAttachedFile(view: FrameLayout, attachedFile: AttachedFile, fileVault: FileVault2) {
    bindAttachmentClick(view, attachedFile, fileVault)
}

/**
 * Binding adapter to bind the file attached icon within a modal.
 * Handles all different file types (JPEG, MP4, PDF) and displays the appropriate icon.
 */
@BindingAdapter(
    value = ["modalAttachedFile", "modalFileVault"],
    requireAll = true
)
fun bindModalFileIcon(view: AppCompatImageView, attachedFile: AttachedFile, fileVault: FileVault2) {
    bindFileIcon(attachedFile, fileVault, view)
}

/**
 * Binding adapter for displaying the icon of an attached file list.
 * Shows the file icon for a single file or a multiple-file icon for several files.
 * Handle click action only if no accessibility service is enabled.
 */
@BindingAdapter(
    value = ["fileList", "fileVault"],
    requireAll = true
)
fun bindFileList(view: AppCompatImageView, fileList: List<AttachedFile>?, fileVault: FileVault2) {
    when (fileList?.count() ?: 0) {
        1 -> {
            val attachedFile = fileList?.firstOrNull()
            attachedFile?.apply {
                // bindFileIcon clears the icon's click listener, so the forwarding listener below
                // must be set after this call.
                bindFileIcon(this, fileVault, view)
                // Set the content description of the fileIcon so accessibility descriptions don't default to "image"
                view.contentDescription = view.context.getString(R.string.file_attached)
            }

            // When an accessibility service is running, no listener is set on the icon, and clicks
            // are left to the parent alone.
            if (AccessibilityHelper.isNoAccessibilityServiceEnabled(view.context)) {
                view.setOnClickListener {
                    // Forward the click to the parent, which has the click handler set.
                    view.parent.let { (it as? View)?.performClick() }
                }
            }

        }
        in 2..Int.MAX_VALUE -> {
            view.setImageResource(R.drawable.ic_multiple_file)
            if (AccessibilityHelper.isNoAccessibilityServiceEnabled(view.context)) {
                view.setOnClickListener {
                    // Forward the click to the parent, which has the click handler set.
                    view.parent.let { (it as? View)?.performClick() }
                }
            }
        }
        else -> {
            view.setOnClickListener(null)
        }
    }
}

/**
 * Binding adapter for attached file text in file attachment modal text view.
 * Shows the file name for a single file, or the number of attached files.
 */
@BindingAdapter(
    value = [
        "fileAttachedText"
    ],
    requireAll = true
)
fun bindFileAttachedText(view: TextView, fileList: List<AttachedFile>?) {
    // For a null or empty list the text is cleared.
    when (fileList?.size ?: 0) {
        1 -> {
            val attachedFile = fileList?.firstOrNull()
            view.text = attachedFile?.let { it.fileName }
        }
        in 2..Int.MAX_VALUE -> view.text = view.context.getString(R.string.inputs_files_attached, fileList?.size.toString())
        else -> view.text = null
    }
}

/**
 * Binding adapter for attached icon in file attachment modal.
 * Shows a preview icon for a single file or a multiple-attachment icon for several files.
 */
@BindingAdapter(
    value = [
        "parameterViewModel",
        "fileList",
        "attachItemName",
        "themeColors"
    ],
    requireAll = true
)
fun bindAttachmentIcon(view: AppCompatImageView, viewModel: ParameterViewModel, fileList: List<AttachedFile>?, attachItemName: String, themeColors: ThemeColors) {
    when (fileList?.size ?: 0) {
        1 -> {
            view.setImageResource(R.drawable.ic_preview_attachment)
            view.imageTintList = ColorStateList.valueOf(themeColors.accentColor)
            view.setOnClickListener {
                fileList?.firstOrNull()?.let { it ->
                    viewModel.setActiveAttachment(attachItemName)
                    viewModel.selectAttachedFile(it)
                }
            }
            view.contentDescription = view.context.getString(R.string.mobile_inputs_commentfileinfoicon)
            // apply returns the file itself, so the elvis branch runs only if the list holds no
            // element. The icon is hidden once the single file is uploaded and shown while it is
            // not.
            fileList?.lastOrNull()?.apply { if (this.isUploaded) view.setGone() else view.setVisible() } ?: view.setVisible()
        }

        in 2..Int.MAX_VALUE -> {
            // Set visible every time because an earlier binding of this view may have left it
            // gone.
            view.setVisible()
            view.setImageResource(R.drawable.ic_preview_multiple_attachment)
            view.imageTintList = ColorStateList.valueOf(themeColors.iconColor)
            view.setOnClickListener {
                viewModel.setActiveAttachment(attachItemName)
                viewModel.showFilePicker()
            }
        }
        else -> {
            view.setGone()
        }
    }
}

/**
 * Binding adapter for file size modal text view.
 * Shows the total size of all files in the list.
 */
@BindingAdapter(
    value = [
        "fileSizeText",
    ],
    requireAll = true
)
fun bindFileSizeText(view: TextView, fileList: List<AttachedFile>?) {
    // Summed as a Long so that large totals do not overflow. For example, files of 1500 and 2500
    // bytes give 4000. A null list gives 0.
    var fileSize = 0L
    fileList?.forEach {
        fileSize += it.fileSize
    }
    view.text = FormatUtils.formatByteCount(fileSize)
}

@BindingAdapter("attachmentSourceType", "hiddenAttachmentSources")
fun bindAttachmentVisibility(view: View, attachmentSourceType: String, hiddenAttachmentSources: Set<String>?) {
    // A null set hides nothing, so every source type is shown.
    if (hiddenAttachmentSources != null) {
        view.visibility = if (attachmentSourceType in hiddenAttachmentSources) View.GONE else View.VISIBLE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("modalFileSizeText")
fun bindModalFileSizeText(view: TextView, fileSize: Long) {
    view.text = FormatUtils.formatByteCount(fileSize)
}

/**
 * Binding adapter for file attachment click handling.
 * Handles cases where user presses an attachment, which opens the preview activity.
 * For several files, a click opens the file picker for the input.
 */
@BindingAdapter(
    value = [
        "parameterViewModel",
        "fileList",
        "input",
        "fileVault"
    ],
    requireAll = true
)
fun bindInputFiles(view: ConstraintLayout, viewModel: ParameterViewModel, fileList: List<AttachedFile>?, input: Input, fileVault: FileVault2) {
    // A single file gets a preview click chosen by its type. Two or more files open the picker for
    // this input, and none clears the click.
    when (fileList?.count() ?: 0) {
        in 2..Int.MAX_VALUE -> {
            view.setOnClickListener {
                viewModel.setActiveAttachment(input.name)
                viewModel.showFilePicker()
            }
        }
        1 -> {
            fileList?.lastOrNull()?.apply { bindAttachmentClick(view, this, fileVault) }
        }
        else -> {
            view.setOnClickListener(null)
        }
    }
}
/**
 * Binds click handling for attachment previews based on file type.
 * - Handles images (JPEG) and videos (MP4).
 * - If an image is uploaded, opens a remote preview using its file key.
 * - If not uploaded, opens a file-based preview of the file stored in the vault.
 */
fun bindAttachmentClick(view: View, attachedFile: AttachedFile, fileVault: FileVault2) {
    // A null contentType gives a null category and falls to the else branch, so the view gets no
    // click.
    when (attachedFile.contentType?.let { MimeCategory.fromMimeType(it) }) {
        MimeCategory.JPEG -> {
            if (attachedFile.isUploaded) {
                // For uploaded images, open a URL-based preview
                view.setOnClickListener {
                    openImagePreview(attachedFile, view, it)
                }
            } else {
                // For locally stored images, take the file from the vault and open a file-based preview
                view.setOnClickListener {
                    openImageFromVault(fileVault, attachedFile, view, it)
                }
            }
        }
        MimeCategory.MP4 -> {
            if (attachedFile.isUploaded) {
                // Uploaded videos get no click action
                view.setOnClickListener(null)
            } else {
                // For locally stored videos, take the file from the vault and open a file-based preview
                view.setOnClickListener {
                    openVideoFromVault(fileVault, attachedFile, view, it)
                }
            }
        }
        else -> view.setOnClickListener(null)
    }
}

//Open Image preview
private fun openImagePreview(attachedFile: AttachedFile, clickLayout: View, it: View) {
    // For uploaded files the fileKey itself is used as the preview URL.
    UrlModel(attachedFile.fileKey).run {
        PreviewMediaActivity.openPreviewUrl(clickLayout.context, this, MediaType.IMAGE)
    }
}

// Open the locally stored image from FileVault
private fun openImageFromVault(fileVault: FileVault2, attachedFile: AttachedFile, clickLayout: View, it: View) {
    // Only a missing file is caught, by logging it. The click then does nothing, and any other
    // exception propagates.
    try {
        val file = fileVault.getFile(attachedFile.fileKey)
        PreviewMediaActivity.openPreviewFile(clickLayout.context, file.absolutePath, MediaType.IMAGE)
    } catch (e: FileNotFoundException) {
        Logger2.appLogger.e(e)
    }
}

// Open the locally stored video from FileVault
private fun openVideoFromVault(fileVault: FileVault2, attachedFile: AttachedFile, clickLayout: View, it: View) {
    try {
        val file = fileVault.getFile(attachedFile.fileKey)
        PreviewMediaActivity.openPreviewFile(clickLayout.context, file.absolutePath, MediaType.VIDEO)
    } catch (e: FileNotFoundException) {
        Logger2.appLogger.e(e)
    }
}

/**
 * Binds the appropriate icon for an attachment in the input file view modal.
 * - Sets the correct file type icon based on MIME type (JPEG, MP4, PDF, etc.).
 * - For unsupported or unknown types, displays a generic placeholder icon.
 * - Image/video files:
 *   - If already uploaded, displays the remote thumbnail.
 *   - If locally stored, loads the thumbnail from FileVault for display.
 */
private fun bindFileIcon(
    attachedFile: AttachedFile, fileVault: FileVault2,
    imageView: AppCompatImageView
) {
    // A missing contentType shows the unknown icon.
    when (attachedFile.contentType?.let { MimeCategory.fromMimeType(it) }) {
        MimeCategory.JPEG -> {
            if (attachedFile.isUploaded) {
                // For uploaded images show thumbnail
                showThumbnail(attachedFile, imageView)
            } else {
                // For locally stored images, load from the vault and set thumbnail
                loadPlaceholderThumbnail(attachedFile.fileKey, fileVault, imageView)
            }
        }
        // Local videos are loaded from a file Uri, while local images below are loaded from an
        // input stream. The two paths fall back to different icons.
        MimeCategory.MP4 -> {

            if (attachedFile.isUploaded) {
                // For uploaded videos show thumbnail
                showThumbnail(attachedFile, imageView)
                imageView.setOnClickListener(null)
            } else {
                // For locally stored videos, load from the vault and set thumbnail
                loadImageThumbnail(attachedFile.fileKey, fileVault, imageView)
            }
        }
        MimeCategory.WORD -> {
            imageView.setImageResource(R.drawable.ic_word)
        }
        MimeCategory.PDF -> {
            imageView.setImageResource(R.drawable.ic_pdf)
        }
        MimeCategory.EXCEL -> {
            imageView.setImageResource(R.drawable.ic_excel)
        }
        MimeCategory.POWER_POINT -> {
            imageView.setImageResource(R.drawable.ic_power_point)
        }
        else -> {
            // Handle unknown or unsupported MIME types
            showUnknownIcon(imageView)
        }
    }
    // This clears any click listener after every branch, so the icon never keeps a listener of its
    // own. Callers that want the icon to take clicks, like bindFileList, must set their listener
    // after calling this.
    imageView.setOnClickListener(null)
}

/**
 * Method to show the thumbnail image.
 */
fun showThumbnail(attachedFile: AttachedFile, view: AppCompatImageView) {
    (view as? NowImageView)?.loadUrlString(
        attachedFile.thumbnailUrl ?: attachedFile.fileKey
    )
}

/**
 * Displays a default icon when the file type is unknown or unsupported.
 */
private fun showUnknownIcon(imageView: AppCompatImageView) {
    imageView.setImageResource(R.drawable.ic_unknown)
    imageView.setOnClickListener(null)
}

/**
 * Loads and displays a thumbnail for a locally stored file.
 * - If the file exists in FileVault, loads it as a thumbnail with rounded corners.
 * - If loading fails or file does not exist, shows a default icon.
 */
private fun loadImageThumbnail(fileKey: String, fileVault: FileVault2, imageView: AppCompatImageView) {
    try {
        // getDimension returns pixels as a float, and toInt truncates, so 40.7 becomes 40.
        // override with one value requests a square of that size.
        val thumbnailDimension = imageView.context.resources.getDimension(R.dimen.imageIconSize).toInt()

        // Throws FileNotFoundException when the key has no file, which switches the view to the
        // default icon.
        val file = fileVault.getFile(fileKey)

        val context = imageView.context
        // Glide decodes asynchronously after into(), so this try only catches errors thrown while
        // the request is set up, not decode failures.
        GlideUtils.getRequestManager(context)
            .load(Uri.fromFile(file))
            .placeholder(R.drawable.ic_preview_placeholder)
            .transform(CenterCrop(), RoundedCorners(12))
            .override(thumbnailDimension)
            .into(imageView)

    } catch (e: FileNotFoundException) {
        Logger2.appLogger.e(e)
        showDefaultIcon(imageView)
    } catch (e: IllegalArgumentException) {
        Logger2.appLogger.e(e)
        showDefaultIcon(imageView)
    }
}

/**
 * Show default icon
 */
private fun showDefaultIcon(imageView: AppCompatImageView) {
    // This is the same drawable as the load placeholder above, so a failed setup looks like a
    // pending load.
    imageView.setImageResource(R.drawable.ic_preview_placeholder)
    imageView.setOnClickListener(null)
}

/**
 * Loads a thumbnail from the input stream of a file stored in the vault.
 */
private fun loadPlaceholderThumbnail(fileKey: String, fileVault: FileVault2, imageView: AppCompatImageView) {
    try {
        val thumbnailDimension = imageView.context.resources.getDimension(R.dimen.imageIconSize).toInt()
        // Throws FileNotFoundException when the key has no file, which switches the view to the
        // error icon.
        val fileBytes = fileVault.openInputStream(fileKey).use { it.readBytes() }
        GlideUtils.getRequestManager(imageView.context)
            .load(fileBytes)
            .placeholder(R.drawable.ic_error_placeholder)
            .transform(CenterCrop(), RoundedCorners(12))
            .override(thumbnailDimension)
            .into(imageView)
    } catch (e: FileNotFoundException) {
        Logger2.appLogger.e(e)
        showErrorIcon(imageView)
    } catch (e: IllegalArgumentException) {
        Logger2.appLogger.e(e)
        showErrorIcon(imageView)
    }
}

/**
 * Displays an error icon when the thumbnail cannot be loaded.
 */
private fun showErrorIcon(imageView: AppCompatImageView) {
    imageView.setImageResource(R.drawable.ic_error_placeholder)
    imageView.setOnClickListener(null)
}

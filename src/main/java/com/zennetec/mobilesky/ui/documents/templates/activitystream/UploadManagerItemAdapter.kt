/*
 * Shows an upload queue as one flat RecyclerView list that mixes upload rows with "failed" and
 * "review" header rows. setUploadItems fills the list. updateUploadProgress, markUploadComplete,
 * markUploadFailed and removeUpload each find a row by id, change its UploadFile in place and
 * notify only the affected positions. Finished and failed rows are removed or moved after a
 * one-second delay on the main looper, so each delayed block looks the row up by id again. The
 * shared headerIndex tracks a header's position across these moves. The listener is lateinit, so
 * setListener must run before any item row is created and before any listener callback fires.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import logging.AppLogger
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.rest.UploadAttachmentResponse
import app.databinding2.ItemDetailBinding2 as ItemDetailBinding
import app.databinding2.ItemTitleBinding
import app.account.GlideUtils
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import logging.Logger
import app.navigation3.PdfPageRenderer
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.zennetec.mobilesky.R.dimen as Dimens
import app.res.ResourceIdsExtra
import res.StyleIds
import com.zennetec.mobilesky.R.string
import theme.ResourceIds
import app.state.ThemeColors
import app.upload2.AccessibleView
import app.upload2.DrawableFactory
import app.upload2.MimeCategory
import app.upload2.UploadFile
import app.upload2.UploadStatus

/**
 * pdfRenderer is passed to every item holder for PDF previews. themeColors is read at bind time,
 * and each color falls back to a resource color when the LiveData has no value.
 */
class UploadManagerItemAdapter(
    private val pdfRenderer: PdfPageRenderer,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * onCancelUpload comes from a row's action button, onQueueEmpty from removeUpload when the
     * list becomes empty, and onUploadStalled from updateUploadProgress when progress is above
     * 105.
     */
    interface UploadManagerItemAdapterListener {
        fun onCancelUpload(uploadFile: UploadFile)
        fun onQueueEmpty()
        fun onUploadStalled(uploadFile: UploadFile)
    }

    // move the item at the given index below a new failed header at the end of the list
    private fun insertFailedHeader(index: Int) {
        // The removal is notified before the inserts so each notify matches the list as it is at
        // that moment. The only caller runs this when the list holds one row, so [A] becomes
        // [FailedHeader, A] with headerIndex 0.
        val file = items.removeAt(index)
        notifyItemRemoved(index)
        items.add(FailedHeaderItem())
        notifyItemInserted(items.size - 1)
        headerIndex = items.size - 1
        items.add(file)
        notifyItemInserted(items.size - 1)
    }

    // move the item at the given index below a new review header at the end of the list
    private fun insertReviewHeader(index: Int) {
        // Used only when the list holds one row, so [A] becomes [ReviewHeader, A] and headerIndex
        // points at the new header.
        val file = items.removeAt(index)
        notifyItemRemoved(index)
        items.add(ReviewHeaderItem())
        notifyItemInserted(items.size - 1)
        headerIndex = items.size - 1
        items.add(file)
        notifyItemInserted(items.size - 1)
    }

    // after a delay, move the failed upload into the failed section
    private fun scheduleDelayedRemoval(uploadId: String) {
        // The emptiness check happens when the move is scheduled. The delayed block still looks
        // the row up by id, because the row may have moved or been removed during the delay.
        if (items.isNotEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                val indexToRemove = indexOfUpload(uploadId)
                if (indexToRemove == -1) return@postDelayed
                // A lone row gets its own failed header and ends up as [FailedHeader, file].
                if (items.size == 1) {
                    insertFailedHeader(indexToRemove)
                } else if (headerIndex != -1) {
                    // With the header at position 1, the failed header and the file go to the top.
                    // For example, in [A, H, R] where A fails, A is removed and [F, A] is inserted
                    // at 0, giving [F, A, H, R]. headerIndex goes from 1 to 2, which is net +1
                    // because one row left from above the header.
                    if (headerIndex == 1) {
                        val file = items.removeAt(indexToRemove)
                        notifyItemRemoved(indexToRemove)
                        items.add(0, FailedHeaderItem())
                        items.add(1, file)
                        notifyItemRangeInserted(0, 2)
                        headerIndex += if (indexToRemove < headerIndex) 1 else 2
                    } else {
                        // Reads the row just above the header before the removal, skipping the
                        // failing row itself when that is the row directly above the header.
                        val previousItem = items[if (indexToRemove == headerIndex - 1) headerIndex - 2 else headerIndex - 1]
                        val file = items.removeAt(indexToRemove)
                        notifyItemRemoved(indexToRemove)

                        // A non-failed upload above the header means no failed section sits there
                        // yet. For example, in [A, B, H, R] with headerIndex 2, A fails: the list
                        // becomes [B, F, A, H, R] and headerIndex becomes 3.
                        if (previousItem is UploadFile && previousItem.state != UploadStatus.FAILED) {
                            items.add(headerIndex - 1, FailedHeaderItem())
                            items.add(headerIndex, file)
                            notifyItemRangeInserted(headerIndex - 1, 2)
                            headerIndex++
                        } else {
                            // The file joins the existing failed section directly above the
                            // header, and headerIndex is left as is. For a row taken from above
                            // the header, the removal and the insert cancel out.
                            items.add(headerIndex - 1, file)
                            notifyItemRangeInserted(headerIndex - 1, 1)
                        }
                    }
                } else {
                    // With no header index set, the item goes to the end of the list. A failed
                    // header is added first only if the last other row is not already a failed upload.
                    val lastItemIndex = items.size - 1
                    val lastItem = items[if (indexToRemove == lastItemIndex) lastItemIndex - 1 else lastItemIndex]
                    val file = items.removeAt(indexToRemove)
                    notifyItemRemoved(indexToRemove)

                    // Example: in [A, B] where A fails and B is still uploading, lastItem is B, so
                    // the list becomes [B, FailedHeader, A].
                    if (lastItem is UploadFile && lastItem.state != UploadStatus.FAILED) {
                        items.add(FailedHeaderItem())
                        notifyItemInserted(items.size - 1)
                    }

                    items.add(file)
                    notifyItemInserted(items.size - 1)
                }
            }, DELETION_DELAY.toLong())
        }
    }

    /**
     * Reads the errorMessage field of an attachment API response and uses defaultMessage when that
     * field is empty. Only JsonSyntaxException is caught; in that case the raw input string is
     * returned unchanged.
     */
    private fun parseErrorMessage(errorMessage: String, defaultMessage: String): String {
        var errorMessage = errorMessage
        try {
            errorMessage = UploadAttachmentResponse.parse(errorMessage).errorMessage
            errorMessage = errorMessage.ifEmpty { defaultMessage }
        } catch (e: JsonSyntaxException) {
            Logger.logException(e, "handleAlertMessages: Unable to parse attachment api response.")
        }
        return errorMessage
    }

    /**
     * Linear scan over all rows, header rows included, that compares AccessibleView ids. Returns
     * the first match, or -1 when no row matches.
     */
    fun indexOfUpload(uploadId: String): Int {
        var index = 0
        for (item in items) {
            if (item.id == uploadId) {
                return index
            }
            index = index + 1
        }
        return -1
    }

    /**
     * headerIndex is lowered by one only when the removed row was above the header, so it keeps
     * following the header.
     */
    fun removeUpload(uploadId: String) {
        val index = indexOfUpload(uploadId)
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
            // onQueueEmpty reads the lateinit listener, so removing the last row before
            // setListener throws UninitializedPropertyAccessException.
            if (items.isEmpty()) {
                uploadManagerItemAdapterListener.onQueueEmpty()
            }

            if ((headerIndex != -1) && (index < headerIndex)) {
                headerIndex = headerIndex - 1
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any row that is not one of the two header classes counts as an item row, and
     * onBindViewHolder casts such rows to UploadFile.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is FailedHeaderItem) {
            return TYPE_FAILED_HEADER
        } else if (item is ReviewHeaderItem) {
            return TYPE_REVIEW_HEADER
        }
        return TYPE_ITEM
    }

    fun markUploadComplete(uploadId: String) {
        val index = indexOfUpload(uploadId)
        // A header row at the found index gives null here, so nothing changes.
        val file = if (index != -1) items[index] as? UploadFile else null

        if (file != null) {
            file.progress = 100
            // Rows whose non-empty businessRules need review show REVIEW at once. All other rows
            // show SUCCESS, at progress 100, until the delayed block below runs.
            file.state =
                if ((file.businessRules?.isNotEmpty() == true)) UploadStatus.REVIEW else UploadStatus.SUCCESS

            notifyItemChanged(index)

            // after a delay, move it to the review section if it has business rules to review
            if ((file.businessRules?.isNotEmpty() == true)) {
                if ((file.fileUploadId == uploadId) && items.isNotEmpty()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Looked up again because rows may have moved during the one-second delay.
                        // The captured file is still updated even when it is no longer in the
                        // list.
                        val updatedIndex = indexOfUpload(uploadId)
                        // move in the UI from uploading to review but business rules are contained in item
                        file.progress = 0
                        file.state = UploadStatus.REVIEW
                        if (updatedIndex != -1) {
                            if (items.size == 1) {
                                insertReviewHeader(updatedIndex)
                            } else if (items.isNotEmpty()) {
                                // Rows already at or below the review header stay where they are.
                                if ((headerIndex > -1) && (updatedIndex >= headerIndex)) {
                                } else {
                                    // Here lastItem is read before the removal. The item is then
                                    // re-added at the end, under a new review header if the last
                                    // other row is not already in review.
                                    val insertionIndex = items.size - 1
                                    val lastItem = items[if (updatedIndex == insertionIndex) insertionIndex - 1 else insertionIndex]
                                    val removedFile = items.removeAt(updatedIndex)
                                    if (removedFile is UploadFile) {
                                        removedFile.state = UploadStatus.REVIEW
                                    }
                                    notifyItemRemoved(updatedIndex)

                                    // Example: in [A, B] where A needs review and B is still
                                    // uploading, lastItem is B, so the list becomes [B,
                                    // ReviewHeader, A] with headerIndex 1.
                                    if (lastItem is UploadFile && lastItem.state != UploadStatus.REVIEW) {
                                        items.add(ReviewHeaderItem())
                                        notifyItemInserted(items.size - 1)
                                        headerIndex = items.size - 1
                                    } else {
                                        // When a review header exists and the removed row sat
                                        // above it, the header moves up one position, and this
                                        // keeps headerIndex on it.
                                        headerIndex--
                                    }

                                    items.add(removedFile)
                                    notifyItemInserted(items.size - 1)
                                }
                            }
                        }
                    }, DELETION_DELAY.toLong())
                }
            } else {
                // don't keep it if no business rules to review
                Handler(Looper.getMainLooper()).postDelayed({
                    val updatedIndex = indexOfUpload(uploadId)
                    // Deletes the successful row after the delay. As in removeUpload, headerIndex
                    // goes down by one only when the row was above the header.
                    if ((updatedIndex != -1) && (items.size > updatedIndex)) {
                        items.removeAt(updatedIndex)
                        notifyItemRemoved(updatedIndex)
                        if ((headerIndex != -1) && (updatedIndex < headerIndex)) {
                            headerIndex--
                        }
                    }
                }, DELETION_DELAY.toLong())
            }
        }
    }

    fun markUploadFailed(uploadId: String, errorMessage: String, defaultError: String) {
        val index = indexOfUpload(uploadId)
        val file = if (index != -1) items[index] as? UploadFile else null
        // State is set to FAILED and progress to 0 right away. scheduleDelayedRemoval then moves
        // the row into a failed section one second later.
        if ((file != null) && (file.fileUploadId == uploadId)) {
            file.state = UploadStatus.FAILED
            file.progress = 0

            if ((file.businessRules?.isNotEmpty() == true)) {
                // The error is cleared when business rules exist, so the FAILED state in
                // bindStatus shows the rules list with empty error text.
                file.error = null
            } else {
                file.error = parseErrorMessage(errorMessage, defaultError)
            }
            notifyItemChanged(index)
            scheduleDelayedRemoval(uploadId)
        }
    }

    /**
     * Every call sets the state to UPLOADING. Values up to 100 are stored as given. Values from
     * 101 to 105 leave the previous progress. Anything above 105 clamps to 100 and reports a
     * stall. For example, 103 changes nothing, while 110 stores 100 and calls onUploadStalled.
     */
    fun updateUploadProgress(uploadId: String, progress: Int) {
        val index = indexOfUpload(uploadId)
        val file = if (index != -1) items[index] as? UploadFile else null

        if ((file != null) && (file.fileUploadId == uploadId)) {
            file.state = UploadStatus.UPLOADING
            if (progress <= 100) {
                file.progress = progress
            } else if (progress > 105) {
                file.progress = 100
                uploadManagerItemAdapterListener.onUploadStalled(file)
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Applied to the row's child views on the next bind. The setter does not notify the adapter,
     * so rows already shown keep the old value until they are rebound.
     */
    private var importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    fun setAccessibilityImportance(newImportance: Int) {
        // The log shows the value before the assignment below.
        AppLogger.log("#setImportantForAccessibility = $importantForAccessibility")
        this.importantForAccessibility = newImportance
    }

    /**
     * The rows are built in this order: the queue, then a failed header with the failed files,
     * then a review header with the review files. A header is added only when its list is not
     * empty. headerIndex points to the review header when there are review files, and is -1 otherwise.
     */
    fun setUploadItems(
        uploadQueue: List<UploadFile>,
        failedFilesList: List<UploadFile>,
        reviewFilesList: List<UploadFile>
    ) {
        val temp: MutableList<AccessibleView> = ArrayList<AccessibleView>()
        temp.addAll(uploadQueue)
        if (failedFilesList.isNotEmpty()) {
            temp.add(FailedHeaderItem())
            temp.addAll(failedFilesList)
        }
        // Reset first, so the new lists alone decide whether a review header exists.
        headerIndex = -1
        if (reviewFilesList.isNotEmpty()) {
            temp.add(ReviewHeaderItem())
            headerIndex = temp.lastIndex
            temp.addAll(reviewFilesList)
        }

        items.clear()
        items.addAll(temp)
        // A full refresh, because the whole row list is rebuilt at once.
        notifyDataSetChanged()
    }

    /**
     * Holds UploadFile rows and header rows together. Each mutation in this class is followed by
     * the matching notify call, and the delayed mutations run on the main looper.
     */
    private val items: MutableList<AccessibleView> = mutableListOf()
    /**
     * -1 means no header position is tracked. setUploadItems sets it to the review header, and
     * insertFailedHeader or insertReviewHeader set it to the header they add.
     */
    private var headerIndex = -1
    private lateinit var uploadManagerItemAdapterListener: UploadManagerItemAdapterListener

    fun setListener(listener: UploadManagerItemAdapterListener) {
        this.uploadManagerItemAdapterListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is UploadItemViewHolder) {
            val item = items[position] as UploadFile
            // Binding the first row changes the model: a WAITING file there is switched to
            // UPLOADING with progress 0 before it is drawn.
            if ((position == 0) && (item.state == UploadStatus.WAITING)) {
                item.progress = 0
                item.state = UploadStatus.UPLOADING
            }
            holder.bind(item, importantForAccessibility)
        } else if (holder is HeaderViewHolder) {
            holder.bindLabel(importantForAccessibility)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder

        if (viewType == TYPE_ITEM) {
            val binding =
                ItemDetailBinding.inflate(LayoutInflater.from(parent.context), null as ViewGroup?, false)
            binding.setTheme(themeColors)
            // The lateinit listener is read here, so setListener must have been called before the
            // first item row is created.
            holder = UploadItemViewHolder.Companion.create(
                binding, parent.context, uploadManagerItemAdapterListener, themeColors, pdfRenderer
            )
        } else {
            val binding =
                ItemTitleBinding.inflate(LayoutInflater.from(parent.context), null as ViewGroup?, false)
            binding.setLiveItem(themeColors)
            // The header holder keeps viewType to pick its label when bound.
            holder = HeaderViewHolder(binding, viewType)
        }
        return holder
    }

    /**
     * Draws one upload row: type label and tint, icon or thumbnail, status area, size text and
     * cancel button, in the order bind calls them.
     */
    class UploadItemViewHolder(
        private val binding: ItemDetailBinding,
        private val context: Context,
        private val listener: UploadManagerItemAdapterListener?,
        private val themeColors: LiveData<ThemeColors>,
        private val pdfRenderer: PdfPageRenderer
    ) : ViewHolder(binding.getRoot()) {

        /**
         * Pixel size from a dimension resource, truncated to Int. It is used as Glide's override
         * size for image and video thumbnails.
         */
        private val thumbnailSize: Int

        /**
         * These four categories count as previewable. They take the loadPreview path and get
         * category icons and labels instead of the image and video checks.
         */
        private val previewableTypes: List<MimeCategory?> = listOf(
            MimeCategory.EXCEL, MimeCategory.PDF,
            MimeCategory.POWER_POINT, MimeCategory.WORD
        )

        init {
            thumbnailSize = context.getResources().getDimension(Dimens.thumbnailDimen).toInt()
        }

        @SuppressLint("SetTextI18n")
        private fun bindStatus(file: UploadFile) {
            // Resets all four views first so a recycled row carries nothing from its previous
            // state. Each branch then shows only what it needs.
            binding.actionButton.setVisibility(View.GONE)
            binding.list.setVisibility(View.GONE)
            binding.progress.setVisibility(View.INVISIBLE)
            binding.emptyText.setVisibility(View.VISIBLE)

            when (file.state) {
                UploadStatus.UPLOADING -> {
                    binding.actionButton.setVisibility(View.VISIBLE)
                    binding.list.setVisibility(View.GONE)
                    binding.progress.setVisibility(View.VISIBLE)
                    binding.progress.setProgressTintList(
                        ColorStateList.valueOf(
                            themeColors.getValue()?.progressTint() ?: context.getColor(ResourceIds.progressTint)
                        )
                    )
                    // The percentage text never goes above 100. Progress 100 shows "100%".
                    binding.emptyText.setText(((if (file.progress > 100) 100 else file.progress).toString() + '%'))
                    binding.emptyText.setTextColor(
                        themeColors.getValue()?.textColor() ?: context.getColor(ResourceIds.statusText)
                    )
                    binding.emptyText.setTextAppearance(StyleIds.statusTextStyle)
                }

                UploadStatus.WAITING -> {
                    binding.actionButton.setVisibility(View.VISIBLE)
                    binding.list.setVisibility(View.GONE)
                    binding.progress.setVisibility(View.INVISIBLE)
                    binding.emptyText.setText(context.getString(string.waiting_status_text))
                    binding.emptyText.setTextColor(
                        themeColors.getValue()?.textColor() ?: context.getColor(ResourceIds.statusText)
                    )
                    binding.emptyText.setTextAppearance(StyleIds.statusTextStyle)
                }

                UploadStatus.SUCCESS -> {
                    binding.actionButton.setVisibility(View.GONE)
                    binding.list.setVisibility(View.GONE)
                    binding.progress.setVisibility(View.VISIBLE)
                    binding.progress.setProgressTintList(
                        ColorStateList.valueOf(
                            themeColors.getValue()?.successColor ?: context.getColor(ResourceIds.success)
                        )
                    )
                    binding.emptyText.setText(context.getString(string.uploaded_status_text))
                    binding.emptyText.setTextColor(themeColors.getValue()?.successColor ?: context.getColor(ResourceIds.success))
                    binding.emptyText.setTextAppearance(StyleIds.successTextStyle)
                }

                UploadStatus.FAILED -> {
                    // Any error that contains "invalid file type", in any letter case, is replaced
                    // by a localized string. A null error gives empty text.
                    val errorText = if (file.error?.lowercase(Locale.ROOT)?.contains("invalid file type") == true) context.getString(string.file_not_supported) else file.error ?: ""
                    binding.actionButton.setVisibility(View.GONE)
                    binding.emptyText.setText(errorText)
                    binding.emptyText.setTextColor(
                        themeColors.getValue()?.errorColor ?: context.getColor(ResourceIds.error)
                    )
                    binding.progress.setVisibility(View.INVISIBLE)
                    // Only the file's own rules are listed; without them a recycled row's list is hidden.
                    binding.list.setVisibility(if (file.businessRules != null) View.VISIBLE else View.GONE)
                    file.businessRules?.let { rules ->
                        binding.list.setLayoutManager(LinearLayoutManager(binding.list.getContext()))
                        binding.list.setAdapter(ErrorNotificationAdapter(rules))
                    }
                }

                // The review state hides the text and shows only the business-rules list.
                UploadStatus.REVIEW -> {
                    binding.actionButton.setVisibility(View.GONE)
                    binding.list.setVisibility(View.VISIBLE)
                    binding.emptyText.setVisibility(View.GONE)
                    file.businessRules?.let { rules ->
                        binding.list.setLayoutManager(LinearLayoutManager(binding.list.getContext()))
                        binding.list.setAdapter(ErrorNotificationAdapter(rules))
                    }
                    binding.progress.setVisibility(View.INVISIBLE)
                }

                else -> {}
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun getFileIcon(contentType: String?): Drawable? {
            val type = MimeCategory.fromMimeType(contentType)
            return when (type) {
                MimeCategory.EXCEL -> context.getDrawable(ResourceIdsExtra.iconExcel)
                MimeCategory.PDF -> context.getDrawable(ResourceIdsExtra.iconPdf)
                MimeCategory.POWER_POINT -> context.getDrawable(ResourceIdsExtra.iconPowerPoint)
                MimeCategory.WORD -> context.getDrawable(ResourceIdsExtra.iconWord)
                else -> context.getDrawable(ResourceIdsExtra.iconGeneric)
            }
        }

        /**
         * The previewable check comes first, then plain substring tests on the MIME string.
         * "image/png" gets the image icon, and an unknown type gets the generic icon.
         */
        private fun getIconForType(contentType: String): Drawable? {
            return when {
                isPreviewable(contentType) -> getFileIcon(contentType)
                contentType.contains("image") -> context.getDrawable(ResourceIdsExtra.iconImage)
                contentType.contains("video") -> context.getDrawable(ResourceIdsExtra.iconVideo)
                else -> context.getDrawable(ResourceIdsExtra.iconGeneric)
            }
        }

        private fun isPreviewable(contentType: String): Boolean {
            return previewableTypes.contains(MimeCategory.fromMimeType(contentType))
        }

        /**
         * Scales the byte size into its largest 1024-based unit and compares the scaled number
         * with 40. For example, 5,242,880 bytes gives exponent 2, so 5.0, and is previewed.
         * 614,400 bytes gives exponent 1, so 600.0, and gets the default icon. A null size does
         * nothing. A zero size gives NaN, which fails the comparison.
         */
        private fun loadPreview(file: UploadFile) {
            val fileType = MimeCategory.fromMimeType(file.contentType)
            file.fileSize?.let {
                val value = it.toDouble()
                val unit = 1024.0
                val result = value / unit.pow((log10(value) / log10(unit)).toInt())

                // Only PDFs can get a rendered preview. The other previewable types always get
                // their category icon.
                if (fileType === MimeCategory.PDF && result < 40) {
                    try {
                        loadPdfPreview(file)
                    } catch (e: SecurityException) {
                        AppLogger.logError(e)
                        bindDefaultIcon(file)
                    }
                } else {
                    bindDefaultIcon(file)
                }
            }
        }

        /**
         * Opens the file's uri through the content resolver, loads it with PDFBox, renders page 0
         * through pdfRenderer and scales the result to the preview dimensions. The document is
         * closed in finally and the stream by use. A null uri or stream leaves the image
         * unchanged.
         */
        private fun loadPdfPreview(file: UploadFile) {
            try {
                val previewWidth = context.getResources().getDimension(Dimens.previewWidth).toInt()
                val previewHeight = context.getResources().getDimension(Dimens.previewHeight).toInt()

                file.uri?.let {
                    val inputStream = context.getContentResolver().openInputStream(it)
                    inputStream?.use {
                        val document = PDDocument.load(inputStream)
                        try {
                            val bitmap = pdfRenderer.renderPage(context, document!!, 0)
                            binding.image.setImageBitmap(Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true))
                        } finally {
                            document?.close()
                        }
                    }
                }
            } catch (e: IOException) {
                // On IOException the PDF icon is shown instead of a rendered page.
                showPlaceholderIcon()
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun loadThumbnail(file: UploadFile) {
            try {
                if (isPreviewable(file.contentType)) {
                    loadPreview(file)
                } else {
                    val icon = getIconForType(file.contentType)

                    icon?.let {
                        binding.image.setImageDrawable(it)
                    }

                    if (file.uri == null) {
                        binding.image.setImageDrawable(icon)
                    } else if (file.contentType.contains("image") || file.contentType.contains("video")) {
                        // The icon is the placeholder while loading. Center-crop runs before
                        // 12-pixel rounded corners, and the result is limited to the square
                        // thumbnailSize.
                        GlideUtils.getRequestManager(context).load(file.uri)
                            .placeholder(icon)
                            .transform(CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(12))
                            .override(thumbnailSize)
                            .into(binding.image)
                    }
                }
            } catch (e: InvocationTargetException) {
                AppLogger.logError(e)
            } catch (e: IOException) {
                AppLogger.logError(e)
            }
        }

        /**
         * Uses the same order of checks as bindTint: previewable category, then "image", then MP4
         * or "video", then the generic document label.
         */
        private fun bindTypeLabel(contentType: String) {
            val fileType = MimeCategory.fromMimeType(contentType)
            val label: String = if (isPreviewable(contentType)) {
                when (fileType) {
                    MimeCategory.EXCEL -> context.getString(string.excel_status_text)
                    MimeCategory.PDF -> context.getString(string.pdf_status_text)
                    MimeCategory.POWER_POINT -> context.getString(string.power_point_status_text)
                    MimeCategory.WORD -> context.getString(string.word_status_text)
                    else -> context.getString(string.doc_status_text)
                }
            } else if (contentType.contains("image")) {
                context.getString(string.img_status_text)
            } else if ((fileType === MimeCategory.MP4) || contentType.contains("video")) {
                context.getString(string.vid_status_text)
            } else {
                context.getString(string.doc_status_text)
            }

            binding.footerText.setText(label)
            bindTint(contentType)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun bindTint(contentType: String) {
            val fileType = MimeCategory.fromMimeType(contentType)

            var result = Pair(
                ResourceIdsExtra.bgDefault,
                themeColors.getValue()?.highlightGray ?: context.getColor(ResourceIds.highlightGray)
            )
            if (isPreviewable(contentType)) {
                when (fileType) {
                    MimeCategory.EXCEL -> result = Pair(
                        ResourceIdsExtra.bgExcel,
                        themeColors.getValue()?.excelColor() ?: context.getColor(ResourceIds.excel)
                    )

                    MimeCategory.PDF -> result = Pair(
                        ResourceIdsExtra.bgPdf,
                        themeColors.getValue()?.pdfColor() ?: context.getColor(ResourceIds.pdf)
                    )

                    MimeCategory.POWER_POINT -> result = Pair(
                        ResourceIdsExtra.bgPowerPoint,
                        themeColors.getValue()?.powerPointColor() ?: context.getColor(ResourceIds.powerPoint)
                    )

                    MimeCategory.WORD -> result = Pair(
                        ResourceIdsExtra.bgWord,
                        themeColors.getValue()?.highlightBlue ?: context.getColor(ResourceIds.highlightBlue)
                    )
                    else -> {}
                }
            } else if (contentType.contains("image")) {
                result = Pair(
                    ResourceIdsExtra.bgImage,
                    themeColors.getValue()?.highlightPink ?: context.getColor(ResourceIds.image)
                )
            } else if ((fileType === MimeCategory.MP4) || contentType.contains("video")) {
                result = Pair(
                    ResourceIdsExtra.bgVideo,
                    themeColors.getValue()?.videoColor() ?: context.getColor(ResourceIds.video)
                )
            }

            // The drawable is loaded, tinted with the chosen color and set as the footer label's
            // background.
            val resultDrawable = AppCompatResources.getDrawable(context, result.first)
            DrawableFactory.tintDrawable(resultDrawable, result.second)
            binding.footerText.background = resultDrawable
        }

        /**
         * Shows the PDF icon, because only the PDF preview path calls this.
         */
        private fun showPlaceholderIcon() {
            binding.image.setImageDrawable(context.getDrawable(ResourceIdsExtra.iconPdf))
        }

        /**
         * A null drawable leaves whatever image the view already shows.
         */
        private fun bindIcon(contentType: String) {
            val icon = getIconForType(contentType)

            icon?.let {
                binding.image.setImageDrawable(it)
            }
        }

        /**
         * Uses only the category icon, without the image and video checks in getIconForType.
         */
        fun bindDefaultIcon(item: UploadFile) {
            val icon = getFileIcon(item.contentType)

            icon?.let {
                binding.image.setImageDrawable(it)
            }
        }

        /**
         * The order matters: bindIcon sets an icon first so loadThumbnail can replace it.
         * bindStatus sets the action button's visibility, and the cancel rule below then overrides
         * it.
         */
        fun bind(item: UploadFile, importantForAccessibility: Int) {
            binding.setItem(item)
            bindTypeLabel(item.contentType)
            // Shows only the text after the last "/". A name without a slash gives lastIndexOf -1,
            // so the whole name is shown.
            binding.titleText.setText(item.fileName.substring(item.fileName.lastIndexOf("/") + 1))
            bindIcon(item.contentType)
            loadThumbnail(item)
            bindStatus(item)

            // A null size is treated as zero and shows the zero-byte text.
            if ((item.fileSize ?: 0L) == 0L) {
                binding.subtitleText.setText(context.getString(string.zero_byte_text))
            } else {
                binding.subtitleText.setText(Formatter.formatFileSize(context, item.fileSize ?: 0L))
            }

            // The cancel button shows only while progress is at most 90 and there is no error
            // text. A row at 95% uploading therefore hides it.
            val showCancelButton = (!((item.progress > 90) || ((item.error?.length ?: 0) > 0)))
            binding.actionButton.setVisibility((if (showCancelButton) View.VISIBLE else View.GONE))
            // The state is checked at click time, because the item is changed in place after it is
            // bound.
            binding.actionButton.setOnClickListener { v: android.view.View? ->
                if ((item.state === UploadStatus.UPLOADING) || (item.state === UploadStatus.WAITING)) {
                    listener?.onCancelUpload(item)
                }
            }

            // add a11y
            binding.image.setImportantForAccessibility(importantForAccessibility)
            binding.subtitleText.setImportantForAccessibility(importantForAccessibility)
            binding.footerText.setImportantForAccessibility(importantForAccessibility)
            binding.emptyText.setImportantForAccessibility(importantForAccessibility)
            binding.list.setImportantForAccessibility(importantForAccessibility)
            binding.actionButton.setImportantForAccessibility(importantForAccessibility)
        }

        companion object {
            /**
             * Builds an item holder from the inflated binding and the shared adapter dependencies.
             */
            fun create(
                binding: ItemDetailBinding,
                context: Context,
                listener: UploadManagerItemAdapterListener?,
                themeColors: LiveData<ThemeColors>,
                pdfRenderer: PdfPageRenderer
            ): UploadItemViewHolder {
                return UploadItemViewHolder(binding, context, listener, themeColors, pdfRenderer)
            }
        }
    }

    /**
     * Chooses its title from the view type it was created with. Any other type leaves the title
     * text unchanged.
     */
    class HeaderViewHolder(private val binding: ItemTitleBinding, private val viewType: Int) : ViewHolder(
        binding.getRoot()
    ) {
        fun bindLabel(importantForAccessibility: Int) {
            if (viewType == TYPE_FAILED_HEADER) {
                binding.title.setText(binding.root.context.getString(string.uploads_not_sent_header))
            } else if (viewType == TYPE_REVIEW_HEADER) {
                binding.title.setText(binding.root.context.getString(string.upload_review_header))
            }
            binding.title.setImportantForAccessibility(importantForAccessibility)
        }
    }

    /**
     * Every instance returns the same id, so indexOfUpload with this id finds the first failed
     * header.
     */
    class FailedHeaderItem() : AccessibleView {
        override val id: String get() {
            return "FAILED_UPLOAD_HEADER" // Unique identifier for the failed header
        }
    }

    /**
     * All instances share one fixed id, the same way the failed header does.
     */
    class ReviewHeaderItem() : AccessibleView {
        override val id: String get() {
            return "REVIEW_UPLOAD_HEADER" // Unique identifier for the review header
        }
    }

    companion object {
        /**
         * DELETION_DELAY is in milliseconds and is used for every delayed move and removal. The
         * three view-type values must stay distinct for getItemViewType and the header labels.
         */
        private const val DELETION_DELAY = 1000
        private val TYPE_ITEM = 0
        private val TYPE_FAILED_HEADER = 1
        private val TYPE_REVIEW_HEADER = 2
    }
}

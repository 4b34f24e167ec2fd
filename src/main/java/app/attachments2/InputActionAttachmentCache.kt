package app.attachments2

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.storage.FileVault2
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachmentsData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.AlertResponse
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Central cache for managing attachment states across all parameter inputs.
 *
 * Key: "{recordId}_{parameterDocumentId}_{inputId}"
 * Value: Pair<Input, List<AttachmentItem>>
 */
class InputActionAttachmentCache(
    private val context: Context,
    private val attachmentsDir: File,
    private val fileVault: FileVault2,
    private val offlineAttachmentUtils: OfflineImageLoader
) {

    /**
     * This is a plain HashMap with no synchronization. Success results return this same instance,
     * not a copy.
     */
    private val attachmentsCache: HashMap<String, Pair<Input, List<AttachmentItem>>> = kotlin.collections.HashMap()

    /**
     * Builds a unique key for the cache map.
     * @param recordId The record's id
     * @param parameterDocumentId The parameter document's id
     * @param inputId The input's id
     */
    fun buildKey(recordId: String?, parameterDocumentId: String?, inputId: String): String {
        // The parts are joined with "_", so ids that contain "_" can produce the same key for
        // different triples.
        return "${recordId}_${parameterDocumentId}_${inputId}"
    }

    /**
     * Adds attachments to cache from existing attachment data (e.g., loaded from server).
     */
    fun addAttachmentsFromData(
        key: String,
        input: Input
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        val imageAttachmentsData = getImageAttachmentsData(input)
        return if (imageAttachmentsData != null) {
            // Merge with existing attachments.
            val currentAttachments = ArrayList(attachmentsCache[key]?.second ?: emptyList())
            val attachmentActivityModels = mutableListOf<AttachmentActivityModel>()

            // Add/merge attachments, dedupe by attachment id
            imageAttachmentsData.forEach { data ->
                val exists = currentAttachments.any { it.attachmentsDataFromBackend?.id == data.id }
                // Deduplication only compares server attachment ids. Items with null
                // attachmentsDataFromBackend never match a non-null id, and a repeated id in the incoming
                // data is skipped after the first.
                if (!exists) {
                    val uri = Uri.parse(data.attachmentUrl)
                    currentAttachments.add(
                        AttachmentItem(
                            attachmentsDataFromBackend = data,
                            imageUri = uri
                        )
                    )

                    // The sort runs after each insertion, so the list stays newest-first by
                    // createdOn as items are added.
                    if (currentAttachments.size > 1) {
                        currentAttachments.sortWith(AttachmentDateComparator())
                    }

                    // get live size details of new attachments
                    val model = AttachmentActivityModel()
                    // The content type is always set to JPEG here, for any item that passed the
                    // "image" filter.
                    model.contentType = "image/jpeg"
                    model.fileName = data.fileName
                    model.url = UrlModel(data.attachmentUrl)
                    attachmentActivityModels.add(model)
                }
            }
            // Only attachments that were newly added get a size lookup. When every item already
            // exists, the list is empty.
            offlineAttachmentUtils.getAttachmentSizes(attachmentActivityModels)

            val existingInput = attachmentsCache[key]?.first
            // An Input already cached under this key is kept over the new one. renumberAttachments
            // below then stores the passed input anyway.
            attachmentsCache[key] = Pair(existingInput ?: input, currentAttachments)
            // Returns failure for an input without a name, but the merged list has already been
            // written above.
            renumberAttachments(key, input)
        } else {
            Result.failure(AttachmentState.AttachmentError.MissingAttachmentParameterAction)
        }
    }

    /**
     * Retrieves attachments stored under the given key.
     */
    fun getAttachments(key: String, input: Input): List<AttachmentItem> {
        // The input argument is not used in the lookup.
        return attachmentsCache[key]?.second ?: emptyList()
    }

    /**
     * Checks if the given key has any attachments.
     */
    fun hasAttachments(key: String): Boolean {
        return attachmentsCache[key]?.second?.isNotEmpty() ?: false
    }

    /**
     * Checks if any cache entry has any attachments.
     */
    fun hasAnyAttachments(): Boolean = attachmentsCache.values.any { it.second.isNotEmpty() }


    /**
     * Adds a camera capture to the cache.
     * @return Result - Success contains the updated cache, Failure contains error state.
     */
    suspend fun saveCameraCaptureToCache(
        key: String,
        input: Input,
        photoUri: Uri
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        return updateMapForSingleUri(key, input, photoUri)
    }


    /**
     * Adds gallery images to the cache.
     * @return Result - Success contains the updated cache, Failure contains error state.
     */
    suspend fun saveGalleryImagesToCache(
        key: String,
        input: Input,
        listOfUris: List<Uri>
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        return updateMapForMultipleUris(key, input, listOfUris) // update map and renumber attachments
    }

    /**
     * Renumbers all attachments for a given key based on their current order.
     * Order: newest (top) = highest number, oldest (bottom) = 1
     */
    fun renumberAttachments(
        key: String,
        input: Input
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // Fails with MissingInputNamePositions when the input has no name, and the cache entry is
        // then left as it was. Callers that already wrote the new list into the cache before
        // calling this keep that unnumbered list.
        val attachments =
            if (input.name?.isNotEmpty() == true) ArrayList(attachmentsCache[key]?.second ?: emptyList()) else return Result.failure(
                AttachmentState.AttachmentError.MissingInputNamePositions
            )
        val renumbered = mutableListOf<AttachmentItem>()

        // The list is already in the correct order (newest at top after sorting)
        // Assign positions: top item gets highest position number
        var position = attachments.size
        attachments.forEach { attachment ->
            renumbered.add(attachment.copy(position = position))
            position--
        }

        // This replaces the stored Input with the one passed in, even when addAttachmentsFromData
        // kept an earlier Input for this key.
        attachmentsCache[key] = Pair(input, renumbered)
        return Result.success(attachmentsCache)
    }

    /**
     * Updates the attachment cache with a new attachment for the given key.
     */
    suspend fun updateMapForSingleUri(
        key: String,
        input: Input,
        imageUri: Uri
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        val copiedFileResult = addFileToFileVault(imageUri)

        return if (copiedFileResult.isSuccess) {
            // Get current attachments for this key
            val currentAttachments = ArrayList(attachmentsCache[key]?.second ?: emptyList())

            // Create new attachment item
            val newAttachmentItem = AttachmentItem(
                imageUri = imageUri
            )
            // Add the image as a new AttachmentItem to the top of the list
            currentAttachments.add(0, newAttachmentItem)

            // Update cache
            attachmentsCache[key] = Pair(input, currentAttachments)

            // Returns failure for an unnamed input. The item is already cached by then.
            renumberAttachments(key, input)
        } else {
            // The non-null assertion holds because a failed Result always carries an exception.
            Result.failure(copiedFileResult.exceptionOrNull()!!)
        }
    }

    /**
     * Updates the attachment cache with new attachments for the given key.
     */
    suspend fun updateMapForMultipleUris(
        key: String,
        input: Input,
        listOfUris: List<Uri>
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // Get current attachments for this key
        val allAttachments = ArrayList(attachmentsCache[key]?.second ?: emptyList())
        // Each URI is inserted at index 0, so the last URI in the list ends up on top with the
        // highest position.
        listOfUris.forEach { uri ->
            val copiedFileResult = addFileToFileVault(uri)
            // Returns failure on the first URI that fails. Earlier URIs, already imported into
            // the vault, are written to the cache first.
            if (copiedFileResult.isFailure) {
                attachmentsCache[key] = Pair(input, allAttachments)
                renumberAttachments(key, input)
                return Result.failure(copiedFileResult.exceptionOrNull()!!)
            }
            // Create new attachment item
            val newAttachmentItem = AttachmentItem(
                imageUri = uri
            )
            // Add to the top
            allAttachments.add(0, newAttachmentItem)
        }
        // Update cache
        attachmentsCache[key] = Pair(input, allAttachments)
        return renumberAttachments(key, input)
    }


    /**
     * Resolves the given URI to a local file.
     */
    suspend fun getFileFromImageUri(imageUri: Uri): Result<File> {
        // Case 1: Direct file URI - convert directly to File
        if (imageUri.scheme != "content") {
            // Any scheme other than content is treated as a plain file path, and the file is not
            // copied.
            return imageUri.path?.let { Result.success(File(it)) }
                ?: Result.failure(AttachmentState.AttachmentError.CouldNotCopyFile)
        } else {
            // Case 2: Content URI - need to copy into the attachments directory
            val fileName = FileUtils.getFileName(imageUri, context.contentResolver) ?: return Result.failure(
                AttachmentState.AttachmentError.MissingContext
            )
            // The stream is passed to copyFile and is not closed here.
            val inputStream =
                context.contentResolver.openInputStream(imageUri) ?: return Result.failure(AttachmentState.AttachmentError.MissingContext)

            val fileSaveSingle = copyFile(inputStream, fileName)
            if (fileSaveSingle.isSuccess) {
                return fileSaveSingle
            } else {
                return Result.failure(AttachmentState.AttachmentError.CouldNotCopyFile)
            }
        }
    }

    /**
     * Copies a file from an InputStream to the attachments directory.
     * @param inputStream The InputStream of the file to copy.
     * @param fileName The name of the file.
     * @return A Result containing the copied File object.
     */
    @SuppressLint("CheckResult")
    suspend fun copyFile(
        inputStream: InputStream,
        fileName: String
    ): Result<File> {
        // Only the last path segment is kept, so a name such as "../x.jpg" resolves to "x.jpg"
        // inside attachmentsDir. Empty names, "." and ".." are rejected.
        val localFileName = File(fileName).name
        if (localFileName.isEmpty() || localFileName == "." || localFileName == "..") {
            return Result.failure(AttachmentState.AttachmentError.CouldNotCopyFile)
        }
        return withContext(Dispatchers.IO) {
            // This bridges the single-result callback to the coroutine: success or error resumes
            // it exactly once. Cancelling disposes the subscription.
            suspendCancellableCoroutine { continuation ->
                val disposable = FileUtils.saveStreamAsync(inputStream, localFileName, attachmentsDir)
                    .observeOnMainSingle()
                    .subscribe(
                        { file -> continuation.resume(Result.success(file)) },
                        { error -> continuation.resume(Result.failure(error)) }
                    )
                continuation.invokeOnCancellation { disposable.dispose() }
            }
        }
    }

    /**
     * Gets all image attachments data for a setInput.
     */
    fun getImageAttachmentsData(setInput: Input?): List<AttachmentsData>? =
        setInput?.parameterActions?.filter {
            // equals on a nullable receiver returns false when the type is null rather than
            // throwing.
            it?.attributes?.type.equals(MenuType.ATTACHMENT.value)
        }?.let { action ->
            if (action.isNotEmpty()) {
                // Only the first attachment-type action is used, and its attachments are narrowed
                // to content types containing "image". This returns null when there is no such
                // action, which callers treat as a missing parameter action.
                action[0]?.attachments?.filter { attachment ->
                    attachment.contentType?.contains("image") == true
                }
            } else {
                null
            }
        }

    /**
     * Comparator for sorting attachments by creation date (newest first).
     */
    private class AttachmentDateComparator : Comparator<AttachmentItem> {
        /**
         * second and first are swapped to give a descending sort. compareValues treats null as
         * smaller than any value, so items with no createdOn sort to the end.
         */
        override fun compare(first: AttachmentItem, second: AttachmentItem): Int {
            return compareValues(
                second.attachmentsDataFromBackend?.createdOn, first.attachmentsDataFromBackend?.createdOn
            )
        }
    }

    /**
     * Resolves the image behind the given URI and adds it to the file vault.
     */
    @SuppressLint("CheckResult")
    private suspend fun addFileToFileVault(imageUri: Uri): Result<Unit> {
        val result = getFileFromImageUri(imageUri)
        if (result.isSuccess) {
            // Also add to FileVault
            fileVault.importFile(result.getOrThrow())
            return Result.success(Unit)
        }
        return Result.failure(result.exceptionOrNull()!!)
    }

    /**
     * Removes an attachment and triggers position recalculation.
     */
    fun removeAttachment(
        key: String, input: Input, attachment: AttachmentItem
    ): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        val currentAttachments = attachmentsCache[key]?.second?.toMutableList() ?: mutableListOf()
        // Removal uses equals, so it matches an item equal to the given one, including its
        // position. Only the first match is removed.
        currentAttachments.remove(attachment)
        attachmentsCache[key] = Pair(input, currentAttachments)
        return renumberAttachments(key, input)
    }

    /**
     * Removes the cached attachments of the given inputs.
     */
    fun removeInputs(
        recordId: String, parameterDocumentId: String, inputs: List<Input>?
    ) {
        inputs?.forEach { input ->
            val key = buildKey(recordId, parameterDocumentId, input.id ?: "")
            attachmentsCache.remove(key)
        }
    }

    /**
     * Removes all attachments for all inputs.
     */
    fun deleteAllAttachments() {
        // Delete physical files from storage
        attachmentsCache.entries.forEach { entry ->
            entry.value.second.forEach { attachment ->
                val connectorId = attachment.imageUri.path
                // The URI path is used as the vault identifier.
                if (connectorId != null) {
                    val vaultResult = fileVault.delete(connectorId)
                    if (vaultResult) {
                        // The hasFile result is not used.
                        fileVault.hasFile(connectorId)
                    }
                }
            }
        }

        // Clear cache
        attachmentsCache.clear()
    }

    /**
     * Gets the attachments not yet on the server, paired with their upload URLs.
     */
    fun buildUploadedAttachments(attachmentResponseMap: Map<String?, AlertResponse.AttachmentResponse>): List<ParameterActionAttachment> {
        val result = mutableListOf<ParameterActionAttachment>()

        attachmentsCache.entries.forEach { entry ->
            val key = entry.key
            // The entry's input name selects the response, and the input id selects the URL within
            // it. urlModel is null when either is missing.
            entry.value.second?.forEach { attachment ->
                if (attachment.attachmentsDataFromBackend == null) {
                    val parameterActionId = entry.value.first.id.orEmpty()
                    val inputAttachment = attachmentResponseMap[entry.value.first.name]
                    val urlModel = inputAttachment?.parameterActionAttachmentUrls?.get(parameterActionId)
                    result.add(
                        ParameterActionAttachment(
                            imageUri = attachment.imageUri,
                            parameterActionAttachmentUrlModel = urlModel
                        )
                    )
                }
            }
        }

        return result
    }
}

/*
 * Lets the user pick an image, pick a file or take a camera photo from a single-select list, and
 * routes the result into the chat. Each choice first passes an operation-policy check on
 * NowChatOperationRepo. An intent wrapped in a FileUploadActionType is then posted to
 * FileUploadActionRepo, carrying handlePermissionResult as the callback for the outcome. For the
 * camera, missing permission first posts a permission request, and a granted result then creates
 * the capture file and posts the capture intent. Results go to FileUploadControlFileHandler along
 * with state held in fields between request and callback: the live-agent flag, the photo path, the
 * camera Uri and the last view model.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.NowChatDataOperationContract
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.network.PermissionHelper
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration
import java.io.File
import java.io.IOException

class FileUploadControl(
    interactionHandler: UIInteractionHandler,
    private val permissionHelper: PermissionHelper,
    private val fileUploadActionRepo: FileUploadActionRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val fileRepo: FileOperationRepo,
    private val nowChatOperationRepo: NowChatOperationRepo,
    private val fileUploadControlFileHandler: FileUploadControlFileHandler,
) : ListSelectInlineControl(interactionHandler) {
    /**
     * Both selection intents are built once per control and reused for every request.
     * CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and the MIME
     * type allows only images here but anything for the file intent.
     */
    private val selectImageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "image/*"
    }
    private val selectFileIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
    }
    /**
     * Absolute path of the last capture file. It stays empty until a capture file is created, and
     * it is passed to the file handler with every result.
     */
    private var currentPhotoPath: String = ""
    /**
     * Written when a request is dispatched and read when its result arrives, so it always reflects
     * the most recent dispatch; a second request made before the first result overwrites it.
     */
    private var isFromLiveAgentChat: Boolean = false
    /**
     * Set once a capture file exists and never cleared, so later capture results still use this
     * camera Uri.
     */
    private var uri: Uri? = null

    private val itemViewType = R.layout.inline_control_single_select_item_cell

    override fun configure(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView): ListSelectViewHolder {
        return ListSelectViewHolder(inlineControlContainerBinding, composeView,this)
    }

    // retained so that it can be handed to the file handler once the upload operation has finished
    private var viewModel: SelectOptionViewModel? = null

    /**
     * Stores the view model as a side effect so a later upload result can be answered against it;
     * each call replaces the previous one.
     */
    override fun getViewConfig(viewModel: SelectOptionViewModel): ImageInputSelectionConfig {
        this.viewModel = viewModel
        return ImageInputSelectionConfig(viewModel)
    }

    /**
     * A single-select list whose title and options come straight from the view model; as an inner
     * class, its selection handler calls the enclosing control's actions.
     */
    inner class ImageInputSelectionConfig(viewModel: SelectOptionViewModel) : SelectionConfiguration(
        type = SelectionType.SINGLE,
        title = viewModel.message,
        options = viewModel.initialOptions as MutableList<Option<*>>,
        itemViewRes = itemViewType
    ) {
        /**
         * Maps the chosen option's value to one of the three actions, each called with
         * fromLiveAgentChat left at false; any other value throws.
         */
        override fun itemSelected(view: View, item: Option<*>) {
            when (item.value) {
                ImageInputOptions.IMAGE_FROM_CAMERA -> captureImageFromCamera()
                ImageInputOptions.IMAGE_FROM_STORAGE -> chooseImageFromStorage()
                ImageInputOptions.FILE_FROM_STORAGE -> chooseFileFromStorage()
                else -> throw Exception("Unknown image input option: ${item.value}")
            }
        }
    }

    /**
     * A blocked operation returns before the flag is written or any action is posted. For
     * CaptureAndUploadPhoto, the posted intent is the camera permission request, not the camera
     * itself.
     */
    private fun dispatchFileUploadAction(
        uploadOperation: NowChatDataOperationContract.Operation,
        isFromLiveAgentChat: Boolean,
    ) {
        val blocked = checkIfOperationIsBlocked(uploadOperation)
        if (blocked) {
            return
        }

        // set that single value which will be picked up later when the operation is finished / resumed
        this.isFromLiveAgentChat = isFromLiveAgentChat

        // As a when expression without else, this covers every Operation case; the request code
        // chosen here later selects the branch taken in handlePermissionResult.
        val fileUploadAction = when (uploadOperation) {
            NowChatDataOperationContract.Operation.CollectAndUploadImage -> FileUploadActionType.OpenLibrary(
                selectImageIntent,
                ControlRequestCodes.REQUEST_IMAGE_SELECTION.value,
                ::handlePermissionResult
            )

            NowChatDataOperationContract.Operation.CollectAndUploadFile -> FileUploadActionType.AttachFile(
                selectFileIntent,
                ControlRequestCodes.REQUEST_FILE_SELECTION.value,
                ::handlePermissionResult
            )

            // PERMISSIONS_REQUEST_CAMERA makes the callback treat the result as a permission
            // outcome, starting the capture only when the permission was granted.
            NowChatDataOperationContract.Operation.CaptureAndUploadPhoto -> FileUploadActionType.OpenCamera(
                permissionHelper.getPermissionRequestIntent(listOf(Manifest.permission.CAMERA), false),
                ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value,
                ::handlePermissionResult
            )
        }

        fileUploadActionRepo.setAction(fileUploadAction)
    }

    /**
     * Only Dispensation.Blocked counts as blocked, and any other dispensation lets the caller
     * proceed. The snackbar is shown here, so callers only have to return.
     */
    private fun checkIfOperationIsBlocked(operation: NowChatDataOperationContract.Operation): Boolean {
        val csOperationResult = nowChatOperationRepo.requestNowChatOperation(operation)
        if (csOperationResult == NowChatDataOperationContract.Dispensation.Blocked) {
            fileUploadUIActionRepo.showActionBlockedByPolicySnackBar()
            return true
        }
        return false
    }

    /**
     * The operation policy is checked by the callers: captureImageFromCamera before a direct
     * capture, dispatchFileUploadAction before the camera permission request.
     */
    private fun dispatchTakePictureIntent(fromLiveAgentChat: Boolean) {
        this.isFromLiveAgentChat = fromLiveAgentChat
        // Stays null when requestImageFile throws IOException; then only a log line is written and
        // no action is posted.
        var photoFile: File? = null

        try {
            photoFile = fileRepo.requestImageFile()
        } catch (ex: IOException) {
            NowChatLog.e("$IMAGE_TAG: Can't create image file: ${ex.message}")
            // Error occurred while creating the File
        }

        // Continue only if the File was successfully created
        photoFile?.also {
            currentPhotoPath = it.absolutePath
            // The camera app writes to this repo-provided Uri through EXTRA_OUTPUT, and the field
            // keeps it for the result callback.
            uri = fileRepo.requestFileUri(it)

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }

            // Reuses the OpenCamera action type, but REQUEST_IMAGE_CAPTURE sends its result to the
            // capture branch of the callback instead of the permission branch.
            val pictureRequest = FileUploadActionType.OpenCamera(
                intent,
                ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value,
                ::handlePermissionResult
            )

            fileUploadActionRepo.setAction(pictureRequest)
        }
    }

    /**
     * Serves as the single callback for all four request codes. A permission result either starts
     * the capture or stops; the other three codes go on to the cancel check and then to the file
     * handler. retrieveUriFromIntent is true for picks and false for captures, and it is passed on
     * as checkInternal, so only picked content is tested against internal storage.
     */
    private fun handlePermissionResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var tag = "Unknown Action"
        var retrieveUriFromIntent = true
        var intentUri: Uri? = null

        when (requestCode) {
            ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value -> {
                // Reads EXTRA_OUTPUT back with the typed getParcelableExtra on Android 13 and
                // later and through extras before that; a missing extra gives Uri.EMPTY, while
                // null data leaves intentUri null.
                intentUri = data?.run {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                    else
                        extras?.getParcelable<Uri>(MediaStore.EXTRA_OUTPUT)) ?: Uri.EMPTY
                }
                // tag keeps its default here, so a cancelled capture is logged as "Unknown Action:
                // cancelled".
                retrieveUriFromIntent = false
            }

            ControlRequestCodes.REQUEST_IMAGE_SELECTION.value -> {
                // A pick with no data yields Uri.EMPTY instead of null, so the later !! cannot
                // throw for either selection code.
                intentUri = data?.data ?: Uri.EMPTY
                tag = FILE_TAG
            }

            ControlRequestCodes.REQUEST_FILE_SELECTION.value -> {
                intentUri = data?.data ?: Uri.EMPTY
                tag = FILE_TAG
            }

            ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value -> {
                val grantResults = data?.getIntArrayExtra("grantResults")
                // Granting needs RESULT_OK plus a grantResults extra of exactly one
                // PERMISSION_GRANTED entry. A missing or empty array, a second entry, or a denied
                // entry only logs. The flag saved at dispatch is passed on, because this callback
                // has no caller argument for it.
                if (resultCode == Activity.RESULT_OK && grantResults?.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent(isFromLiveAgentChat)
                } else {
                    NowChatLog.e("$IMAGE_TAG: Permission to take photo denied on cancelled!")
                }
                // Returns on both paths, because this result carries no file and must not reach
                // the cancel check or the file handler.
                return
            }

            else -> {
                NowChatLog.e("Unknown request code: $requestCode for $tag: cancelled")
                return
            }
        }

        // Only RESULT_CANCELED stops here; any other result code, not just RESULT_OK, goes on to
        // the file handler.
        if (resultCode == Activity.RESULT_CANCELED) {
            NowChatLog.e("$tag: cancelled")
            return
        }

        // For a capture the camera Uri kept in the field wins over the one from the result; with
        // no stored Uri this throws if intentUri is null, which only the camera branch allows, and
        // only when data is null.
        val realUri = if (retrieveUriFromIntent) intentUri!! else uri ?: intentUri!!

        // at this point we've got a valid Uri and / or (current) taken picture path
        fileUploadControlFileHandler.handleFile(
            realUri,
            isFromLiveAgentChat,
            retrieveUriFromIntent,
            currentPhotoPath,
            interactionHandler,
            viewModel
        )
    }

    /**
     * With permission already granted the capture starts at once, after the operation policy
     * check.
     */
    fun captureImageFromCamera(fromLiveAgentChat: Boolean = false) {
        val operation = NowChatDataOperationContract.Operation.CaptureAndUploadPhoto

        // Without permission, the policy check runs inside dispatchFileUploadAction, so each path
        // checks once before its camera-related action is posted.
        if (permissionHelper.isPermissionGranted(Manifest.permission.CAMERA)) {
            if (checkIfOperationIsBlocked(operation)) {
                return
            }
            dispatchTakePictureIntent(fromLiveAgentChat)
        } else {
            dispatchFileUploadAction(operation, fromLiveAgentChat)
        }
    }

    /**
     * Passing true sends the eventual result to handleLiveAgentFileUpload instead of to the stored
     * inline view model.
     */
    fun chooseFileFromStorage(fromLiveAgentChat: Boolean = false) {
        dispatchFileUploadAction(NowChatDataOperationContract.Operation.CollectAndUploadFile, fromLiveAgentChat)
    }

    fun chooseImageFromStorage(fromLiveAgentChat: Boolean = false) {
        dispatchFileUploadAction(NowChatDataOperationContract.Operation.CollectAndUploadImage, fromLiveAgentChat)
    }

    private companion object {
        const val IMAGE_TAG = "IMAGE"
        const val FILE_TAG = "FILE"
    }
}

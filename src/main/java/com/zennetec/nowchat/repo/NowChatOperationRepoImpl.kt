package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatDataOperationContract

/**
 * NowChat Implementation of [NowChatOperationRepo]
 * @param nowChat - Instance of the type [NowChat]
 * @see NowChatOperationRepo
 */
internal class NowChatOperationRepoImpl(private val nowChat: NowChat) : NowChatOperationRepo {

    /**
     * Informs [NowChat] that a request to capture and upload a photo has been made and
     * requests dispensation.
     * @return [NowChatDataOperationContract.Dispensation]
     */
    private fun requestToCaptureAndUploadPhoto() =
        when {
            // Outbound export blocking is checked first and overrides the photo-specific setting;
            // either one set to blocked yields Blocked.
            nowChat.nowChatCallback.isOutboundDataExportBlocked() -> NowChatDataOperationContract.Dispensation.Blocked
            nowChat.nowChatCallback.isPhotoCollectionBlocked() -> NowChatDataOperationContract.Dispensation.Blocked
            else -> NowChatDataOperationContract.Dispensation.Allowed
        }

    /**
     * Informs [NowChat] that a request to collect a file from the device and upload it to
     * the platform has been made and requests dispensation.
     * @return [NowChatDataOperationContract.Dispensation]
     */
    private fun requestToCollectAndUploadFile() =
        when {
            // Same order as for photos: the global export block wins before the file-collection
            // check is consulted.
            nowChat.nowChatCallback.isOutboundDataExportBlocked() -> NowChatDataOperationContract.Dispensation.Blocked
            nowChat.nowChatCallback.isFileCollectionBlocked() -> NowChatDataOperationContract.Dispensation.Blocked
            else -> NowChatDataOperationContract.Dispensation.Allowed
        }

    /**
     * Informs [NowChat] that a request to collect an image from the device and upload it to
     * the platform has been made and requests dispensation.
     * @return [NowChatDataOperationContract.Dispensation]
     */
    private fun requestToCollectAndUploadImage() =
        when {
            // Gallery picks are Blocked when either outbound export or gallery collection is
            // blocked.
            nowChat.nowChatCallback.isOutboundDataExportBlocked() -> NowChatDataOperationContract.Dispensation.Blocked
            nowChat.nowChatCallback.isGalleryCollectionBlocked() -> NowChatDataOperationContract.Dispensation.Blocked
            else -> NowChatDataOperationContract.Dispensation.Allowed
        }

    /**
     * Requests a dispensation from [NowChat] about a collection/upload request.
     * @param operation - Instance of the type [NowChatDataOperationContract.Operation]
     * @return [NowChatDataOperationContract.Dispensation]
     */
    override fun requestNowChatOperation(operation: NowChatDataOperationContract.Operation): NowChatDataOperationContract.Dispensation =
        when (operation) {
            NowChatDataOperationContract.Operation.CollectAndUploadFile -> requestToCollectAndUploadFile()
            NowChatDataOperationContract.Operation.CollectAndUploadImage -> requestToCollectAndUploadImage()
            NowChatDataOperationContract.Operation.CaptureAndUploadPhoto -> requestToCaptureAndUploadPhoto()
        }

}

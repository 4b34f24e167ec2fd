/*
 * Marker interface shared by two enums: the data-collection operations, and whether one is allowed
 * or blocked.
 */
package com.zennetec.nowchat

interface NowChatDataOperationContract {
    enum class Operation: NowChatDataOperationContract {
        CollectAndUploadImage,
        CollectAndUploadFile,
        CaptureAndUploadPhoto
    }
    enum class Dispensation: NowChatDataOperationContract {
        Allowed,
        Blocked
    }
}

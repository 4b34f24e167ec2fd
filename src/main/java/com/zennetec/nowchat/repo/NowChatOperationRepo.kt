package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatDataOperationContract

/**
 * Asks whether a data operation (photo, file, image upload) is allowed by the host's policies.
 */
interface NowChatOperationRepo {
    fun requestNowChatOperation(operation: NowChatDataOperationContract.Operation): NowChatDataOperationContract.Dispensation
}

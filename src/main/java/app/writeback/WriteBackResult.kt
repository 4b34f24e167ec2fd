package app.writeback

import app.offline2.OfflineWriteBackAction
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.responces.AlertResponse

/**
 * The server's answer to one synced offline action: the action, the upload URLs of its
 * attachments by file name, and the alerts the server reported for it.
 */
data class WriteBackResult(
    val action: OfflineWriteBackAction,
    val attachments: Map<String, AlertResponse.AttachmentResponse>,
    val alerts: List<AlertModel>
)

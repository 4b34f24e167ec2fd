package app.upload3

import com.zennetec.sdk.rest.models.actions.AlertModel

// upload result for one file
data class UploadResult(val uploadedFileName: String, val alerts: List<AlertModel>)

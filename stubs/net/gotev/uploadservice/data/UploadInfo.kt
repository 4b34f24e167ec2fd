// Stand-in for Android Upload Service's UploadInfo: one upload's id, files and byte counts; only the members this app calls.
package net.gotev.uploadservice.data

data class UploadInfo(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0,
    val files: List<UploadFile> = emptyList()
) {
    val progressPercent: Int
        get() = if (totalBytes == 0L) 0 else (uploadedBytes * 100 / totalBytes).toInt()

    val elapsedTime: Long
        get() = System.currentTimeMillis() - startTime
}

data class UploadFile(val path: String)

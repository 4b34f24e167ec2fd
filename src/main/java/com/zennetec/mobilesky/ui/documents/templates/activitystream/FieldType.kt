package com.zennetec.mobilesky.ui.documents.templates.activitystream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.upload2.UploadFile
import app.upload2.UploadResponsePair
import app.upload2.UploadStatus

/**
 * The upload list of one attachment screen: the queue of files still to send, the failed files,
 * the files waiting for review and the counters the upload screens show. The file maps are kept
 * in an [UploadStateHolder]; a task stays findable by id in whichever map it sits.
 */
class FieldType {
    private val holder = UploadStateHolder()
    private val uploadFilesEnabled = MutableLiveData(true)

    /**
     * A finished upload leaves the queue; a file already moved to review stays there.
     */
    fun onUploadCompleted(result: UploadResponsePair<String, String>) {
        holder.removeUpload(result.uploadId)
    }

    /**
     * The task stays in the queue until [addFailedTask] moves it, so it can still be found to be
     * marked failed.
     */
    fun onUploadFailed(result: UploadResponsePair<String, String>) {
        findTask(result.uploadId)?.progress = 0
    }

    fun clearUploads() {
        holder.clearUploadingMap()
    }

    /**
     * Running and completed are opposite states of the same upload run.
     */
    fun setUploadRunning(running: Boolean) {
        holder.setUploadInProgress(running)
        holder.setCompleted(!running)
    }

    fun addFailedTask(task: UploadFile) {
        holder.removeUpload(task.fileUploadId)
        holder.addFailedFile(task)
    }

    fun addReviewTask(task: UploadFile) {
        holder.removeUpload(task.fileUploadId)
        holder.addReviewFile(task)
    }

    /**
     * The number of files handed to the upload screen, which is the most that can be uploaded.
     */
    fun setUploadCount(count: Int) {
        holder.setTotalUploadFilesCount(count)
    }

    fun getUploadedCountLiveData(): LiveData<Int> = holder.getUploadedFilesCount()

    fun getMaxUploadsLiveData(): LiveData<Int> = holder.getTotalUploadFilesCount()

    fun setUploadedCount(count: Int) {
        holder.setUploadedFilesCount(count)
    }

    /**
     * Only the uploads the uploader still reports as running stay queued.
     */
    fun loadOngoingTasks(fileUploadIds: List<String>?) {
        holder.retainUploads(fileUploadIds)
    }

    fun findTask(fileId: String?): UploadFile? =
        getAllUploadTasks().firstOrNull { it.fileUploadId == fileId }

    /**
     * True once nothing waits in or is sent from the queue, so only failed and review files are
     * left for the user.
     */
    fun hasPendingFiles(): Boolean = holder.uploadingCount == 0

    fun setUploadFilesEnabled(enabled: Boolean) {
        uploadFilesEnabled.value = enabled
    }

    fun clearUploadState() {
        holder.onClear()
    }

    fun setUploadSize(uploadSize: Long?) {
        holder.setFileSize(uploadSize)
    }

    fun setUploadFilesUpdated(updated: Boolean) {
        holder.setUploadFilesUpdated(updated)
    }

    fun setPendingTasks(tasks: HashMap<String, UploadFile>) {
        holder.setUploadQueue(tasks)
    }

    fun setFailedTasks(tasks: HashMap<String, UploadFile>) {
        holder.setFailedQueue(tasks)
    }

    /**
     * True when the last upload run has finished.
     */
    fun getUploadingLiveData(): LiveData<Boolean> = holder.getCompleted()

    fun updateUploadProgress(uploadId: String, progress: Int) {
        holder.updateUploadProgress(uploadId, progress)
    }

    /** The queued files, in resume order. */
    fun getUploadTasks(): List<UploadFile> = holder.uploadingFiles

    /** The queued files being sent now (the upload list marks them uploading). */
    fun getUploadCount(): Int = holder.uploadingFiles.count { it.state == UploadStatus.UPLOADING }

    /** The queued files that have not started to upload yet. */
    fun getPendingTasks(): List<UploadFile> = holder.uploadingFiles.filter { it.state == UploadStatus.WAITING }

    fun getPendingCount(): Int = getPendingTasks().size

    fun getFailedFilesList(): List<UploadFile> = holder.failedUploadFiles

    fun getReviewFilesList(): List<UploadFile> = holder.reviewUploadFiles

    fun getUploadSizeLiveData(): LiveData<Long> = holder.getFileSize()

    fun getUploadFilesUpdatedLiveData(): LiveData<Boolean> = holder.getUploadFilesUpdated()

    fun getAllUploadTasks(): List<UploadFile> =
        holder.uploadingFiles + holder.failedUploadFiles + holder.reviewUploadFiles

    /** The number of files uploaded in this run. */
    fun getUploadFilesCount(): Int = holder.getUploadedFilesCount().value ?: 0

    fun isUploadInProgress(): Boolean = holder.isUploadInProgress
}

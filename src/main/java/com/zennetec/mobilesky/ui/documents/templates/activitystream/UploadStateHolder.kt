/*
 * Keeps upload progress as LiveData for observers: maps keyed by upload id for files uploading,
 * failed and under review, plus counters, flags and two pair events. Most setters use setValue and
 * so must run on the main thread; setCompleted alone uses postValue. Maps are changed in place and
 * then set again on their LiveData so observers are notified. The list getters return new lists
 * ordered by resumeOffset, and the count getters report 0 while a map is still unset.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleEventLiveData
import logging.Logger
import app.upload2.UploadFile
import app.upload2.UploadResponsePair

/**
 * Holds the state of the files being uploaded
 */
class UploadStateHolder {
    /**
     * Starts false; onClear resets it and setCompleted sets it asynchronously.
     */
    private val completed = MutableLiveData(false)

    // files being uploaded
    private val uploadingQueue: MutableLiveData<HashMap<String, UploadFile>> = MutableLiveData()

    // files that failed upload
    private val failedFiles: MutableLiveData<HashMap<String, UploadFile>> = MutableLiveData()

    // files marked for review
    private val reviewFiles: MutableLiveData<HashMap<String, UploadFile>> = MutableLiveData()
    /**
     * Starts at 0 and changes only through setTotalUploadFilesCount, which stores the given number
     * as is.
     */
    private val totalUploadFilesCount: MutableLiveData<Int> = MutableLiveData(0)
    private val uploadInProgress = MutableLiveData(false)
    private val uploadFilesUpdated = MutableLiveData(false)
    private val uploadedFilesCount = MutableLiveData(0)
    private val fileSize: MutableLiveData<Long> = MutableLiveData(0L)
    private val secondPairEvent: SingleEventLiveData<UploadResponsePair<String, String>> =
        SingleEventLiveData()
    private val firstPairEvent: SingleEventLiveData<UploadResponsePair<String, String>> =
        SingleEventLiveData()

    fun setUploadFilesUpdated(uploadFilesUpdated: Boolean) {
        Logger.info("#setUploadFilesUpdatedLiveData#uploadFilesUpdated = $uploadFilesUpdated")
        this.uploadFilesUpdated.value = uploadFilesUpdated
    }

    /**
     * A null count is stored as 0.
     */
    fun setUploadedFilesCount(uploadedFilesCount: Int?) {
        this.uploadedFilesCount.value = uploadedFilesCount ?: 0
    }

    /**
     * Stores the caller's map object itself, so later in-place edits here (progress, clearing,
     * removal) also change that map.
     */
    fun setUploadQueue(uploadQueue: HashMap<String, UploadFile>) {
        uploadingQueue.value = uploadQueue
    }

    /**
     * Does nothing while the queue is unset or the id is absent. Otherwise it sets the progress on
     * the stored UploadFile and sets the same map again so observers see the change. A
     * RuntimeException is logged, not thrown.
     */
    fun updateUploadProgress(uploadId: String, progress: Int) {
        uploadingQueue.value?.let { map ->
            try {
                val uploadFile = map[uploadId]
                uploadFile?.let {
                    if (map.containsKey(uploadId)) {
                        uploadFile.progress = progress
                        map[uploadId] = uploadFile
                        uploadingQueue.value = map
                    }
                }
            } catch (e: RuntimeException) {
                Logger.error(e)
            }
        }
    }

    /**
     * Creates the map on first use; a file whose fileUploadId is already stored replaces the
     * earlier one.
     */
    fun addFailedFile(failedFile: UploadFile) {
        val queue = failedFiles.value ?: HashMap()
        val uploadFileId = failedFile.fileUploadId
        queue[uploadFileId] = failedFile
        failedFiles.setValue(queue)
    }

    fun addReviewFile(reviewUploadFile: UploadFile) {
        val queue = reviewFiles.value ?: HashMap()
        val uploadFileId = reviewUploadFile.fileUploadId
        queue[uploadFileId] = reviewUploadFile
        reviewFiles.setValue(queue)
    }

    /**
     * An unset value counts as false. Because setCompleted posts its value, this can still read
     * the old value right after that call.
     */
    fun isCompleted(): Boolean {
        return completed.value == true
    }

    /**
     * An unset queue stays unset; otherwise the same map is emptied and set again.
     */
    fun clearUploadingMap() {
        Logger.info("#clearUploadingMap")
        val queue = uploadingQueue.value
        if (queue != null) {
            queue.clear()
            uploadingQueue.value = queue
        }
    }

    fun getCompleted(): LiveData<Boolean> {
        return completed
    }

    /**
     * A new list of the failed files in ascending resumeOffset order; it is empty when nothing has
     * failed yet.
     */
    val failedUploadFiles: List<UploadFile>
        get() {
            val queue = failedFiles.value

           return if (queue != null) {
               val uploadingFileList = ArrayList(queue.values)
               uploadingFileList.sortedWith(FailedFileComparator()) ?: ArrayList()
            } else{
               ArrayList()
           }
        }

    /**
     * 0 while the failed map is unset.
     */
    val failedCount: Int
        get() {
            val queue = failedFiles.value
            return queue?.size ?: 0
        }

    val reviewUploadFiles: List<UploadFile>
        get() {
            val queue = reviewFiles.value
            return if (queue != null) {
                val uploadingFileList = ArrayList(queue.values)
                uploadingFileList.sortedWith(ReviewFileComparator()) ?: ArrayList()
            }else{
                ArrayList()
            }
        }

    val reviewCount: Int
        get() {
            val queue = reviewFiles.value
            return queue?.size ?: 0
        }

    fun getTotalUploadFilesCount(): LiveData<Int> {
        return totalUploadFilesCount
    }

    fun getFileSize(): LiveData<Long> {
        return fileSize
    }

    fun getUploadFilesUpdated(): LiveData<Boolean> {
        return uploadFilesUpdated
    }

    fun getUploadedFilesCount(): LiveData<Int> {
        return uploadedFilesCount
    }

    fun getSecondPairEvent(): LiveData<UploadResponsePair<String, String>> {
        return secondPairEvent
    }

    fun getFirstPairEvent(): LiveData<UploadResponsePair<String, String>> {
        return firstPairEvent
    }

    /**
     * Get files that have not finished uploading
     */
    val uploadingFiles: List<UploadFile>
        get() {
            val queue = uploadingQueue.value
            return if (queue != null) {
                val uploadingFileList = ArrayList(queue.values)
                uploadingFileList.sortedWith(UploadingFileComparator()) ?: ArrayList()
            }else{
                ArrayList()
            }

        }

    val uploadingCount: Int
        get() {
            val queue = uploadingQueue.value
            return queue?.size ?: 0
        }

    val isUploadInProgress: Boolean
        get() {
            Logger.info("#isUploadInProgress#isUploadInProgress = ${uploadInProgress.value}")
            return uploadInProgress.value == true
        }

    /**
     * Empties the three maps in place and resets completed with setValue; counts, flags, file size
     * and events keep their values. A completion still pending from setCompleted's postValue lands
     * after this reset.
     */
    fun onClear() {
        Logger.info("#onClear")
        val uploadingFileQueue = uploadingQueue.value
        if (uploadingFileQueue != null) {
            uploadingFileQueue.clear()
            uploadingQueue.setValue(uploadingFileQueue)
        }

        val failedFileQueue = failedFiles.value
        if (failedFileQueue != null) {
            failedFileQueue.clear()
            failedFiles.setValue(failedFileQueue)
        }

        val reviewFilesQueue = reviewFiles.value
        if (reviewFilesQueue != null) {
            reviewFilesQueue.clear()
            reviewFiles.setValue(reviewFilesQueue)
        }

        completed.value = false
    }

    /**
     * A null list changes nothing. Otherwise the queue is replaced by a new map holding only the
     * listed ids found in it, keyed by each file's fileUploadId. Example: ids [a, c] over a queue
     * of a and b leave only a, and an empty list empties the queue. The earlier map object is no
     * longer held.
     */
    fun retainUploads(uploadIdList: List<String>?) {
        if (uploadIdList != null) {
            val queue = uploadingQueue.value
            queue?.let {
                val update = HashMap<String, UploadFile>()
                for (uploadId in uploadIdList) {
                    val uploadFile = queue[uploadId]
                    if (uploadFile != null && queue.containsKey(uploadId)) {
                        val uploadFileId = uploadFile.fileUploadId
                        update[uploadFileId] = uploadFile
                    }
                }
                // removes all upload files that needed to be removed
                uploadingQueue.setValue(update)
            }
        }
    }

    /**
     * Returns the removed file, or null when the id is null, the queue is unset or the id is
     * absent. The map is changed in place.
     */
    fun removeUpload(uploadId: String?): UploadFile? {
        val uploadingFileQueue = uploadingQueue.value
        if (uploadingFileQueue != null && uploadId != null) {
            if (uploadingFileQueue.containsKey(uploadId)) {
                return uploadingFileQueue.remove(uploadId)
            }
        }
        return null
    }

    /**
     * postValue lets this run from any thread; the value is applied later on the main thread.
     */
    fun setCompleted(completed: Boolean) {
        this.completed.postValue(completed)
    }

    /**
     * Replaces the whole failed map with the caller's object.
     */
    fun setFailedQueue(failedQueue: HashMap<String, UploadFile>) {
        failedFiles.setValue(failedQueue)
    }

    fun setSecondPairEvent(pair: UploadResponsePair<String, String>) {
        secondPairEvent.setValue(pair)
    }

    fun setFirstPairEvent(pair: UploadResponsePair<String, String>) {
        firstPairEvent.setValue(pair)
    }

    fun setUploadInProgress(isUploadInProgress: Boolean) {
        Logger.info("#setIsUploadInProgressLiveData#isUploadInProgress = $isUploadInProgress")
        this.uploadInProgress.value = isUploadInProgress
    }

    fun setTotalUploadFilesCount(totalUploadFilesCount: Int) {
        this.totalUploadFilesCount.value = totalUploadFilesCount
    }

    fun setFileSize(fileSize: Long?) {
        this.fileSize.value = fileSize ?: 0L
    }

    /**
     * All three comparators order files by resumeOffset, ascending, via compareValues.
     */
    class UploadingFileComparator : Comparator<UploadFile> {
        override fun compare(first: UploadFile, second: UploadFile): Int {
            return compareValues(first.resumeOffset, second.resumeOffset)
        }
    }

    class FailedFileComparator : Comparator<UploadFile> {
        override fun compare(first: UploadFile, second: UploadFile): Int {
            return compareValues(first.resumeOffset, second.resumeOffset)
        }
    }

    class ReviewFileComparator : Comparator<UploadFile> {
        override fun compare(first: UploadFile, second: UploadFile): Int {
            return compareValues(first.resumeOffset, second.resumeOffset)
        }
    }
}

// Stand-in for Android Upload Service's UploadService: the registry of running upload tasks, which can be listed and cancelled; only the members this app calls.
package net.gotev.uploadservice

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

class UploadService {
    companion object {
        private val tasks = ConcurrentHashMap<String, Future<*>>()

        /** Ids of the uploads that are still running. */
        @JvmStatic
        val taskList: List<String>
            get() = ArrayList(tasks.keys)

        @JvmStatic
        fun stopUpload(uploadId: String) {
            tasks.remove(uploadId)?.cancel(true)
        }

        @JvmStatic
        fun stopAllUploads() {
            for (id in ArrayList(tasks.keys)) {
                stopUpload(id)
            }
        }

        internal fun add(uploadId: String, task: Future<*>) {
            tasks[uploadId] = task
        }

        internal fun remove(uploadId: String) {
            tasks.remove(uploadId)
        }

        internal fun isRunning(uploadId: String): Boolean = tasks.containsKey(uploadId)
    }
}

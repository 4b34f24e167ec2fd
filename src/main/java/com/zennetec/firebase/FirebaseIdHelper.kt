/*
 * Turns the asynchronous Firebase installation ID task into a blocking call with a time limit.
 * getFirebaseId wraps the installation ID task in a BlockingIdFetcher with a 10-second limit. The
 * fetcher registers success, cancel and failure listeners that store a result and open a one-shot
 * latch, then waits on that latch. Any failure, timeout or interruption surfaces as a
 * FirebaseIdTaskException, which getFirebaseId logs and then rethrows.
 */
package com.zennetec.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import app.logging.Logger2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Blocks the calling thread to await the Firebase installation ID of the given [FirebaseApp].
 */
class FirebaseIdHelper(private val firebaseApp: FirebaseApp) {
    companion object {
    }

    class FirebaseIdTaskException(override val message: String, cause: Throwable? = null) :
        RuntimeException(message, cause)

    class BlockingIdFetcher(
        private val firebaseIdTask: Task<String>,
        private val awaitTimeout: Long,
        private val awaitTimeoutUnit: TimeUnit
    ) {
        private var firebaseId: String? = null
        private var firebaseIdFailure: FirebaseIdTaskException? = null
        /**
         * Runs each listener directly on the thread that completes the task, so the result is
         * delivered without needing the waiting thread.
         */
        private val executor: Executor = Executor { it.run() }

        fun awaitFirebaseId(): String {
            // A task that has already succeeded needs no listeners or waiting. A task that has
            // already failed or been canceled still goes through the listeners, which the task
            // calls at once.
            if (firebaseIdTask.isComplete && firebaseIdTask.isSuccessful) {
                return firebaseIdTask.result
            }

            val latch = CountDownLatch(1)
            firebaseIdTask.addOnSuccessListener(executor) {
                firebaseId = it
                latch.countDown()
            }.addOnCanceledListener(executor) {
                firebaseIdFailure = FirebaseIdTaskException("Firebase Id task canceled")
                latch.countDown()
            }.addOnFailureListener(executor) {
                firebaseIdFailure = FirebaseIdTaskException(
                    "Firebase Id task failed",
                    it
                )
                latch.countDown()
            }

            try {
                // await returns false if the limit passes before any listener counts down;
                // countDown also makes the stored fields visible to this thread.
                if (!latch.await(awaitTimeout, awaitTimeoutUnit)) {
                    throw FirebaseIdTaskException("Firebase id task timed out")
                }
            } catch (e: InterruptedException) {
                throw FirebaseIdTaskException("Firebase blocking task interrupted", e)
            }

            // Reached only after the latch opened, which happens once the ID or a failure was stored.
            firebaseIdFailure?.let { throw it }
            return firebaseId ?: throw FirebaseIdTaskException("Firebase blocking task null - shouldn't happen")
        }
    }

    fun getFirebaseId(): String {
        try {
            return BlockingIdFetcher(
                FirebaseInstallations.getInstance(firebaseApp).id,
                10,
                TimeUnit.SECONDS
            ).awaitFirebaseId()
        } catch (e: Exception) {
            Logger2.logException(e, "Unable to continue without Firebase ID")
            throw e
        }
    }
}

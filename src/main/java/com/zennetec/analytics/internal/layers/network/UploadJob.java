/*
 * Runs one upload of a session's store on the Networker's executor, completes it, then removes
 * itself from the Networker's jobs. Jobs are equal when their sessions are equal, so removal finds
 * a job by its session. cancel both removes the job and interrupts the running task.
 */
package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;

import java.util.Objects;
import java.util.concurrent.Future;

public final class UploadJob {
    final Networker networker;
    private final SdkSessionView session;
    private final Future<?> future;

    public UploadJob(Networker networker, SdkSessionView session, String configId, boolean forceUpload) {
        this.networker = networker;
        this.session = session;
        // Submitting in the constructor starts the work at once; the future is kept so cancel can
        // stop it.
        this.future = networker.executor.submit(() -> this.upload(configId, session, forceUpload));

    }

    private void unregister() {
        synchronized (this.networker) {
            // Locks on the Networker because its jobs collection is shared by jobs running on the
            // executor.
            this.networker.jobs.remove(this);
        }
    }

    private void upload(String configId, SdkSessionView session, boolean forceUpload) {
        // The store upload comes first and completeUpload second; the job is unregistered only
        // after both.
        this.networker.uploadStore(configId, session.getStore());
        this.networker.completeUpload(forceUpload, session);
        this.unregister();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && UploadJob.class == other.getClass()) {
            UploadJob job = (UploadJob) other;
            return this.session.equals(job.session);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.session);
    }

    public void cancel() {
        this.unregister();
        this.future.cancel(true);
    }
}

// Stand-in for the indoor-positioning SDK's upload job (com.alrirex, no registry serves it): sends the session
// files the engine scheduled, once a network is there.
package com.alrirex.android.sdk.internal.offline;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.alrirex.android.sdk._internal.UploadRunner;

public class DataUploadService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        final PersistableBundle extras = params.getExtras();
        new Thread(() -> {
            UploadRunner.uploadAll(extras.getStringArray("UPLOAD_REQUESTS"), extras.getStringArray("UPLOAD_FILES"),
                    extras.getStringArray("UPLOAD_HEADERS"));
            jobFinished(params, false);
        }, "IADataUpload").start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}

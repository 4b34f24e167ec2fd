/*
 * Checks NowProxyWorker end to end on the app's own WorkManager under Robolectric. A request built
 * by proxy names UploadWorker and a factory class in its input data. The delegate reports 40 and
 * blocks on the shared latch; the test waits for that value under delegate_progress_value,
 * releases the latch and expects SUCCEEDED with the input file echoed in the output. A second
 * request naming a factory class that does not exist must end FAILED.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.zennetec.sdk.workmanager.NowProxyWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.work.WorkManagerComponent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import progress.ProgressReporter;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A caller enqueues, on the app's WorkManager, a proxy work request that names its delegate
 * worker and the factory that makes it; the proxy runs the delegate, relays its progress and ends
 * with its result. A request whose factory is unknown fails.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkManagerProxyJobTest {

    /**
     * Shared by the test thread and the worker thread; once counted down it stays open, so a later
     * await no longer blocks.
     */
    static final CountDownLatch PROGRESS_SEEN = new CountDownLatch(1);

    /** The delegate: reports 40 %, waits until the caller has seen it, then finishes. */
    public static class UploadWorker extends Worker implements ProgressReporter {
        /**
         * Exposed through getUploadProgress; the test expects the 40 set here to show up as the
         * proxy request's progress.
         */
        private final MutableStateFlow<Long> progress = StateFlowKt.MutableStateFlow(0L);

        public UploadWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
            super(context, parameters);
        }

        @NonNull
        @Override
        public MutableStateFlow<Long> getUploadProgress() {
            return progress;
        }

        @NonNull
        @Override
        public Result doWork() {
            // Set before blocking, so the value is readable while the worker is still running.
            progress.setValue(40L);
            try {
                // The await's boolean is ignored: after a 10 second timeout the worker still goes
                // on to succeed.
                PROGRESS_SEEN.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return Result.failure();
            }
            // With input file report.pdf the output holds uploaded=report.pdf, which the test
            // reads from the proxy's output.
            return Result.success(new Data.Builder().putString("uploaded", getInputData().getString("file")).build());
        }
    }

    /**
     * Creates only UploadWorker; for any other class name it returns null, which the WorkerFactory
     * contract treats as not created by this factory.
     */
    public static class UploadWorkerFactory extends WorkerFactory {
        @Override
        public ListenableWorker createWorker(@NonNull Context context, @NonNull String name,
                @NonNull WorkerParameters parameters) {
            return name.equals(UploadWorker.class.getName()) ? new UploadWorker(context, parameters) : null;
        }
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Clears the WorkManagerImpl singleton, so the next test builds a new WorkManager.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        JobTestSupport.endProcess();
    }

    /** As on a device, the app runs in its default process, named after its package: WorkManager runs work there. */
    static void onDevicesDefaultProcess() {
        // Sets the ApplicationInfo process name and Robolectric's current process name to the
        // package name, so both agree that the code runs in the default process.
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
    }

    /**
     * The factory is given only as a class name, so a name with no class behind it shows up only
     * when the work runs.
     */
    private static OneTimeWorkRequest proxy(String factory) {
        return new OneTimeWorkRequest.Builder(NowProxyWorker.class).setInputData(new Data.Builder()
                .putString("delegate_worker_class_name", UploadWorker.class.getName())
                .putString("delegate_worker_factory_class_name", factory)
                .putString("delegate_worker_id", "upload-1")
                .putString("file", "report.pdf").build()).build();
    }

    /**
     * Blocks on the future and turns any failure into an AssertionError, so the call fits in
     * runUntil lambdas that cannot throw checked exceptions.
     */
    private static WorkInfo info(WorkManager work, OneTimeWorkRequest request) {
        try {
            return work.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void proxyRunsTheNamedDelegateAndRelaysItsProgress() throws Exception {
        // Done before the WorkManager is fetched and any work is enqueued.
        onDevicesDefaultProcess();
        WorkManager work = WorkManagerComponent.Companion.getGlobalComponent().getWorkManager();
        OneTimeWorkRequest request = proxy(UploadWorkerFactory.class.getName());
        work.enqueue(request);

        // The -1 default tells no progress yet apart from a reported value; the delegate is still
        // blocked on the latch while this is read.
        assertTrue("progress relayed", runUntil(() -> info(work, request)
                .getProgress().getLong("delegate_progress_value", -1) == 40L));
        // Released only after the progress was seen, so the delegate cannot finish before its
        // progress is observed.
        PROGRESS_SEEN.countDown();
        assertTrue(runUntil(() -> info(work, request).getState().isFinished()));
        WorkInfo done = info(work, request);
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertEquals("report.pdf", done.getOutputData().getString("uploaded"));

        // Same request, but with a factory name that names no class.
        OneTimeWorkRequest unknown = proxy("com.example.NoSuchFactory");
        work.enqueue(unknown);
        assertTrue(runUntil(() -> info(work, unknown).getState().isFinished()));
        assertEquals(WorkInfo.State.FAILED, info(work, unknown).getState());
    }
}

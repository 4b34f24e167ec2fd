/*
 * Runs a Runnable on a Handler after a delay that each schedule call restarts, optionally capped
 * by maxDelay measured from the first schedule since the last run. schedule removes any pending
 * post before posting again, flush pulls a pending run forward to zero delay, and cancel only
 * removes the post.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

final class DelayedTask {
    private Handler handler;
    /**
     * Null means no cap, so the delay passed to schedule is used as given.
     */
    private Long maxDelay = null;
    private final Runnable postedRunnable;
    protected Runnable task;
    long startTime;
    boolean scheduled;

    public void setTask(Runnable task) {
        this.task = task;
    }

    public DelayedTask(Runnable r, Handler handler) {
        this.task = r;
        this.handler = handler;
        if (HandlerUtils.isMainLooper(handler)) {
            this.postedRunnable = new ResettingTask(this);
        } else {
            this.postedRunnable = () -> {
                DelayedTask.this.runTask();
            };
        }
    }

    private void runTask() {
        this.task.run();
        // Cleared after the task so the next schedule opens a fresh maxDelay window and flush sees
        // nothing pending.
        this.startTime = 0;
        this.scheduled = false;
    }

    /**
     * Returns true exactly when a run was pending, since schedule(0) leaves scheduled true.
     */
    public boolean flush() {
        if (this.scheduled) {
            schedule(0);
        }
        return this.scheduled;
    }

    public void await() throws InterruptedException, TimeoutException {
        HandlerUtils.waitUntilDone(this.handler);
    }

    public void cancel() {
        HandlerUtils.removeCallbacksSafely(this.handler, this.postedRunnable);
    }

    public void schedule(long delay) {
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
        }
        HandlerUtils.removeCallbacksSafely(this.handler, this.postedRunnable);
        // Example: maxDelay 500, first schedule 300 ms ago, requested delay 1000 gives min(200,
        // 1000) = 200, so the run still lands 500 ms after the first schedule.
        if (this.maxDelay != null) {
            delay = Math.min(this.maxDelay - (System.currentTimeMillis() - this.startTime), delay);
        }
        this.scheduled = true;
        HandlerUtils.postDelayedSafely(this.handler, this.postedRunnable, delay);
    }

    public void setMaxDelay(long maxDelay) {
        this.maxDelay = maxDelay;
    }
}

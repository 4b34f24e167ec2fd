package app.tasks;

import android.os.Process;

/**
 * Runs the tasks of the pool's threads at background priority, below the UI thread.
 */
public final class WorkerThreadPool {

  private WorkerThreadPool() {}

  public static void runTask(Runnable task) {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    task.run();
  }
}

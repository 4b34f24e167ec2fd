package app.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The one task executor of the process and the main-thread handler its tasks are posted to.
 */
public final class TaskExecutor {

  private static TaskExecutor instance;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private TaskExecutor() {}

  public static synchronized TaskExecutor getInstance() {
    if (instance == null) {
      instance = new TaskExecutor();
    }
    return instance;
  }

  public static Handler getHandler(TaskExecutor executor) {
    return executor.handler;
  }
}

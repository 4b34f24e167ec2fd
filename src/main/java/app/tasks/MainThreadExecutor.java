/*
 * Posts each command to the TaskExecutor singleton's Handler, so it runs later on that handler's
 * thread.
 */
package app.tasks;

import java.util.concurrent.Executor;

enum MainThreadExecutor implements Executor {

  INSTANCE;

  @Override
  public final void execute(Runnable command) {
    TaskExecutor executor = TaskExecutor.getInstance();
    TaskExecutor.getHandler(executor).post(command);
  }
}

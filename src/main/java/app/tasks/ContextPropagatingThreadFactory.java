/*
 * Creates threads through a delegate factory, but gives each thread a wrapper that hands the real
 * runnable to WorkerThreadPool.runTask instead of running it directly.
 */
package app.tasks;

import java.util.concurrent.ThreadFactory;

public final class ContextPropagatingThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;

  public ContextPropagatingThreadFactory(ThreadFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Thread newThread(final Runnable runnable) {
    return delegate.newThread(new Runnable() {
      @Override
      public void run() {
        WorkerThreadPool.runTask(runnable);
      }
    });
  }
}

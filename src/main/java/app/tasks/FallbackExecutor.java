/*
 * Passes tasks to a delegate executor and reacts when the delegate's execute throws a
 * RuntimeException.
 */
package app.tasks;

import completion.FallbackAction;
import completion.FallbackCondition;
import completion.ResultListener;

import java.util.concurrent.Executor;

public final class FallbackExecutor implements Executor {
  public final Executor delegate;
  public final FallbackCondition fallbackCondition;
  public final FallbackAction fallbackAction;
  public final ResultListener failureListener;

  public FallbackExecutor(Executor delegate,
      FallbackCondition fallbackCondition,
      FallbackAction fallbackAction,
      ResultListener failureListener) {
    this.delegate = delegate;
    this.fallbackCondition = fallbackCondition;
    this.fallbackAction = fallbackAction;
    this.failureListener = failureListener;
  }

  @Override
  public final void execute(Runnable runnable) {
    Executor executor = this.delegate;
    FallbackCondition condition = this.fallbackCondition;
    FallbackAction action = this.fallbackAction;
    ResultListener listener = this.failureListener;

    try {
      executor.execute(runnable);
    } catch (RuntimeException e) {
      if (condition.isMet()) {
        action.perform();
      } else {
        listener.onError(e);
      }

      throw e;
    }
  }
}

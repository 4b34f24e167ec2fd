/*
 * Runs a Callable on whichever thread executes this task and reports to a ResultListener: the
 * value on success, or an MlKitException on failure.
 */
package app.tasks;

import com.google.mlkit.common.MlKitException;

import completion.ResultListener;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {

  public final Callable callable;

  public final ResultListener listener;

  public CallableTask(Callable callable, ResultListener listener) {
    this.callable = callable;
    this.listener = listener;
  }

  @Override
  public final void run() {
    Object result;
    try {
      Callable callable = this.callable;
      result = callable.call();
    } catch (MlKitException exception) {
      listener.onError(exception);
      return;
    } catch (Exception exception) {
      listener.onError(
          new MlKitException(
              "Internal error has occurred when executing ML Kit tasks", 13, exception));
      return;
    }
    listener.onResult(result);
  }
}

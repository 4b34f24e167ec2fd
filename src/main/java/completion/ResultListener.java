package completion;

/**
 * Hears the one outcome of a task: its result or the error it failed with.
 */
public interface ResultListener {

  void onResult(Object result);

  void onError(Exception error);
}

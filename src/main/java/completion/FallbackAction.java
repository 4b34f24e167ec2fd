package completion;

/**
 * What runs instead when a task is rejected and the fallback condition holds.
 */
public interface FallbackAction {

  void perform();
}

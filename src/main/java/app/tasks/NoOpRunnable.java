/*
 * Shared runnable that does nothing; the private constructor keeps INSTANCE as the only one.
 */
package app.tasks;

public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  private NoOpRunnable() {}

  @Override
  public final void run() {}
}

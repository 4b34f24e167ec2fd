package app.tasks;

/**
 * Marks a cleanup reference as made by the package's own cleanup code.
 */
final class CleanupToken {

  CleanupToken() {}
}

package app.tasks;

/**
 * Callbacks of the task package's reference cleanup.
 */
public interface CustomMapItemClickListener {

  /** A registered reference whose referent has been collected. */
  interface UserEvent {
    void onReferenceCleared();
  }
}

/*
 * Phantom reference that runs a cleanup action after its referent is collected; membership in the
 * shared set keeps this reference itself reachable until then.
 */
package app.tasks;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class CleanupPhantomReference extends PhantomReference
  implements CustomMapItemClickListener.UserEvent
{
  private final Set registry;
  private final Runnable cleanupAction;

  CleanupPhantomReference(
      Object referent,
      ReferenceQueue referenceQueue,
      Set set,
      Runnable runnable,
      CleanupToken token )
  {
    super( referent, referenceQueue );
    this.registry = set;
    cleanupAction = runnable;
  }

  @Override
  public final void onReferenceCleared()
  {
    // Removing first means cleanup runs at most once; a repeated call finds nothing in the set and
    // returns.
    if ( !registry.remove( this ) ) {
      return;
    }
    clear();
    cleanupAction.run();
  }
}

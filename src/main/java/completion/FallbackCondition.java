package completion;

/**
 * Says whether a rejected task should be handed to the fallback action.
 */
public interface FallbackCondition {

  boolean isMet();
}

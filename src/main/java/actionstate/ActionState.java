package actionstate;

/**
 * The state an action controller reports and is asked to take.
 */
public interface ActionState {
}

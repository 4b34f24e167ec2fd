package interaction;

/**
 * Handles the user's interactions; the module binds it to DefaultInteractionHandler.
 */
public interface InteractionHandler {
}

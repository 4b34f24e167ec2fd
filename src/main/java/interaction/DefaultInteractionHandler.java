package interaction;

/**
 * The default interaction handler.
 */
public class DefaultInteractionHandler implements InteractionHandler {
}

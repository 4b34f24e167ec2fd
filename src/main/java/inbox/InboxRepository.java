package inbox;

/**
 * The session's inbox repository, handed out by the app module.
 */
public class InboxRepository {
}

package lists;

/**
 * The session's list repository, handed out by the app module.
 */
public class ListRepository {
}

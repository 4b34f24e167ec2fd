package lists;

/**
 * The session's list filter repository, handed out by the app module.
 */
public class ListFilterRepository {
}

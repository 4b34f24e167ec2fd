package catalog;

/**
 * The session's catalog repository, handed out by the app module.
 */
public class CatalogRepository {
}

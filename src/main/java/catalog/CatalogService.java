package catalog;

/**
 * The session's catalog service, handed out by the app module.
 */
public class CatalogService {
}

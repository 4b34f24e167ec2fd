package applog;

/**
 * The app log the module hands out.
 */
public interface Logger {
}

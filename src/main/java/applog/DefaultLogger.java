package applog;

/**
 * The default app log.
 */
public class DefaultLogger implements Logger {
}

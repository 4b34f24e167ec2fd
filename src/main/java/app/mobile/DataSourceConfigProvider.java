package app.mobile;

/**
 * Supplies the session's DataSourceConfig (AppModule2 asks it on each provide call).
 */
public interface DataSourceConfigProvider {
    DataSourceConfig get();
}

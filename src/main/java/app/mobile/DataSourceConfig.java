package app.mobile;

/**
 * The DataSourceConfig the session module provides; AppModule2 hands on what its DataSourceConfigProvider supplies.
 */
public interface DataSourceConfig {
}

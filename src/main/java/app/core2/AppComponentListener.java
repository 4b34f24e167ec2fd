package app.core2;

/**
 * Notified each time an AppComponent is created.
 */
public interface AppComponentListener {
    /**
     * Listen to AppComponent creation.
     *
     * @param component AppComponent
     */
    void onComponentCreated(final AppComponent component);
}

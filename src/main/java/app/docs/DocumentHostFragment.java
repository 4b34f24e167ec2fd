package app.docs;

/**
 * A screen hosting embedded template fragments (for instance a form screen's pages): the children
 * ask it to refresh the whole document or only its activity streams.
 */
public interface DocumentHostFragment {
    void onRefresh2();

    void refreshActivityStreams();

    void focusToolbar();

    String getAnalyticsScreenType();
}

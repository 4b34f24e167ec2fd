package app.status;

/**
 * The stage a request is in.
 */
public enum RequestState {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}

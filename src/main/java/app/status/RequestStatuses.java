/*
 * Hands out request statuses. Idle, loading and success are shared constants, while each error
 * call builds a new ErrorStatus around its cause.
 */
package app.status;

/**
 * Factory for the request statuses; the idle, loading and success statuses carry no message.
 */
public final class RequestStatuses {

    private static final RequestStatus IDLE = new RequestStatus(RequestState.IDLE, null);
    private static final RequestStatus LOADING = new RequestStatus(RequestState.LOADING, null);
    private static final RequestStatus SUCCESS = new RequestStatus(RequestState.SUCCESS, null);

    private RequestStatuses() {
    }

    public static RequestStatus idle() {
        return IDLE;
    }

    public static RequestStatus loading() {
        return LOADING;
    }

    public static RequestStatus success() {
        return SUCCESS;
    }

    /**
     * A null cause gives an error status whose message is null. Two error statuses with equal
     * causes and messages compare equal.
     */
    public static RequestStatus error(Throwable cause) {
        return new ErrorStatus(cause);
    }
}

package app.status;

import java.util.Objects;

/**
 * The state of a request, with a message for the user when there is one (errors only).
 */
public class RequestStatus {

    private final RequestState state;
    private final String message;

    public RequestStatus(RequestState state, String message) {
        this.state = state;
        this.message = message;
    }

    public RequestState getState() {
        return state;
    }

    /**
     * Null when the status carries no message.
     */
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequestStatus that = (RequestStatus) o;
        return state == that.state && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, message);
    }
}

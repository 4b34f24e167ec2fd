package app.status;

import java.util.Objects;

/**
 * An error status; its message is the message of the failure that caused it.
 */
public class ErrorStatus extends RequestStatus {

    private final Throwable cause;

    public ErrorStatus(Throwable cause) {
        super(RequestState.ERROR, cause == null ? null : cause.getMessage());
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(cause, ((ErrorStatus) o).cause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cause);
    }
}

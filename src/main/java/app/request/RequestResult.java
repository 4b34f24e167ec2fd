/*
 * Immutable pairing of a RequestStatus with an optional payload, built through the idle, loading,
 * success and error factory methods. isError and isLoading compare the status's RequestState.
 * Equality and hashing cover both the status and the payload, and two null payloads count as
 * equal.
 */
package app.request;

import app.status.RequestState;
import app.status.ErrorStatus;
import app.status.RequestStatus;
import app.status.RequestStatuses;

public class RequestResult<T> {

    private final RequestStatus requestStatus;
    private final T data;

    public RequestResult(RequestStatus status, T data) {
        requestStatus = status;
        this.data = data;
    }

    public static <RT> RequestResult<RT> idle() {
        return new RequestResult<>(RequestStatuses.idle(), null);
    }

    /**
     * Keeps the payload alongside the ErrorStatus, so a failed result can still carry data
     * together with its cause.
     */
    public static <RT> RequestResult<RT> error(RT data, Throwable cause) {
        return new RequestResult<>(new ErrorStatus(cause), data);
    }

    public static <RT> RequestResult<RT> success(RT payload) {
        return new RequestResult<>(RequestStatuses.success(), payload);
    }

    public static <RT> RequestResult<RT> loading(RT payload) {
        return new RequestResult<>(RequestStatuses.loading(), payload);
    }

    public T getData() {
        return data;
    }

    public RequestStatus getStatus() {
        return requestStatus;
    }

    public boolean isError() {
        return requestStatus.getState() == RequestState.ERROR;
    }

    public boolean isLoading() {
        return requestStatus.getState() == RequestState.LOADING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass results, so a subclass instance never equals a plain RequestResult,
        // even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        RequestResult<?> that = (RequestResult<?>) o;

        if (!requestStatus.equals(that.requestStatus)) return false;
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        int result = requestStatus.hashCode();
        // Folds the payload hash into the status hash with the usual 31 multiplier. A null payload
        // counts as 0, which keeps hashing consistent with equals.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RequestResult{" +
                "requestStatus=" + requestStatus +
                ", isSuccess=" + data +
                '}';
    }
}

/*
 * Listener for an asynchronous operation: progress as a percentage, a success value of type T, or
 * an exception.
 */
package download;

public interface Callback<T> {
    void onProgress(int percent);
    void onSuccess(T o);
    void onError(Exception e);
}

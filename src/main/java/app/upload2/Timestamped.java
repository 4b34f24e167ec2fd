/*
 * Contract for objects that expose a long timestamp that can be read and written.
 */
package app.upload2;

public interface Timestamped {
    long getTimestamp();

    void setTimestamp(long timestamp);
}

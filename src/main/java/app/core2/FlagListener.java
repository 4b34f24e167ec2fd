/*
 * Receives a changed boolean flag through its one callback method.
 */
package app.core2;

public interface FlagListener {
    void onFlagChanged(boolean removeMe);
}

/*
 * Callback with a single no-argument method; InstanceSwitchListener gives it an empty default.
 */
package app.core2;

public interface Listener {
    void onEvent();
}

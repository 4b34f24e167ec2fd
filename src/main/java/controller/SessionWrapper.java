/*
 * Wraps one ScanController built at construction and forwards pause, stop and volume calls to it,
 * skipping them when the controller is null.
 */
package controller;

import scanner.ScanController;
import scanner.Scanner;

import ui.layout.LayoutConfig;

public class SessionWrapper {

    private ScanController delegate;

    public SessionWrapper(LayoutConfig layoutConfig, Scanner.ScanCallback scanCallback) {
        delegate = new ScanController(layoutConfig, scanCallback);
    }

    /**
     * Pauses first, then releases the controller.
     */
    public void stop() {
        if (delegate != null) {
            delegate.pause();
            delegate.release();
        }
    }

    public void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    public void setVolume(float value) {
        if (delegate != null) {
            delegate.setVolume(value);
        }
    }

}

package com.zennetec.analytics.internal.layers.detection.screen_change;

/**
 * Source that detected a screen change.
 */
public enum ScreenChangeDetector {
    DEFAULT, SCREEN, MENU, STATE, MANUAL, MANUAL_OVERRIDE
}

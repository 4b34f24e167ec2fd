package com.zennetec.analytics.internal.layers.detection.base;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.zennetec.analytics.internal.utils.WindowCallbackHook;

import java.util.List;

/**
 * Replaces the callback of a window: each call goes on to the original callback and is
 * reported to the window tracker.
 */
final class WindowCallbackWrapper implements WindowCallbackHook {
    private final WindowTracker tracker;
    private final Window.Callback callback;
    private final Window window;

    WindowCallbackWrapper(WindowTracker tracker, Window.Callback callback, Window window) {
        this.tracker = tracker;
        this.callback = callback;
        this.window = window;
    }

    @Override
    public Window getWindow() {
        return window;
    }

    @Override
    public Window.Callback getCallback() {
        return callback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        tracker.onKeyEvent(event);
        return callback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        tracker.onKeyShortcutEvent(event);
        return callback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        View decor = window.peekDecorView();
        if (action == MotionEvent.ACTION_DOWN) {
            tracker.onViewTouched(event, decor, event.getDownTime());
        }
        boolean result = callback.dispatchTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracker.onTouchDispatched(event, decor, action == MotionEvent.ACTION_CANCEL, event.getDownTime());
        }
        return result;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        tracker.onTrackballEvent(event);
        return callback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        tracker.onGenericMotionEvent(event);
        return callback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        tracker.onAccessibilityEvent(event);
        return callback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        tracker.onFeatureEvent(featureId);
        return callback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        tracker.onCreatePanelMenu(featureId, menu);
        return callback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        tracker.onPreparePanel(featureId, view, menu);
        return callback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        tracker.onMenuOpened(featureId, menu);
        return callback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        tracker.onMenuItemSelected(featureId, item);
        return callback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        tracker.onWindowAttributesChanged(attrs);
        callback.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        tracker.onWindowUpdated(window, false);
        callback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        tracker.onWindowFocusChanged(window, hasFocus);
        callback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        tracker.onWindowAttached();
        callback.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        tracker.onWindowDetached();
        callback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        tracker.onPanelClosed(featureId, menu);
        callback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return callback.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        tracker.onSearchRequested(searchEvent);
        return callback.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback modeCallback) {
        tracker.onStartingActionMode(modeCallback);
        return callback.onWindowStartingActionMode(modeCallback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback modeCallback, int type) {
        tracker.onStartingTypedActionMode(modeCallback, type);
        return callback.onWindowStartingActionMode(modeCallback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        tracker.onActionModeStarted(mode);
        callback.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        tracker.onActionModeFinished(mode);
        callback.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        tracker.onProvideKeyboardShortcuts(data, menu, deviceId);
        callback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}

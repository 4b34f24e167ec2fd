/*
 * A no-op base for the window, view, touch, key, menu, action-mode and popup events that a
 * DetectionWrapper hands to its listeners. attach and detach add this object to, and remove it
 * from, the wrapper's listener list. Every event method here is empty, so a subclass overrides
 * only the events it cares about. The one behaviour it adds is getRootViews, which asks the
 * wrapper for its active view.
 */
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
import android.widget.PopupWindow;

import java.util.List;

/**
 * Receives the window events of a {@link DetectionWrapper} while attached. Subclasses override
 * the events they need; as it is, it gives the root view touches are looked up in.
 */
public class BaseWindowListener implements ActivityCallbacks {
    /**
     * Protected so subclasses can query the wrapper directly from their event methods.
     */
    protected final DetectionWrapper wrapper;

    public BaseWindowListener(DetectionWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** The root view to look touched views up in: the view that became visible last. */
    public View getRootViews() {
        // Whatever the wrapper tracks as active is returned as is, with no lookup of its own.
        return wrapper.getActiveView();
    }

    @Override
    public void attach() {
        wrapper.addListener(this);
    }

    @Override
    public void detach() {
        wrapper.removeListener(this);
    }

    public void onWindowAdded(Window window) { }

    public void onWindowRemoved(Window window) { }

    public void onWindowUpdated(Window window, boolean first) { }

    public void onWindowCallbackUpdated(Window window, Window.Callback callback) { }

    public void onWindowsChanged() { }

    public void onWindowAttached() { }

    public void onWindowDetached() { }

    public void onWindowFocusChanged(Window window, boolean hasFocus) { }

    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { }

    public void onViewTracked(View view) { }

    public void onViewVisibilityChanged(View view, boolean visible) { }

    public void onViewTouched(MotionEvent event, View view, long start) { }

    /**
     * canceled tells a dispatch that ended in a cancel apart from one that finished normally, so a
     * subclass can drop the touch.
     */
    public void onTouchDispatched(MotionEvent event, boolean canceled, long start) { }

    public void onKeyEvent(KeyEvent event) { }

    public void onKeyShortcutEvent(KeyEvent event) { }

    public void onGenericMotionEvent(MotionEvent event) { }

    public void onTrackballEvent(MotionEvent event) { }

    public void onAccessibilityEvent(AccessibilityEvent event) { }

    public void onFeatureEvent(int featureId) { }

    /**
     * These menu and panel events take the same parameters as the like-named Window.Callback
     * methods but return nothing, so a listener observes the call and cannot change its result.
     */
    public void onCreatePanelMenu(int featureId, Menu menu) { }

    public void onPreparePanel(int featureId, View view, Menu menu) { }

    public void onPanelClosed(int featureId, Menu menu) { }

    public void onMenuOpened(int featureId, Menu menu) { }

    public void onMenuItemSelected(int featureId, MenuItem item) { }

    public void onSearchRequested() { }

    /**
     * Both overloads exist, one per Window.Callback.onSearchRequested signature; a subclass that
     * wants every search request must override both.
     */
    public void onSearchRequested(SearchEvent event) { }

    public void onStartingActionMode(ActionMode.Callback callback) { }

    public void onStartingTypedActionMode(ActionMode.Callback callback, int type) { }

    public void onActionModeStarted(ActionMode actionMode) { }

    public void onActionModeFinished(ActionMode actionMode) { }

    /**
     * Takes the same arguments as Window.Callback.onProvideKeyboardShortcuts.
     */
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) { }

    public void onMessageText(String text) { }

    public void onPopupShown(PopupWindow window) { }
}

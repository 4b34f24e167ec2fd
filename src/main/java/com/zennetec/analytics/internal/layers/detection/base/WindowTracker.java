/*
 * Finds an Android app's activity, dialog and popup windows and the extra views its window manager
 * holds, then relays their window events to a list of listeners. A networking-enabled flag drives
 * the lifecycle: when it turns true, the current activity's window is hooked and the window
 * manager's views are scanned; when it turns false, the remembered active view is cleared. Each
 * scanned view gets a removal listener, so removing a window triggers a new scan and an
 * onWindowsChanged notice. Window callbacks are wrapped by WindowCallbackWrapper, which calls back
 * into the public on* methods, and each of those forwards the event to every registered listener.
 * Two weak maps record which views are already tracked or hooked, so repeated scans skip work
 * already done.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.ReflectionUtils;
import com.zennetec.analytics.internal.utils.ViewReflection;
import com.zennetec.analytics.internal.utils.ViewListenerBinder;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.WindowCallbackHook;
import com.zennetec.analytics.internal.utils.concurrency.VolatileHolder;
import com.zennetec.analytics.internal.utils.observables.Observables;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Detects the windows, dialogs, popups and overlays of the app and forwards
 * their events to the registered listeners.
 */
public final class WindowTracker implements DetectionWrapper {
    private static final String TAG = "";
    /**
     * Copy-on-write, so the fan-out loops iterate over a snapshot and a listener may add or remove
     * listeners while an event is being delivered.
     */
    protected List<BaseWindowListener> listeners = new CopyOnWriteArrayList<>();
    long eventTime = 0L;

    // Views that are already tracked.
    private WeakHashMap<View, Boolean> decorViews = new WeakHashMap<>();
    // Views whose window manager entry already has a removal listener.
    private WeakHashMap<View, Boolean> hookedViews = new WeakHashMap<>();

    // Last view that became visible.
    private WeakReference<View> activeView;
    /**
     * Used only by getActiveView, to fall back to an activity's decor view.
     */
    private final DetectionContext context;

    /**
     * callbackFactory is set before the starter runs, so it is already in place if anything
     * started from there reaches onActivityAttached or hookWindowCallback. The two subscriptions
     * react to the flag becoming TRUE or FALSE and are delivered on the main handler.
     */
    public WindowTracker(final DetectionContext context) {
        callbackFactory = this::createCallbackHook;

        new DetectionStarter(this, context).start();
        this.context = context;

        // Start tracking when networking is enabled and stop when it is disabled.
        Observables.subscribe(
            NetworkSettings.networkingEnabled,
            Boolean.TRUE,
            () -> onDetectionStart(context),
            HandlerUtils.mainHandler,
            null
        );
        Observables.subscribe(
            NetworkSettings.networkingEnabled,
                Boolean.FALSE,
                this::onDetectionDisabled,
                HandlerUtils.mainHandler,
                null
        );
    }

    /**
     * Only the active view is dropped; the decorViews and hookedViews maps are kept, so tracked
     * views are not reported again when detection restarts.
     */
    private void onDetectionDisabled() {
        AppLogger.logErrorFormatted(TAG, VolatileHolder.unscramble(""));
        activeView = null;
    }

    /**
     * Starts tracking the current activity.
     */
    private void onDetectionStart(DetectionContext context) {
        AppLogger.logErrorFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));

        // Returns without scanning when there is no activity, window or decor view yet.
        Activity activity = context.getCurrentActivity();
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }

        // An activity whose decor view is already tracked is not wrapped or hooked a second time;
        // onActivityAttached marks the decor view as tracked on either of its paths.
        if (!isTracked(activity.getWindow().getDecorView())) {
            onActivityAttached(activity);
            hookActivityWindow(activity);
        }

        // Scan the windows that already exist.
        scanWindows(activity.getWindowManager());
    }

    /**
     * This is the pattern used by every fan-out method below: the try wraps the whole loop, so an
     * exception from one listener is logged and the listeners after it are skipped for that event.
     */
    public void onWindowDetached() {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowDetached();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    /**
     * Goes through the views held by the window manager and hooks every new
     * popup, overlay and dialog window.
     */
    public void scanWindows(final WindowManager windowManager) {
        // Both guards make the scan a no-op while there is no window manager or networking is off.
        if (windowManager == null) {
            return;
        }
        if (!NetworkSettings.networkingEnabled.getValue()) {
            return;
        }

        try {
            // The removal listener is attached before the tracked check, so views tracked through
            // another path still get one; hookViewListener itself skips views it has already
            // hooked.
            for (View key : ViewReflection.getViewList(ViewReflection.readNestedField(windowManager))) {
                hookViewListener(windowManager, key);

                // We are already tracking this one. So, ignore it.
                if (isTracked(key)) continue;

                // The view is marked as tracked before it is classified, so a view that fails
                // every branch below is still skipped on later scans.
                trackDecorView(key);

                // Popups are recognised by the class of their view.
                boolean isPopup = ReflectionUtils.hasTypeNamed(VolatileHolder.unscramble(""), key.getClass());

                // Popup content is handed to handlePopupView and does not go on to the window
                // lookup.
                if (isPopup) {
                    AppLogger.logErrorFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), key);
                    handlePopupView(key);
                    continue;
                }

                // A different kind of overlay.
                if (key instanceof LinearLayout) {
                    // A LinearLayout is treated as a message overlay: only its text is sent to the
                    // listeners.
                    notifyMessageText(ViewUtils.getDialogMessage(key));
                    continue;
                }

                // Find the window that owns this view. If there is none it is just another view.
                Window window = (Window) ViewUtils.getViewObject(key);
                // Views with no owning Window are logged and skipped.
                if (window == null) {
                    AppLogger.logErrorFormatted(TAG, String.format(VolatileHolder.unscramble(""), key));
                    continue;
                }

                // Any wrapper of ours is peeled off first, so the Dialog check sees the app's own
                // callback.
                Window.Callback callback = DetectionWrapper.unwrapCallback(window.getCallback());
                if (callback == null) {
                    AppLogger.logErrorFormatted(TAG, String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), key));
                    continue;
                }

                // Dialog windows get their own hooks.
                if (callback instanceof Dialog) {
                    AppLogger.logErrorFormatted(TAG, VolatileHolder.unscramble(""), callback);
                    trackDialogWindow(window);
                    continue;
                }

                // Any other window is only logged at level 1 and gets no hooks.
                AppLogger.logFormatted(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), key);
            }
        } catch (Throwable e) {
            // Catches Throwable, so reflection failures while reading the window manager end the
            // scan without reaching the caller.
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    /**
     * Order: wrap the callback, watch focus, report the decor view as visible (which also makes it
     * the active view), then tell listeners which callback the window now has.
     */
    private void trackDialogWindow(Window window) {
        if (!NetworkSettings.networkingEnabled.getValue()) {
            return;
        }

        hookWindowCallback(window);

        // Watch the focus of the dialog.
        observeWindowFocus(window);

        // Report the decor view of the dialog as visible.
        notifyViewVisibility(true, window.getDecorView());

        notifyWindowCallback(window);
    }

    /**
     * Null-safe lookup that returns null when the activity or its window is null.
     */
    private View getDecorViewOf(Activity এখনActive) {
        if (এখনActive == null) return null;
        Window window = এখনActive.getWindow();
        if (window == null) return null;
        return window.getDecorView();
    }

    /**
     * Returns early when networking is off or when the window or its callback is null. The decor
     * view is marked as tracked only after the callback has actually been wrapped.
     */
    protected void hookWindowCallback(Window window) {
        if (!NetworkSettings.networkingEnabled.getValue()) {
            AppLogger.logErrorFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), window);
            return;
        }

        if (window == null) {
            return;
        }

        Window.Callback callback = window.getCallback();
        if (callback == null) {
            return;
        }

        // Never wrap a callback chain that already holds one of our hooks.
        if (!isCallbackSafe(callback)) {
            ErrorReporter.logException(new RuntimeException(), VolatileHolder.unscramble(""));
            return;
        }

        // callbackFactory is createCallbackHook, which builds a WindowCallbackWrapper around the
        // old callback with this tracker as its target, so the window's events come back through
        // the on* methods.
        window.setCallback(callbackFactory.wrap(
                window, callback
        ));
        AppLogger.logErrorFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), callback.getClass());

        trackDecorView(window.getDecorView());
    }

    /**
     * Views are compared by identity with each wrapper's view. The view is recorded in hookedViews
     * before its listener is attached, so a later scan never attaches a second one. When that
     * entry is removed, onWindowManagerRemoved rescans the same window manager. Exceptions are
     * logged at level 2 and do not propagate.
     */
    private void hookViewListener(WindowManager windowManager, View view) {
        if (!NetworkSettings.networkingEnabled.getValue()) {
            return;
        }

        // Already hooked.
        if (hookedViews.containsKey(view)) {
            return;
        }

        try {
            for (ViewListenerBinder binder : ViewReflection.getViewWrappers(ViewReflection.readNestedField(windowManager))) {
                // Attach a removal listener to the entry that holds this view.
                if (binder.findView() == view) {
                    hookedViews.put(view, Boolean.TRUE);
                    binder.attachListener(() -> onWindowManagerRemoved(windowManager));
                }
            }
        } catch (Exception e) {
            AppLogger.logAtLevel(2, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    /**
     * Each call registers a new listener on the decor view's tree observer; only focus gains reach
     * notifyWindowCallback, through onFocusChanged.
     */
    private void observeWindowFocus(Window window) {
        ViewTreeObserver.OnWindowFocusChangeListener focusListener = hasFocus -> onFocusChanged(window, hasFocus);

        View decorView = window.getDecorView();
        decorView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
    }

    @Override
    public void addListener(BaseWindowListener listener) {
        // Duplicates, by equals, are ignored, so a listener receives each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(BaseWindowListener listener) {
        // A no-op if the listener was never added.
        listeners.remove(listener);
    }

    /**
     * If the activity's callback can be wrapped through ViewReflection, only its decor view is
     * marked as tracked. Otherwise the generic hookWindowCallback path is used, and that path also
     * marks the decor view.
     */
    final void onActivityAttached(Activity activity) {
        AppLogger.logErrorFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        if (ViewReflection.wrapWindowCallback(activity, callbackFactory) != null) {
            AppLogger.logErrorFormatted(TAG, VolatileHolder.unscramble(""), activity.toString());
            trackActivityDecor(activity);
            return;
        }

        hookWindowCallback(activity.getWindow());
        AppLogger.logErrorFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), activity.toString());
    }

    /**
     * Called when a hooked window is removed from the window manager.
     */
    private void onWindowManagerRemoved(WindowManager windowManager) {
        onWindowManagerChanged(windowManager);
    }

    /**
     * Called when a popup gains or loses focus.
     */
    private void onPopupFocusChanged(View parent, PopupWindow window, boolean isTitleFocused) {
        // Gaining focus makes the popup content the active view and sends onPopupShown. Losing
        // focus reports it hidden and rescans the popup's own window manager, read by reflection,
        // to pick up windows it may have opened.
        notifyViewVisibility(isTitleFocused, parent);
        if (!isTitleFocused) {
            try {
                WindowManager windowManager = (WindowManager) ViewReflection.readListenerField(window);
                scanWindows(windowManager);
            } catch (Throwable ex) {
                ErrorReporter.logException(ex, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            }
            return;
        }

        notifyPopupShown(window);
    }

    /**
     * Scans the windows again and tells the listeners that they changed.
     */
    private void onWindowManagerChanged(WindowManager windowManager) {
        // The scan runs first, so any new views are reported through onViewTracked before
        // listeners receive onWindowsChanged.
        try {
            scanWindows(windowManager);
            for (BaseWindowListener listener : listeners) {
                listener.onWindowsChanged();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    /**
     * Called when a dialog window gains or loses focus.
     */
    private void onFocusChanged(Window window, boolean hasFocus) {
        // Focus losses are ignored; only a gain makes the listeners learn the window's current
        // callback again.
        if (!hasFocus) {
            return;
        }

        notifyWindowCallback(window);
    }

    private void notifyWindowCallback(Window window) {
        try {
            // The wrapper is removed, so listeners receive the app's own callback and not our
            // hook.
            Window.Callback callback = DetectionWrapper.unwrapCallback(window.getCallback());
            for (BaseWindowListener listener : listeners) {
                listener.onWindowCallbackUpdated(window, callback);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onWindowAdded(Window window) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowAdded(window);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onWindowRemoved(Window window) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowRemoved(window);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onStartingTypedActionMode(ActionMode.Callback callback, int type) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onStartingTypedActionMode(callback, type);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onKeyShortcutEvent(KeyEvent event) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onKeyShortcutEvent(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    /**
     * The view argument is not passed on; listeners only get the event, the dispatch result and
     * the start time.
     */
    public void onTouchDispatched(MotionEvent event, View view, boolean result, long start) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onTouchDispatched(event, result, start);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    @Override
    public void onViewTouched(MotionEvent event, View view, long start) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onViewTouched(event, view, start);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onStartingActionMode(ActionMode.Callback callback) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onStartingActionMode(callback);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onSearchRequested(SearchEvent event) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onSearchRequested(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onMenuOpened(int featureId, Menu menu) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onMenuOpened(featureId, menu);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onPreparePanel(int featureId, View view, Menu menu) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onPreparePanel(featureId, view, menu);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onMenuItemSelected(int featureId, MenuItem item) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onMenuItemSelected(featureId, item);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onActionModeFinished(ActionMode actionMode) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onActionModeFinished(actionMode);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onActionModeStarted(ActionMode actionMode) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onActionModeStarted(actionMode);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onAccessibilityEvent(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onFeatureEvent(int featureId) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onFeatureEvent(featureId);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onWindowFocusChanged(Window window, boolean hasFocus) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowFocusChanged(window, hasFocus);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onWindowUpdated(Window window, boolean first) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowUpdated(window, first);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowAttributesChanged(attrs);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onProvideKeyboardShortcuts(data, menu, deviceId);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onCreatePanelMenu(int featureId, Menu menu) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onCreatePanelMenu(featureId, menu);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onPanelClosed(int featureId, Menu menu) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onPanelClosed(featureId, menu);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onWindowAttached() {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onWindowAttached();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onKeyEvent(KeyEvent event) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onKeyEvent(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    public void onGenericMotionEvent(MotionEvent event) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onGenericMotionEvent(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    public void onTrackballEvent(MotionEvent event) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onTrackballEvent(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    /**
     * Reached from trackDecorView, once for each view the first time it is tracked.
     */
    public void onViewTracked(View view) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onViewTracked(view);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    @Override
    public View getActiveView() {
        // Fallback order: the last view reported visible, if it has not been garbage-collected;
        // then the top activity's decor view; then the current activity's decor view. Returns null
        // if none of these exists.
        WeakReference<View> reference = activeView;
        if (reference != null) {
            View view = reference.get();
            if (view != null) return view;
        }

        View що = getDecorViewOf(context.getTopActivity());
        if (що != null) {
            return що;
        }

        return getDecorViewOf(context.getCurrentActivity());
    }

    /**
     * Returns null for a null window; otherwise a wrapper that sends the window's events to this
     * tracker and to the old callback.
     */
    private WindowCallbackHook createCallbackHook(final Window window, Window.Callback callback) {
        if (window == null) {
            return null;
        }

        return new WindowCallbackWrapper(
                this,
                callback,
                window
        );
    }

    private void notifyMessageText(String likeText) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onMessageText(likeText);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    private void notifyPopupShown(final PopupWindow window) {
        try {
            for (BaseWindowListener listener : listeners) {
                listener.onPopupShown(window);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    /**
     * Only a visible report replaces activeView. A hidden report leaves it unchanged, so
     * getActiveView may still return a view reported hidden until another view becomes visible or
     * detection is disabled.
     */
    final void notifyViewVisibility(boolean visible, View parent) {
        if (visible) {
            activeView = new WeakReference<>(parent);
        }

        try {
            for (BaseWindowListener listener : listeners) {
            listener.onViewVisibilityChanged(
                parent,
                visible);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, VolatileHolder.unscramble(""));
        }
    }

    /**
     * Walks the callback chain and returns false if any link is one of our hooks. It also returns
     * false when the iterator reports that it could not walk the whole chain. Only a chain that
     * was fully walked and holds no hook may be wrapped.
     */
    private boolean isCallbackSafe(Window.Callback callback) {
        CallbackIterator iterator = new CallbackIterator(callback);
        while (iterator.hasNext()) {
            if (iterator.next() instanceof WindowCallbackHook) {
                return false;
            }
        }

        return !iterator.isIncomplete();
    }

    /**
     * Only attaches the removal listener to the activity's decor view; it does not wrap the window
     * callback.
     */
    final void hookActivityWindow(Activity activity) {
        Window window = activity.getWindow();
        if (window == null || window.getDecorView() == null || window.getWindowManager() == null) {
            return;
        }
        hookViewListener(window.getWindowManager(), window.getDecorView());
    }

    /**
     * The touch interceptor is wrapped only while debug logging is on. If the current interceptor
     * is already a TouchInterceptorWrapper, the method returns before adding a focus listener or
     * sending onPopupShown. Otherwise the popup becomes the active view and is reported as shown
     * right away, because its focus listener fires only on later changes.
     */
    private void handlePopupView(View content) {
        if (!NetworkSettings.networkingEnabled.getValue()) {
            return;
        }

        try {
            PopupWindow window = (PopupWindow) ViewUtils.getViewObject(content);
            if (window == null) {
                return;
            }

            // Wrap the existing touch interceptor unless it is one of ours.
            if (NetworkSettings.debugLogging.getValue()) {
                View.OnTouchListener existingTouchListener = ViewReflection.getTouchListenerField(window);
                if (existingTouchListener instanceof TouchInterceptorWrapper) {
                    ErrorReporter.logException(new RuntimeException(), VolatileHolder.unscramble(""));
                    return;
                }

                window.setTouchInterceptor(new TouchInterceptorWrapper(this, existingTouchListener));
            }

            content.getViewTreeObserver().addOnWindowFocusChangeListener(
                    focused -> onPopupFocusChanged(content, window, focused)
            );

            // Report the popup as shown right away.
            notifyViewVisibility(true, content);
            notifyPopupShown(window);
        } catch (Exception e) {
            ErrorReporter.logException(e, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    /**
     * Marks the decor view as tracked only if it exists and is not tracked yet, so onViewTracked
     * fires once for it.
     */
    private void trackActivityDecor(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        View decor = window.getDecorView();
        if (decor == null || isTracked(decor)) {
            return;
        }

        trackDecorView(decor);
    }

    /**
     * View does not override equals, so the lookup works by identity. Entries disappear once a
     * view is garbage-collected, so a new view at the same place counts as untracked.
     */
    private boolean isTracked(View content) {
        return decorViews.containsKey(content);
    }

    /**
     * The caller must check isTracked first to avoid sending a second onViewTracked for the same
     * view; scanWindows and trackActivityDecor do so.
     */
    private void trackDecorView(View decor) {
        decorViews.put(decor, Boolean.TRUE);
        onViewTracked(decor);
    }

    /**
     * Assigned first in the constructor; used by hookWindowCallback and passed to
     * ViewReflection.wrapWindowCallback.
     */
    private CallbackWrapper callbackFactory;
}

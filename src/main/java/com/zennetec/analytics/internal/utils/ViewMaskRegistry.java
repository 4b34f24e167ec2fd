/*
 * Decides which views in a hierarchy must be hidden and records their on-screen rectangles,
 * grouped by root view. Views marked through markMasked or markUnmasked are held as weak
 * references in two lists. Before each decision, shouldMask copies those lists through
 * ViewListBackup and checks them together with configuration settings. collectMaskedViews walks a
 * tree depth-first, children before parent, and stores the rectangles of shown, non-transparent
 * views through putRect. getViewRects exposes the collected map and clearRects empties it; one
 * instance is shared through getInstance.
 */
package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton class for tracking views that need to be masked vs unmasked
 */
final class ViewMaskRegistry {

    /**
     * An instance of the registry.
     */
    private static ViewMaskRegistry instance;

    /**
     * Weak references let a marked view be garbage collected; entries whose view has been
     * collected are pruned in removeMatching.
     */
    List<WeakReference<View>> maskedViews;
    /**
     * markMasked and markUnmasked keep a view in only one of the two lists by removing it from the
     * other before adding it.
     */
    List<WeakReference<View>> unmaskedViews;

    /**
     * Screen rectangles of views to mask, keyed by root view.
     */
    private final HashMap<View, HashMap<WeakReference<View>, Rect>> viewRects;

    /**
     * A reusable copy of both lists; shouldMask iterates over this copy instead of the live lists.
     */
    private ViewListBackup backup;

    /**
     * Initialises the masked views list and the unmasked views list
     */
    private ViewMaskRegistry() {
        this.viewRects = new HashMap<View, HashMap<WeakReference<View>, Rect>>();
        this.maskedViews = new ArrayList<WeakReference<View>>();
        this.unmaskedViews = new ArrayList<WeakReference<View>>();
        this.backup = new ViewListBackup(this);
    }

    /**
     * Walks sortedViews from the last entry toward the first and stops at the candidate's own root
     * view. It returns true if any view passed before that point has a screen rectangle fully
     * containing the candidate's. For example, with [rootA, rootB] and a candidate under rootA,
     * only rootB is tested. When occlusion checks are disabled, the result is always false.
     */
    private boolean isCoveredByAbove(View candidate, List<View> sortedViews) {

        if (NetworkConfig.getInstance().isOcclusionCheckDisabled()) {

            return false;

        } else {

            for (int index = sortedViews.size() - 1; index >= 0; index--) {

                View otherView = sortedViews.get(index);

                if (candidate.getRootView() == otherView) {
                    // We've reached the top of the stacking order.
                    break;
                }

                if (ViewUtils.getScreenRect(otherView).contains(ViewUtils.getScreenRect(candidate))) {
                    // This rectangle occludes the current one.
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Checks run in a fixed order, and the first match decides. An explicit unmask wins over every
     * later rule, then come password inputs, the all-text-input setting, configured view classes
     * and finally explicit masks; anything else is left unmasked.
     */
    private boolean shouldMask(View candidate) {
        int logLevel = 0;
        // The copy is refreshed on every call, so marks made since the previous call are taken
        // into account.
        backup.backupViews();

        for (int index = 0; index < backup.unmaskedBackup.size(); index++) {

            // get() returns null for a collected view, and candidate.equals(null) is false, so
            // such entries never match.
            View unmaskedView = backup.unmaskedBackup.get(index).get();

            if (candidate.equals(unmaskedView)) {
                if (AppLogger.shouldLog(logLevel)) {
                    AppLogger.logFormatted(logLevel, SdkIdentity.unscramble(""),
                            ViewUtils.describeView(candidate));
                }
                return false;
            }
        }

        // Each input-type test requires every bit of its mask to be set, so an input type carrying
        // extra bits still matches.
        if (NetworkConfig.getInstance().isPasswordMaskingEnabled() && candidate instanceof EditText) {

            EditText editText = (EditText) candidate;

            // Text and number password input types
            if (
                            hasFlags(editText.getInputType(), 129)
                                    || hasFlags(editText.getInputType(), 145)
                                    || hasFlags(editText.getInputType(), 18)
                                    || hasFlags(editText.getInputType(), 225)
            ) {
                if (AppLogger.shouldLog(logLevel)) {
                    AppLogger.logFormatted(logLevel, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                            ViewUtils.describeView(candidate));
                }
                return true;
            }
        }

        if (NetworkConfig.getInstance().isAllTextInputMasked() && candidate instanceof EditText) {
            if (AppLogger.shouldLog(logLevel)) {
                AppLogger.logFormatted(logLevel, SdkIdentity.unscramble(""),
                        ViewUtils.describeView(candidate));
            }
            return true;
        }

        // Only entries that are Class objects are used, matched with isInstance so subclasses
        // match too; a null or empty list skips this step.
        List<Object> maskedViews = NetworkConfig.getInstance().getBucket("");

        if (maskedViews != null && !maskedViews.isEmpty()) {

            for (int index = 0; index < maskedViews.size(); index++) {

                Object bookmark = maskedViews.get(index);

                if (bookmark instanceof Class) {

                    Class<?> viewType = (Class<?>) bookmark;

                    if (viewType.isInstance(candidate)) {
                        if (AppLogger.shouldLog(logLevel)) {
                            AppLogger.logFormatted(logLevel,
                                    com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                                    viewType.getName(), ViewUtils.describeView(candidate));
                        }
                        return true;
                    }
                }
            }
        }

        for (int index = 0; index < backup.maskedBackup.size(); index++) {

            View maskedView = backup.maskedBackup.get(index).get();

            if (candidate.equals(maskedView)) {
                if (AppLogger.shouldLog(logLevel)) {
                    AppLogger.logFormatted(logLevel, SdkIdentity.unscramble(""),
                            ViewUtils.describeView(candidate));
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Recursively collects the screen rectangles of views to mask under the given root.
     */
    @TargetApi(11)
    private void collectMaskedViews(View current, List<View> sortedViews, View root) {
        // Children are processed before the current view, so the early return for transparency
        // below skips only this view, not its descendants.
        if (current instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) current).getChildCount(); i++) {
                this.collectMaskedViews(((android.view.ViewGroup) current).getChildAt(i), sortedViews, root);
            }
        }

        if (this.shouldMask(current)) {
            if (current.isShown()) {

                if (current.getAlpha() <= 0.0f) {
                    // Fully transparent views are skipped.
                    return;
                }

                // With this setting on, the tappable-point and occlusion checks are both bypassed.
                if (NetworkConfig.getInstance().isIncludeNonTappableEnabled()) {
                    this.putRect(root, current, ViewUtils.getScreenRect(current));
                } else {
                    if (ViewUtils.hasTappablePoint(current) && !this.isCoveredByAbove(current, sortedViews)) {
                        this.putRect(root, current, ViewUtils.getScreenRect(current));
                    }
                }
            }
        }
    }

    /**
     * Stores the rectangle of a view under its parent.
     */
    private void putRect(View parent, View view, Rect rect) {
        // The inner map for a root is created on first use. WeakReference does not override
        // equals, so each call adds a new entry even if the same view is already stored.
        synchronized (viewRects) {
            if (!viewRects.containsKey(parent)) {
                viewRects.put(parent, new HashMap<WeakReference<View>, Rect>());
            }
            viewRects.get(parent).put(view != null ? new WeakReference<>(view) : null, rect);
        }
    }

    /**
     * Iterates backwards so that removing by index does not shift entries not yet visited. A null
     * refId matches by equals on refView; otherwise it matches by getId. Cleared references are
     * removed in both modes.
     */
    private void removeMatching(List<WeakReference<View>> references, View refView, Integer refId) {
        synchronized (references) {
            for (int index = references.size() - 1; index >= 0; index--) {

                View current = references.get(index).get();

                if (current == null) {
                    // Clean up stale reference
                    references.remove(index);
                } else if (refId == null && current.equals(refView)) {
                    // Specific reference found
                    references.remove(index);
                } else if (refId != null && current.getId() == refId) {
                    // Match by android:id
                    references.remove(index);
                }
            }
        }
    }

    /**
     * Matches existing entries with equals and ignores cleared references without removing them.
     */
    private void addIfAbsent(List<WeakReference<View>> references, View reference) {
        synchronized (references) {
            Iterator<WeakReference<View>> refIterator = references.iterator();

            while (refIterator.hasNext()) {
                WeakReference<View> next = refIterator.next();
                if (next.get() != null && next.get().equals(reference)) {
                    return;
                }
            }

            references.add(new WeakReference<>(reference));
        }
    }

    private void removeById(List<WeakReference<View>> references, int id) {
        this.removeMatching(references, null, id);
    }

    private void removeView(List<WeakReference<View>> references, View value) {
        this.removeMatching(references, value, null);
    }

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls share one
     * registry.
     */
    public static synchronized ViewMaskRegistry getInstance() {
        if (instance == null) {
            instance = new ViewMaskRegistry();
        }
        return instance;
    }

    /**
     * True only when every bit of bitMask is set, e.g. 11 (1011) against 3 (0011) is true, and 9
     * (1001) against 3 is false.
     */
    private boolean hasFlags(int testFlags, int bitMask) {
        return ((testFlags & bitMask) == bitMask);
    }

    void markMasked(View view) {
        this.removeView(this.unmaskedViews, view);
        this.addIfAbsent(this.maskedViews, view);
    }

    void markUnmasked(View view) {
        this.removeView(this.maskedViews, view);
        this.addIfAbsent(this.unmaskedViews, view);
    }

    /**
     * Returns the live map rather than a copy; putRect and clearRects lock on this same object.
     */
    HashMap<View, HashMap<WeakReference<View>, Rect>> getViewRects() {
        return this.viewRects;
    }

    void clearRects() {
        synchronized (this.viewRects) {
            this.viewRects.clear();
        }
    }
}

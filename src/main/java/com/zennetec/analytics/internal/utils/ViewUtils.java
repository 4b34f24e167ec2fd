/*
 * Finds, classifies and measures Android views for touch tracking. It maps touch coordinates to
 * the view under them, walks up and down view trees to find ancestors or descendants of given
 * kinds, and turns view positions into screen rectangles and index paths. The static initializer
 * builds the scrollable, touch, action and pressable class lists once, partly from class names
 * resolved into typeMap, and most lookups then test views against these lists through
 * matchesAnyType. Geometry helpers reuse static scratch arrays and a shared Rect, and rotation
 * adjustments read the cached orientation and dimensions from Clock. Reflection-backed checks read
 * internal state of certain widgets and return false or null when that fails.
 */
package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewKt;

import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ViewUtils {

    /**
     * Returned for null views by describeView and dumpViewTree, and used as the starting indent of
     * a tree dump.
     */
    static final String EMPTY = "";
    private static final String BLANK = "";
    private static int timeout = 10000;

    /**
     * Scratch buffer that getScreenRect fills with the root view's on-screen location; each call
     * overwrites it, so its contents hold only until the next call.
     */
    private static final int[] screenLocation = new int[2];
    /**
     * Scratch buffer that getWindowRect fills with a view's location in its window, overwritten on
     * each call.
     */
    private static final int[] windowLocation = new int[2];

    /**
     * Shared frame filled by isMostlyVisible and getActivityRect. With ROTATION_0, getActivityRect
     * can return this very object, so a later call changes that caller's result.
     */
    private static final Rect visibleFrame = new Rect();

    private static final ArrayList<WeakReference<View>> trackedViews = new ArrayList<>();
    private static final ArrayList<WeakReference<View>> trackedViewList = new ArrayList<>();

    /**
     * Read-only view over trackedViewList that shows later changes to the backing list rather than
     * a snapshot.
     */
    private static final List<WeakReference<View>> trackedViewsReadOnly = Collections.unmodifiableList(trackedViewList);

    /**
     * Predicates for the findFirst* searches, each wrapping one private test so findMatching can
     * take any of them.
     */
    private static ViewPredicate animatingMatcher = view -> isAnimating(view);
    private static ViewPredicate noneMatcher = view -> matchesNone(view);
    private static ViewPredicate tappableMatcher = view -> isTappable(view);
    private static ViewPredicate nothingMatcher = view -> matchesNothing(view);
    private static ViewPredicate toggleMatcher = view -> isToggleOff(view);

    /**
     * Entries are Class objects or Strings. matchesAnyType treats a Class as an instanceof test
     * and a String as a case-insensitive match on the exact runtime class name.
     */
    private static List<Object> touchTypes;
    private static List<Object> scrollableTypes;
    private static List<Object> actionTypes;

    /**
     * Maps each ViewType to the classes resolved from its names in initTypeMap. A category whose
     * names all fail to load maps to an empty list, not to null.
     */
    private static HashMap<ViewType, List<Object>> typeMap;

    private static List<Object> pressableTypes;

    /**
     * Keys are WeakReferences, which compare by identity, so getPopupWindow finds an entry by
     * scanning and comparing ref.get() with the view.
     */
    private static HashMap<WeakReference<View>, PopupWindow> popupWindows;

    static {
        // Order matters here: initTypeMap must fill typeMap before the addAll calls read it, or
        // typeMap.get would return null and addAll would throw. An exception is reported and stops
        // the block, leaving later lists partly filled.
        try {
            typeMap = new HashMap<>();
            touchTypes = new ArrayList<>();
            scrollableTypes = new ArrayList<>();
            actionTypes = new ArrayList<>();
            pressableTypes = new ArrayList<>();
            popupWindows = new HashMap<>();
            scrollableTypes.add(AbsListView.class);
            scrollableTypes.add(ScrollView.class);
            // Adds the support-library scrolling interfaces when they can be loaded, so nested and
            // RecyclerView-style containers also count as scrollable.
            addOptionalScrollTypes();
            touchTypes.add(AbsListView.class);
            touchTypes.add(SeekBar.class);
            touchTypes.add(Button.class);
            touchTypes.add(ImageButton.class);
            touchTypes.add(EditText.class);
            touchTypes.add(TabWidget.class);
            initTypeMap();
            // Touch types take the fixed widget classes plus every resolved category except
            // INDEX_CONTAINER. A class may appear twice, which does no harm because matchesAnyType
            // stops at the first match.
            touchTypes.addAll(typeMap.get(ViewType.PRESSABLE_ACTION));
            touchTypes.addAll(typeMap.get(ViewType.PRESSABLE));
            touchTypes.addAll(typeMap.get(ViewType.TOUCH_CONTAINER));
            touchTypes.addAll(typeMap.get(ViewType.ACTION_VIEW));
            touchTypes.addAll(typeMap.get(ViewType.ACTION_CONTROL));
            touchTypes.addAll(typeMap.get(ViewType.ACTION_WIDGET));
            touchTypes.addAll(typeMap.get(ViewType.ACTION_ITEM));
            touchTypes.addAll(typeMap.get(ViewType.TAPPABLE));
            touchTypes.addAll(typeMap.get(ViewType.ANIMATED));
            touchTypes.addAll(typeMap.get(ViewType.TOGGLE));
            // Action types are a narrower set: buttons and the action-related categories, without
            // touch containers, tappable, animated or toggle types.
            actionTypes.add(Button.class);
            actionTypes.add(ImageButton.class);
            actionTypes.addAll(typeMap.get(ViewType.PRESSABLE_ACTION));
            actionTypes.addAll(typeMap.get(ViewType.ACTION_CONTROL));
            actionTypes.addAll(typeMap.get(ViewType.ACTION_WIDGET));
            actionTypes.addAll(typeMap.get(ViewType.ACTION_VIEW));
            actionTypes.addAll(typeMap.get(ViewType.ACTION_ITEM));
            // Pressable types are only the two pressable categories. isInteractive and
            // getPressableViews test against this list.
            pressableTypes.addAll(typeMap.get(ViewType.PRESSABLE_ACTION));
            pressableTypes.addAll(typeMap.get(ViewType.PRESSABLE));
        } catch (Exception e) {
            ErrorReporter.logException(e, TapDetector.decodeString(""));
        }
    }

    /**
     * The event coordinates are relative to the view, so the view's screen rect origin is added to
     * get screen coordinates. For example, a view at screen (0,200) touched at (50,30) is searched
     * at (50,230). Values pass through short, so they stay within -32768..32767.
     */
    public static View findViewAtEvent(MotionEvent motionEvent, View view) {
        short localX = (short) ((int) motionEvent.getX(motionEvent.getActionIndex()));
        short localY = (short) ((int) motionEvent.getY(motionEvent.getActionIndex()));
        Rect screenRect = getScreenRect(view);
        return findViewAt(view, (short) (screenRect.left + localX), (short) (screenRect.top + localY));
    }

    /**
     * Same as findViewAtEvent, but the offset relative to root comes from the caller and not from
     * an event.
     */
    public static View findViewAtOffset(short x, short y, View root) {
        Rect screenRect = getScreenRect(root);
        return findViewAt(root, (short) (x + screenRect.left), (short) (y + screenRect.top));
    }

    /**
     * When scanning is enabled, the first pass finds the deepest enabled, clickable view under the
     * point, and the second pass returns the deepest shown view inside it. If scanning is off or
     * nothing clickable is hit, the whole tree is searched for any shown view. The result is null
     * when the point is outside the root.
     */
    private static View findViewAt(View view, int absX, int absY) {
        View touchable = null;
        if (NetworkConfig.getInstance().isScanEnabled()) touchable = hitTest(view, absX, absY, false);
        if (touchable != null) {
            return hitTest(touchable, absX, absY, true);
        }
        return hitTest(view, absX, absY, true);
    }

    /**
     * The predicate here always returns false, so the search returns null for any list.
     */
    static View findFirstNothing(List<View> views) {
        return findFirstMatching(views, nothingMatcher);
    }

    /**
     * Also uses an always-false predicate, so the result is null for any list.
     */
    static View findFirstNone(List<View> views) {
        return findFirstMatching(views, noneMatcher);
    }

    /**
     * Returns the first shown TAPPABLE view, searching each list entry in order and depth-first
     * within it.
     */
    static View findFirstTappable(List<View> views) {
        return findFirstMatching(views, tappableMatcher);
    }

    /**
     * Returns the first shown view that isAnimating reports true for, checking a parent before its
     * children.
     */
    static View findFirstAnimating(List<View> views) {
        return findFirstMatching(views, animatingMatcher);
    }

    /**
     * Returns the first shown TOGGLE view that isToggleOff accepts.
     */
    static View findFirstToggle(List<View> views) {
        return findFirstMatching(views, toggleMatcher);
    }

    /**
     * Wraps the live list, so callers cannot modify it but still see any later additions.
     */
    public static List<Object> getActionTypes() {
        return Collections.unmodifiableList(actionTypes);
    }

    /**
     * Rejects empty or inverted rects, then tests with all four edges inclusive. Unlike
     * Rect.contains, Rect(0,0,10,10) here contains (10,10).
     */
    public static boolean containsPoint(Rect rect, int x, int y) {
        return rect.left < rect.right && rect.top < rect.bottom && (rect.left <= x && x <= rect.right) && (rect.top <= y && y <= rect.bottom);
    }

    /**
     * Maps a point into the current rotation using the display size. For example, with ROTATION_90
     * and width 1080, (100,200) becomes (880,100). An unknown orientation returns the point
     * unchanged.
     */
    static Point rotatePoint(Point point) {
        Dimension displayDimensions = Clock.getInstance().getDimension(true);
        Orientation orientation = Clock.getInstance().getCachedDisplayInfo();
        if (orientation == Orientation.ROTATION_0) {
            return point;
        } else if (orientation == Orientation.ROTATION_180) {
            return new Point(displayDimensions.getWidth() - point.x, displayDimensions.getHeight() - point.y);
        } else if (orientation == Orientation.ROTATION_90) {
            return new Point(displayDimensions.getWidth() - point.y, point.x);
        } else if (orientation == Orientation.ROTATION_270) {
            return new Point(point.y, displayDimensions.getHeight() - point.x);
        }
        return point;
    }

    /**
     * Returns null for a null rect or one with width or height below 1. ROTATION_0 and unknown
     * orientations return the same instance; the other cases build a new Rect.
     */
    public static Rect rotateRect(Rect rect) {
        if (rect == null) return null;
        if (rect.width() < 1 || rect.height() < 1) {
            return null;
        } else {
            Dimension displayDimensions = Clock.getInstance().getDimension(true);
            Orientation orientation = Clock.getInstance().getCachedDisplayInfo();

            if (orientation == Orientation.ROTATION_0) {
                return rect;
            } else if (orientation == Orientation.ROTATION_180) {
                return new Rect(
                        displayDimensions.getWidth() - rect.right,
                        displayDimensions.getHeight() - rect.bottom,
                        displayDimensions.getWidth() - rect.left,
                        displayDimensions.getHeight() - rect.top
                );
            } else if (orientation == Orientation.ROTATION_90) {
                return new Rect(
                        displayDimensions.getWidth() - rect.bottom,
                        rect.left,
                        displayDimensions.getWidth() - rect.top,
                        rect.right
                );
            } else if (orientation == Orientation.ROTATION_270) {
                return new Rect(
                        rect.top,
                        displayDimensions.getHeight() - rect.right,
                        rect.bottom,
                        displayDimensions.getHeight() - rect.left
                );
            } else {
                return rect;
            }
        }
    }

    public static boolean isActionType(View view) {
        return matchesAnyType(actionTypes, view);
    }

    public static boolean isInteractive(View view) {
        return matchesAnyType(pressableTypes, view);
    }

    /**
     * Takes ImageViews in depth-first pre-order and returns the first one that is shown and has
     * nonzero width and height, or null.
     */
    public static ImageView findFirstImageView(View view) {
        List<View> allOfType = ViewUtils.findAllOfType(view, ImageView.class);
        if (!allOfType.isEmpty()) {
            for (View view1 : allOfType) {
                if (view1.isShown() && view1.getWidth() > 0 && view1.getHeight() > 0) {
                    return (ImageView) view1;
                }
            }
        }
        return null;
    }

    /**
     * Same visibility rule as findFirstImageView, but for any class, and reports only whether such
     * a view exists.
     */
    static boolean hasVisibleOfType(View view, Class<?> clazz) {
        List<View> allOfType = findAllOfType(view, clazz);
        if (allOfType != null && !allOfType.isEmpty()) {
            for (View view1 : allOfType) {
                if (view1.isShown() && view1.getWidth() > 0 && view1.getHeight() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts shown views of the class without checking their size, so zero-sized but shown views
     * are counted, unlike in hasVisibleOfType.
     */
    public static int countVisibleOfType(View view, Class<?> clazz) {
        int i = 0;
        final List<View> allOfType = findAllOfType(view, clazz);
        if (allOfType != null && !allOfType.isEmpty()) {
            for (View view1 : allOfType) {
                if (view1.isShown()) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Builds a one-line description from class name, id, hash code, screen rect, and the shown,
     * clickable, enabled and animating flags, plus the text for TextViews. It returns EMPTY for
     * null and null when any step throws.
     */
    public static String describeView(View view) {
        if (view == null)
            return EMPTY;
        try {
            String text = null;
            // Only TextViews get a text part. The text is formatted and has two substitutions
            // applied before it is appended.
            if (view instanceof TextView)
                text = String.format(TapDetector.decodeString(""), ((TextView) view).getText().toString()).replace(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), TapDetector.decodeString("")).replace(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), TapDetector.decodeString(""));
            return String.format(Locale.US, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), view.getClass().getName(), view.getId(), view.hashCode(), formatRect(ViewUtils.getScreenRect(view)), view.isShown(), view.isClickable(), view.isEnabled(), ViewUtils.isAnimating(view), text != null ? ((Object) TapDetector.decodeString("")) + text : EMPTY);
        } catch (Exception e) {
            // Ignore silently
            return null;
        }
    }

    /**
     * Builds the tree in pre-order, indenting each level by one more unit. When log is true, each
     * view's line is logged as soon as it is built, before its children are visited.
     */
    private static String dumpViewTree(View view, String indent, boolean log) {
        StringBuilder builder;
        if (view == null)
            return EMPTY;
        builder = new StringBuilder(indent + describeView(view));
        if (log) Log.d("", builder.toString());
        builder.append(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int index = 0; index < parent.getChildCount(); index++) builder.append(dumpViewTree(parent.getChildAt(index), indent + TapDetector.decodeString(""), log));
        }
        return builder.toString();
    }

    /**
     * Depth-first pre-order collector. The contains check keeps each view at most once, at the
     * cost of a linear scan per add. The unchecked cast means the caller's T must fit every type
     * in the list.
     */
    private static <T> void collectMatching(View view, List<Object> types, List<T> list) {
        ViewGroup viewGroup;
        if (view == null) return;
        if (!list.contains(view) && matchesAnyType(types, view)) list.add((T) view);
        if (!(view instanceof ViewGroup)) return;
        viewGroup = (ViewGroup) view;
        for (int index = 0; index < viewGroup.getChildCount(); index++) collectMatching(viewGroup.getChildAt(index), types, list);
    }

    /**
     * Like collectMatching, but a view matches only by its exact runtime class name, ignoring
     * case, so subclasses of a named class do not match.
     */
    private static <T> void collectByClassName(View view, List<String> classNames, List<T> list) {
        ViewGroup viewGroup;
        if (view == null) return;
        if (!list.contains(view) && matchesClassName(classNames, view)) list.add((T) view);
        if (!(view instanceof ViewGroup)) return;
        viewGroup = (ViewGroup) view;
        for (int index = 0; index < viewGroup.getChildCount(); index++) collectByClassName(viewGroup.getChildAt(index), classNames, list);
    }

    /**
     * Tries each root in list order and returns the first hit from the earliest root, or null when
     * none matches.
     */
    private static View findFirstMatching(List<View> views, ViewPredicate predicate) {
        int size = views.size();
        for (int index = 0; index < size; index++) {
            final View matching = findMatching(views.get(index), predicate);
            if (matching != null) return matching;
        }
        return null;
    }

    /**
     * A view that is not shown prunes its whole subtree. A parent is tested before its children,
     * so a matching container hides matches inside it.
     */
    private static View findMatching(View view, ViewPredicate predicate) {
        if (view == null || !view.isShown()) return null;
        else if (predicate.test(view)) return view;
        else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                final View child = group.getChildAt(index);
                final View matching = findMatching(child, predicate);
                if (matching != null) return matching;
            }
        }
        return null;
    }

    /**
     * Class entries match subclasses through isInstance, while String entries match only the exact
     * class name, ignoring case. An empty list matches nothing.
     */
    private static boolean matchesAnyType(List<Object> types, View view) {
        for (int index = 0; index < types.size(); index++) {
            final Object type = types.get(index);
            if (type instanceof Class) {
                if (((Class<?>) type).isInstance(view)) return true;
            } else if (type instanceof String) {
                if (type.toString().equalsIgnoreCase(view.getClass().getName())) return true;
            }
        }
        return false;
    }

    private static boolean matchesNone(View view) {
        return false;
    }

    private static boolean matchesNothing(View view) {
        return false;
    }

    private static boolean matchesClassName(List<String> classNames, View view) {
        for (String className : classNames) if (className.equalsIgnoreCase(view.getClass().getName())) return true;
        return false;
    }

    /**
     * ANIMATED types report through a boolean field read by reflection, and any failure counts as
     * not animating. Other views count as animating only while their Animation has started and not
     * yet ended.
     */
    private static boolean isAnimating(View view) {
        if (view == null) return false;
        else if (isOfViewType(ViewType.ANIMATED, view)) {
            try {
                return (boolean) (Boolean) ReflectionUtils.getField(view, TapDetector.decodeString(""));
            } catch (Exception exception) {
                return false;
            }
        } else {
            Animation animation = view.getAnimation();
            return animation != null && animation.hasStarted() && !animation.hasEnded();
        }
    }

    /**
     * Only TAPPABLE types can pass. The reflected call must return an Integer, and a nonzero value
     * means a match; any exception, including a failed cast, gives false.
     */
    private static boolean isTappable(View view) {
        if (view == null || !isOfViewType(ViewType.TAPPABLE, view)) return false;
        try {
            int visibility = (int) (Integer) ReflectionUtils.invokeMethodInferred(view, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), 0);
            return visibility != 0;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * For TOGGLE types, reads one field, calls a method on its value, and reads a second field. It
     * returns true when the method result is not TRUE or the second field is TRUE. Any reflection
     * failure gives false.
     */
    private static boolean isToggleOff(View view) {
        if (view == null) return false;
        else if (isOfViewType(ViewType.TOGGLE, view)) {
            final boolean equals;
            boolean equals2 = false;
            try {
                Object switchState = ReflectionUtils.getField(view, TapDetector.decodeString(""));
                equals = Boolean.TRUE.equals(ReflectionUtils.invokeMethodInferred(switchState, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), 0));
                equals2 = Boolean.TRUE.equals(ReflectionUtils.getField(view, TapDetector.decodeString("")));
            } catch (Exception exception) {
                return false;
            }
            return !equals || equals2;
        } else {
            return false;
        }
    }

    /**
     * Probes the four points 1px inside the corners of the screen rect. For example,
     * (100,200,300,260) probes (101,201), (299,201), (101,259) and (299,259). One probe that hits
     * this view is enough. The size check uses the view's own width and height, so views smaller
     * than 2x2 return false.
     */
    static boolean hasTappablePoint(View view) {
        Rect globalRect = getScreenRect(view);
        return (view.getWidth() >= 2 && view.getHeight() >= 2) && (isHitAt(view, (globalRect.left + 1), (globalRect.top + 1)) || isHitAt(view, (globalRect.right - 1), (globalRect.top + 1)) || isHitAt(view, (globalRect.left + 1), (globalRect.bottom - 1)) || isHitAt(view, (globalRect.right - 1), (globalRect.bottom - 1)));
    }

    /**
     * Hit-tests from the root view. A hit with alpha below 1 is treated as see-through and counts
     * as a hit; otherwise the topmost hit must be this view itself.
     */
    @TargetApi(11)
    private static boolean isHitAt(View view, int x, int y) {
        View hit = findViewAt(view.getRootView(), x, y);
        if (hit != null && hit.getAlpha() < 1.0f) return true;
        return hit == view;
    }

    /**
     * A point outside a view's screen rect prunes that subtree. Children are scanned from last to
     * first because later children draw on top. With anyHit false, only an enabled, clickable view
     * qualifies, and a group returns itself only when no child qualified.
     */
    private static View hitTest(View view, int absX, int absY, boolean anyHit) {
        if (view == null || !view.isShown() || !containsPoint(getScreenRect(view), absX, absY)) return null;
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = group.getChildCount() - 1; index >= 0; index--) {
                View child = group.getChildAt(index);
                View hit = hitTest(child, absX, absY, anyHit);
                if (hit != null) return hit;
            }
            return (anyHit || view.isEnabled() && view.isClickable()) ? view : null;
        } else {
            return (anyHit || view.isEnabled() && view.isClickable()) ? view : null;
        }

    }

    /**
     * Requires a visible drawable with positive bounds in both dimensions. A null drawable gives
     * false.
     */
    public static boolean isDrawableVisible(Drawable drawable) {
        return drawable != null && drawable.isVisible() && drawable.getBounds().width() > 0 && drawable.getBounds().height() > 0;
    }

    /**
     * Checks the view itself first, then climbs parents until one matches a scrollable type or the
     * parent is no longer a View. The view must be non-null.
     */
    public static View findScrollableAncestor(View view) {
        if (matchesAnyType(scrollableTypes, view)) return view;
        final ViewParent parent = view.getParent();
        if (!(parent instanceof View)) return null;
        return findScrollableAncestor((View) parent);
    }

    /**
     * Returns the outermost scrollable ancestor, which may be the view itself, and not the nearest
     * one.
     */
    public static View findTopmostScrollable(View view) {
        return findTopmostAncestor(view, scrollableTypes, null);
    }

    /**
     * Climbs from the view itself to the nearest view that is shown, enabled and clickable, or
     * returns null at the top of the tree.
     */
    public static View findClickableAncestor(View view) {
        if (view == null) return null;
        if (view.isShown() && view.isEnabled() && view.isClickable()) return view;
        final ViewParent parent = view.getParent();
        if (!(parent instanceof View)) return null;
        return findClickableAncestor((View) parent);
    }

    /**
     * Returns the nearest ancestor, or the view itself, whose class is one of the touch types.
     */
    public static View findTouchableAncestor(View view) {
        if (view == null) return null;
        return findAncestorOfType(view, touchTypes);
    }

    /**
     * Wraps a single class in a list so the shared ancestor search can be reused.
     */
    static View findAncestorByType(View view, Class<?> clazz) {
        List<Object> entry = new ArrayList<>(1);
        entry.add(clazz);
        return findAncestorOfType(view, entry);
    }

    private static View findAncestorOfType(View view, List<Object> types) {
        if (view == null) return null;
        else if (matchesAnyType(types, view)) return view;
        final ViewParent parent = view.getParent();
        if (!(parent instanceof View)) return null;
        return findAncestorOfType((View) parent, types);
    }

    /**
     * Keeps overwriting currentResult while climbing, so the last match found, the one nearest the
     * root, is returned. It returns null if nothing matched.
     */
    private static View findTopmostAncestor(View view, List<Object> types, View currentResult) {
        if (view == null) return currentResult;
        if (matchesAnyType(types, view)) currentResult = view;
        final ViewParent parent = view.getParent();
        if (!(parent instanceof View)) return currentResult;
        return findTopmostAncestor((View) parent, types, currentResult);

    }

    /**
     * Returns the direct child of the group that is the view itself or one of its ancestors, which
     * tells which branch of the group holds the view.
     */
    public static View findChildContaining(ViewGroup group, View view) {
        if (group == null || view == null) return null;
        for (int index = 0; index < group.getChildCount(); index++) {
            final View child = group.getChildAt(index);
            if (isDescendantOf(view, child)) return child;
        }
        return null;
    }

    /**
     * Searches the subtree depth-first using equals, and counts the root itself as containing the
     * view.
     */
    static boolean containsView(View view, View descendant) {
        if (view == null) return false;
        else if (view.equals(descendant)) return true;
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                View child = group.getChildAt(index);
                if (containsView(child, descendant)) return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Climbs parents from view and also returns true when the two views are equal. It stops once a
     * parent is not a View.
     */
    private static boolean isDescendantOf(View view, View otherView) {
        View current = view;
        while (current != null) {
            if (current.equals(otherView)) return true;
            final ViewParent parent = current.getParent();
            if (!(parent instanceof View)) return false;
            current = (View) parent;
        }
        return false;
    }

    /**
     * Depth-first search that includes the root and matches subclasses of the given class.
     */
    public static boolean containsType(View view, Class<?> clazz) {
        if (view == null) return false;
        else if (clazz.isInstance(view)) return true;
        else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                final View child = group.getChildAt(index);
                if (containsType(child, clazz)) return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Compares by identity and returns -1 when either argument is null or the child is not a
     * direct child.
     */
    public static int indexOfChild(ViewGroup group, View child) {
        if (group == null || child == null) return -1;
        for (int index = 0; index < group.getChildCount(); index++) {
            if (group.getChildAt(index) == child) return index;
        }
        return -1;
    }

    /**
     * A null callback leaves the name null, and equalsIgnoreCase(null) is false, so only a
     * non-null callback can match by name.
     */
    public static boolean isDialogCallback(Window.Callback callback) {
        String callbackName = null;
        if (callback != null) callbackName = callback.getClass().getName();
        return callback instanceof AlertDialog || com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("").equalsIgnoreCase(callbackName) || TapDetector.decodeString("").equalsIgnoreCase(callbackName);
    }

    /**
     * The dump is always built, and logged line by line when log is true; includeTree also logs
     * the whole tree as one debug entry.
     */
    static void logViewTree(View view, boolean includeTree, boolean log) {
        String tree = dumpViewTree(view, EMPTY, log);
        if (includeTree) AppLogger.logAtLevel(AppLogger.LEVEL_DEBUG, tree);
    }

    /**
     * Compares areas, not widths: viewWidth and windowWidth hold width times height. For example,
     * a 1080x1920 frame (2,073,600 px²) with a sample ratio of 0.5 needs a view area of at least
     * 1,036,800 px². Hidden or null views are not visible.
     */
    static boolean isMostlyVisible(final WebView webView) {
        boolean visible = false;
        if (webView != null) {
            if (webView.isShown()) {
                visible = true;
            }
            if (visible) {
                webView.getRootView().getWindowVisibleDisplayFrame(visibleFrame);
                int viewWidth = webView.getWidth() * webView.getHeight();
                int windowWidth = visibleFrame.width() * visibleFrame.height();
                if (viewWidth >= windowWidth * NetworkConfig.getInstance().getSampleRatio()) {
                    visible = true;
                } else visible = false;
            }
        }
        return visible;
    }

    /**
     * A list counts as not scrollable when both its first and last items show fully, or when it is
     * null or empty.
     */
    static boolean isScrollable(AbsListView absListView) {
        return !(isAtTop(absListView) && isAtBottom(absListView));
    }

    private static boolean isAtTop(AbsListView absListView) {
        // At the top when position 0 is the first visible one and its top is not above the list's
        // own top value.
        return absListView == null || absListView.getCount() == 0 || absListView.getFirstVisiblePosition() == 0 && absListView.getChildAt(0).getTop() >= absListView.getTop();
    }

    private static boolean isAtBottom(AbsListView absListView) {
        return absListView == null || absListView.getCount() == 0 || absListView.getLastVisiblePosition() == absListView.getCount() - 1 && absListView.getChildAt(absListView.getChildCount() - 1).getBottom() <= absListView.getBottom();
    }

    /**
     * Collects every view of the given types under the root and returns false if any other one
     * shares this view's id. A null view returns false.
     */
    public static boolean isUniqueId(View view, List<Object> types) {
        if (view == null) return false;
        final List<View> allViews = findAllMatching(view.getRootView(), types);
        for (View compare : allViews) if (!view.equals(compare) && compare != null && view.getId() == compare.getId()) return false;
        return true;
    }

    static boolean isUniqueOfType(View view, Class<?> type) {
        return isUniqueId(view, listOf(type));
    }

    /**
     * Keeps the first of any repeated classes, so listOf(A, B, A) gives [A, B].
     */
    public static List<Object> listOf(Class<?>... types) {
        List<Object> list = new ArrayList<Object>(types.length);
        for (Class<?> type : types) if (!list.contains(type)) list.add(type);
        return list;
    }

    static <T extends View> List<T> findAllMatching(View view, List<Object> types) {
        List<T> list = new ArrayList<>();
        collectMatching(view, types, list);
        return list;
    }

    public static <T extends View> List<T> findAllOfType(View view, Class<?> type) {
        List<Object> list = new ArrayList<>(1);
        list.add(type);
        List<T> result = new ArrayList<>();
        collectMatching(view, list, result);
        return result;
    }

    /**
     * Returns the first view that is shown and has positive width and height, or null.
     */
    public static <T extends View> T firstShown(List<T> views) {
        if (views != null && !views.isEmpty()) {
            for (T view : views) if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) return view;
        }
        return null;
    }

    public static <T extends View> List<T> findByClassName(View view, List<String> classNames) {
        List<T> list = new ArrayList<>();
        collectByClassName(view, classNames, list);
        return list;
    }

    static List<View> getPressableViews(View view) {
        return findAllMatching(view, pressableTypes);
    }

    /**
     * Returns the text of the first TextView in pre-order whose text is not blank and which is
     * shown with nonzero size.
     */
    public static String getFirstNonEmptyText(View view) {
        List<TextView> textViews = findAllOfType(view, TextView.class);
        if (!textViews.isEmpty())
            for (TextView textView : textViews)
                if (!StringUtils2.isBlank(textView.getText()) && textView.isShown() && textView.getWidth() > 0 && textView.getHeight() > 0) return textView.getText().toString();
        return null;
    }

    /**
     * Only a LinearLayout is searched, for the platform's android.R.id.message TextView. Blank
     * text gives null.
     */
    public static String getDialogMessage(View view) {
        if (view instanceof LinearLayout) {
            TextView message = (TextView) view.findViewById(android.R.id.message);
            if (message != null && !StringUtils2.isBlank(message.getText())) return message.getText().toString();
        }
        return null;
    }

    /**
     * Matches either by the resolved classes for the category or by the category's own test. A
     * missing map entry falls through to the category's test.
     */
    public static boolean isOfViewType(ViewType viewType, View view) {
        List<Object> types = typeMap.get(viewType);
        return (types != null && matchesAnyType(types, view)) || viewType.matches(view);
    }

    /**
     * Each category's names are resolved through loadClass. Names that fail to load come back as
     * Helpers.class and are skipped, so a category keeps only the classes present at runtime. Keys
     * already in typeMap are left untouched.
     */
    private static void initTypeMap() {
        final Map<ViewType, String[]> typeNames = new HashMap<>();
        typeNames.put(ViewType.ACTION_VIEW, new String[]{
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
        });
        typeNames.put(ViewType.ACTION_WIDGET, new String[]{
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
        });
        typeNames.put(ViewType.ACTION_CONTROL, new String[]{
                TapDetector.decodeString("")
        });
        typeNames.put(ViewType.TOUCH_CONTAINER, new String[]{
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
        });
        typeNames.put(ViewType.PRESSABLE_ACTION, new String[]{
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
        });
        typeNames.put(ViewType.PRESSABLE, new String[]{
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString("")
        });
        typeNames.put(ViewType.INDEX_CONTAINER, new String[] {
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
                , TapDetector.decodeString("")
                , com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
                , TapDetector.decodeString("")
        });
        typeNames.put(ViewType.ACTION_ITEM, new String[]{
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""),
                TapDetector.decodeString(""),
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
        });
        typeNames.put(ViewType.TAPPABLE, new String[] {
                TapDetector.decodeString("")
                , com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
        });
        typeNames.put(ViewType.ANIMATED, new String[]{
                TapDetector.decodeString("")
        });
        typeNames.put(ViewType.TOGGLE, new String[] {
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")
                , TapDetector.decodeString("")
        });

        final Set<ViewType> keys = typeNames.keySet();
        for (final ViewType viewType : keys) {
            if (typeMap.containsKey(viewType)) continue;
            List<Object> types = new ArrayList<>();
            final String[] typeArray = typeNames.get(viewType);
            for (String typeName : typeArray) {
                Class<?> type = loadClass(typeName);
                if (type == null || type == Helpers.class) continue;
                types.add(type);
            }
            typeMap.put(viewType, types);
        }
    }

    // Returns Helpers.class as a marker when the class is not on the classpath
    private static Class<?> loadClass(String name) {
        // Class.forName also initializes the class it loads; only ClassNotFoundException is caught
        // here.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            AppLogger.logAtLevel(1, TapDetector.decodeString("") + name);
            return Helpers.class;
        }
    }

    /**
     * Each add has its own try, so if one interface is not on the classpath the other can still be
     * added.
     */
    private static void addOptionalScrollTypes() {
        try {
            scrollableTypes.add(NestedScrollingChild.class);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            // Optional dependency not on the classpath
        }
        try {
            scrollableTypes.add(ScrollingView.class);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            // Optional dependency not on the classpath
        }
    }

    /**
     * Formats the four edges in left, top, right, bottom order with Locale.US, so the digits do
     * not change with the device locale.
     */
    private static String formatRect(Rect rect) {
        return String.format(Locale.US, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Uses the full index path with actionTypes as the types to count.
     */
    public static String getIndexDescriptionDefault(View view) {
        return getIndexDescription(view, true, actionTypes);
    }

    /**
     * Without includeAll, returns only the 1-based index of the view among typeList matches under
     * the root. With it, the root index counts container and scrollable types too, and one more
     * index is appended for the containing list row or for each container ancestor.
     */
    public static String getIndexDescription(View view, boolean includeAll, final List<Object> typeList) {
        View action = view;
        if (!includeAll) return String.valueOf(indexAmongTypes(view, action.getRootView(), typeList));
        List<Object> allTypes = new ArrayList<>(2);
        allTypes.addAll(typeMap.get(ViewType.INDEX_CONTAINER));
        allTypes.addAll(typeMap.get(ViewType.TOUCH_CONTAINER));
        allTypes.addAll(scrollableTypes);
        List<Object> mergedTypes = new ArrayList<>(typeList);
        mergedTypes.addAll(allTypes);

        String descriptor = String.valueOf(indexAmongTypes(view, action.getRootView(), mergedTypes));

        // Inside an AbsListView, the second index is counted within the list row that holds the
        // view, so it stays the same as rows scroll and are recycled.
        View list = findAncestorByType(view, AbsListView.class);
        if (list != null) {
            AppLogger.logAtLevel(1, TapDetector.decodeString(""));
            View inList = findChildContaining((ViewGroup)list, view);
            if (inList != null) descriptor = String.format(Locale.US, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), descriptor, indexAmongTypes(view, inList, typeList));
        } else {
            // The cast expects every entry to be a Class. This holds for typeMap values and
            // scrollableTypes, which are filled with Class objects only. Each container type with
            // an ancestor adds one more index to the descriptor.
            for (Class<?> type : (List<Class<?>>) (List<?>) allTypes) {
                View child = findAncestorByType(view, type);
                if (child != null) {
                    AppLogger.logFormatted(1, TapDetector.decodeString(""), type.getName());
                    descriptor = String.format(Locale.US, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), descriptor, indexAmongTypes(view, child, typeList));
                }
            }
        }
        return descriptor;
    }

    /**
     * Sorts matches by screen position and returns the 1-based rank of the first match that is the
     * target or an ancestor of it, or -1. For example, with sorted [A, B, C] and the target inside
     * B, the result is 2.
     */
    private static int indexAmongTypes(View targetView, View root, List<Object> typeList) {
        List<View> list = findAllMatching(root, typeList);
        Collections.sort(list, (view1, view2) -> compareByPosition(view1, view2));
        for (int index = 0; index < list.size(); index++) {
            View current = list.get(index);
            if (targetView == current || isDescendantOf(targetView, current)) return ++index;
        }
        return -1;
    }

    /**
     * getGlobalVisibleRect gives the visible part in the root's coordinates, and offsetting by the
     * root's on-screen location turns it into screen coordinates. A null view gives an empty Rect.
     */
    public static Rect getScreenRect(View view) {
        Rect rect = new Rect();
        if (view == null) return rect;
        view.getGlobalVisibleRect(rect);
        view.getRootView().getLocationOnScreen(screenLocation);
        rect.offset(screenLocation[0], screenLocation[1]);
        return rect;
    }

    @TargetApi(11)
    public static Rect getActivityRect(Activity activity) throws Exception {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 0x200: FLAG_LAYOUT_NO_LIMITS
        boolean noLayoutLimits = attributes != null && (window.getAttributes().flags & 0x200) != 0;
        if (decorView != null && decorView.isShown() && activity.isInMultiWindowMode()) {
            Rect frame;
            if (!noLayoutLimits) {
                // frame is the shared visibleFrame, so with ROTATION_0 the returned Rect is that
                // shared object.
                frame = visibleFrame;
                decorView.getWindowVisibleDisplayFrame(frame);
            } else {
                frame = getScreenRect(decorView);
            }
            return rotateRect(frame);
        }
        // 2: SYSTEM_UI_FLAG_HIDE_NAVIGATION
        boolean navigationHidden = decorView != null && (decorView.getSystemUiVisibility() & 2) != 0;
        if (!noLayoutLimits && !navigationHidden) {
            return getRectForOrientation(Clock.getInstance().getDefaultDimensions());
        }
        Dimension screenSize = Clock.getInstance().getPrimaryDimension();
        return new Rect(0, 0, screenSize.getWidth(), screenSize.getHeight());
    }

    /**
     * Places the current content dimensions on the display for the cached rotation.
     */
    public static Rect getDisplayRect() {
        return getRectForOrientation(Clock.getInstance().getDimensions(true));
    }

    /**
     * dimensions[0] is the content size and dimensions[1] the display size. The rotation, together
     * with isLayoutFlipped for 90 and 270, decides which edge the content rect is anchored to. For
     * example, ROTATION_180 with a 1080x1920 display and 1080x1800 content gives
     * (0,120,1080,1920).
     */
    private static Rect getRectForOrientation(Dimension[] dimensions) {
        Dimension contentDimensions = dimensions[0];
        Dimension displayDimensions = dimensions[1];
        switch (Clock.getInstance().getCachedDisplayInfo()) {
            case ROTATION_180:
                return new Rect(displayDimensions.getWidth() - contentDimensions.getWidth(), displayDimensions.getHeight() - contentDimensions.getHeight(), displayDimensions.getWidth(), displayDimensions.getHeight());
            case ROTATION_0:
                return new Rect(0, 0, contentDimensions.getWidth(), contentDimensions.getHeight());
            case ROTATION_90:
                if (Clock.isLayoutFlipped()) {
                    return new Rect(displayDimensions.getWidth() - contentDimensions.getWidth(), displayDimensions.getHeight() - contentDimensions.getHeight(), displayDimensions.getWidth(), displayDimensions.getHeight());
                }
                return new Rect(0, 0, contentDimensions.getWidth(), contentDimensions.getHeight());
            case ROTATION_270:
                if (Clock.isLayoutFlipped()) {
                    return new Rect(0, 0, contentDimensions.getWidth(), contentDimensions.getHeight());
                }
                return new Rect(0, displayDimensions.getHeight() - contentDimensions.getHeight(), displayDimensions.getWidth(), displayDimensions.getHeight());
            default:
                return new Rect(0, 0, contentDimensions.getWidth(), contentDimensions.getHeight());
        }
    }

    /**
     * Keeps the size of the visible part but moves its origin to the view's location in the
     * window. For a clipped view, this pairs the clipped size with the unclipped origin.
     */
    private static Rect getWindowRect(View view) {
        Rect rect = new Rect();
        if (view == null) return rect;
        view.getGlobalVisibleRect(rect);
        view.getLocationInWindow(windowLocation);
        int x = windowLocation[0];
        int y = windowLocation[1];
        rect.set(x, y, rect.width() + x, y + rect.height());
        return rect;
    }

    /**
     * Orders by left edge first and uses top only to break ties; two views are equal only when
     * both match. For example, left 10 against left 20 gives -1 whatever the tops are.
     */
    private static int compareByPosition(View view1, View view2) {
        Rect rect1 = getScreenRect(view1);
        Rect rect2 = getScreenRect(view2);
        if (rect1.left == rect2.left && rect1.top == rect2.top) return 0;
        if (rect1.left == rect2.left) {
            if (rect1.top > rect2.top) return 1;
            else return -1;
        }
        if (rect1.left > rect2.left) return 1;
        else return -1;
    }

    /** Whether the view shows an item of a menu, such as one of an overflow or popup menu. */
    public static boolean isPopupOrOverflowMenuView(View view) {
        return view instanceof androidx.appcompat.view.menu.MenuView.ItemView;
    }

    /**
     * Any Throwable from the reflective call, including a failed cast to MenuItem, gives null.
     */
    public static MenuItem getMenuItem(View menuView) {
        if (menuView == null) return null;
        try {
            return (MenuItem) ViewReflection.invokeNoArgMethod(menuView);
        } catch (Throwable exception) {
            return null;
        }
    }

    /**
     * Lists the distinct classes of the direct children in first-seen order; a null group gives an
     * empty list.
     */
    private static List<Class<?>> getChildClasses(ViewGroup viewGroup) {
        List<Class<?>> childClasses = new ArrayList<>();
        if (viewGroup == null) return childClasses;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (!childClasses.contains(child.getClass())) childClasses.add(child.getClass());
        }
        return childClasses;
    }

    /**
     * ImageViews give their drawable as a bitmap, and other views are drawn into an ARGB_8888
     * bitmap. Any Throwable is reported and gives null.
     */
    public static Bitmap captureBitmap(View view) {
        if (view == null) return null;
        try {
            if (view instanceof ImageView) return toBitmap(((ImageView) view).getDrawable());
            return ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            ErrorReporter.logException(t, TapDetector.decodeString(""));
            return null;
        }
    }

    /**
     * Converts y from window coordinates to list coordinates, then steps through children one row
     * at a time using the column count as stride. For example, from the top, with y 250 and child
     * bottoms 100, 200 and 300, index 2 is chosen, giving firstVisible + 2. It returns -1 when no
     * child fits or on error.
     */
    @TargetApi(28)
    public static int findPositionAtY(final AbsListView list, int y) {
        boolean stackFromBottom;
        try {
            int position = -1;
            y -= getWindowRect(list).top;
            int size = list.getChildCount();
            if (size > 0) {
                int stride = 1;
                if (list instanceof GridView) stride = ((GridView) list).getNumColumns();
                stackFromBottom = list.isStackFromBottom();
                // Stacked from the bottom, rows are checked from the last upward for the first
                // whose top is at or above y; otherwise from the first downward for the first
                // whose bottom is at or below y.
                if (stackFromBottom) {
                    for (int index = size - 1; index >= 0; index -= stride) {
                        final View child = list.getChildAt(index);
                        if (y >= child.getTop()) {
                            position = list.getFirstVisiblePosition() + index;
                            break;
                        }
                    }
                } else {
                    for (int index = 0; index < size; index += stride) {
                        final View child = list.getChildAt(index);
                        if (y <= child.getBottom()) {
                            position = list.getFirstVisiblePosition() + index;
                            break;
                        }
                    }
                }

            }
            return position;
        } catch (Exception exception) {
            ErrorReporter.logFormattedException(exception, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), list.getClass().getName());
            return -1;
        }

    }

    /**
     * A view whose class name equals the literal reads a dispatcher field and lets its exceptions
     * propagate. Any other view reads a view field, and any failure there gives null.
     */
    public static Object getViewObject(View popupView) throws Exception {
        if (popupView.getClass().getName().equals("")) return ViewReflection.readDispatcherField(popupView);
        try {
            return ViewReflection.readViewField(popupView);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * When the view has no such field, a PopupWindow is created once per view and cached by weak
     * reference, so repeated calls return the same object. Errors other than NoSuchFieldException
     * propagate.
     */
    public static Object getPopupWindow(View popupView) throws Exception {
        if (popupView.getClass().getName().equals("")) return ViewReflection.readDispatcherField(popupView);
        try {
            return ViewReflection.readViewField(popupView);
        } catch (NoSuchFieldException noSuchFieldException) {
            Object popup = null;
            for (WeakReference<View> ref : popupWindows.keySet()) {
                if (ref.get() == popupView) {
                    popup = popupWindows.get(ref);
                    break;
                }
            }
            if (popup == null) {
                popup = new PopupWindow();
                popupWindows.put(new WeakReference<>(popupView), (PopupWindow)popup);
            }
            return popup;
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap without copying. Other drawables are rendered at
     * their intrinsic size, and then at their bounds size when the intrinsic size is below 1, as
     * with drawables that report -1.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        bitmap = renderDrawable(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (bitmap == null)
            bitmap = renderDrawable(drawable,
                    drawable.getBounds().right - drawable.getBounds().left, drawable.getBounds().bottom - drawable.getBounds().top);
        return bitmap;

    }

    /**
     * Returns null and logs when either size is below 1. Drawing leaves the drawable's bounds set
     * to (0,0,width,height).
     */
    private static Bitmap renderDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = null;
        if (width < 1 || height < 1) {
            AppLogger.logAlways(2, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

}

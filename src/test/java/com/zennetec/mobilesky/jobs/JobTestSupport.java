package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: running the main looper while background work finishes, views, keys. */
public final class JobTestSupport {
    /** Runs the main looper (and lets Rx/OkHttp threads work) until the condition holds or 30 s pass (a test JVM starts cold). */
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * Robolectric keeps static state between the tests of one JVM, where Android starts a new
     * process: the app's named FirebaseApp and its session manager (with the instance graph and
     * HTTP client it holds) are dropped, so the next test's app start makes them again; the
     * analytics SDK's pipeline choice, which an instance with analytics on turns off, and the sign-in's
     * mark of an instance's sign-in from the lock screen are back at their start values.
     */
    static void endProcess() throws ReflectiveOperationException {
        com.bumptech.glide.Glide.tearDown(); // a new process makes its own image loader, with no request of the last one pending
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        com.zennetec.analytics.SNAnalytics.setlegacyPipelineEnabled(true);
        declared(app.core2.ServiceNowManager.class, "instance").set(null, null);
        declared(com.zennetec.sdk.auth.SSOLoginActivity.class, "pendingEnvironmentLogin").setBoolean(null, false);
        // App Startup and the process lifecycle (with the observers the app added to it) begin anew.
        declared(androidx.startup.AppInitializer.class, "sInstance").set(null, null);
        ((java.util.concurrent.atomic.AtomicBoolean) declared(androidx.lifecycle.LifecycleDispatcher.class, "initialized").get(null)).set(false);
        androidx.lifecycle.LifecycleOwner process = androidx.lifecycle.ProcessLifecycleOwner.get();
        declared(androidx.lifecycle.ProcessLifecycleOwner.class, "registry").set(process, new androidx.lifecycle.LifecycleRegistry(process));
        for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
            declared(androidx.lifecycle.ProcessLifecycleOwner.class, counter).setInt(process, 0);
        }
        for (String sent : new String[] {"pauseSent", "stopSent"}) {
            declared(androidx.lifecycle.ProcessLifecycleOwner.class, sent).setBoolean(process, true);
        }
    }

    private static java.lang.reflect.Field declared(Class<?> owner, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * A process start creates ML Kit's init provider from the manifest (Robolectric doesn't); it
     * initialises ML Kit once per process, and the test JVM is one process for every test.
     */
    static void startMlKit() {
        try {
            com.google.mlkit.common.sdkinternal.MlKitContext.getInstance();
        } catch (IllegalStateException notYetStarted) {
            org.robolectric.Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class,
                    "com.zennetec.mobilesky.mlkitinitprovider");
        }
    }

    /** Firebase hands a push's data to the app's messaging service, created from the manifest. */
    static void deliverPush(String... data) {
        org.robolectric.android.controller.ServiceController<com.zennetec.mobilesky.push.SkyPushMessagingService> service =
                org.robolectric.Robolectric.buildService(com.zennetec.mobilesky.push.SkyPushMessagingService.class).create();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("from", "1234567890");
        for (int i = 0; i < data.length; i += 2) extras.putString(data[i], data[i + 1]);
        service.get().onMessageReceived(new com.google.firebase.messaging.RemoteMessage(extras));
        service.destroy();
    }

    /** Runs the main looper for a while, for steps that must settle without an end to wait for. */
    static void runFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view showing the given text, or null. */
    static android.widget.TextView findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen, as drawing it would, so that its rows exist. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the window out and tells whether the view shows on it with a size, within its parents' bounds (a page of a
     * pager with no height has none).
     */
    static boolean onWindow(View window, View view) {
        layOutOnWindow(window);
        return view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Has the window lay itself out at its own size, as its next frame does. */
    static void layOutOnWindow(View window) {
        forceLayout(window); // every view, as one a test laid out on its own (layOut) keeps that size and place otherwise
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The contrast (WCAG's ratio) a shown text reads at on the window: its colour (its hint's while it is empty) with its
     * alpha over the colour the window paints most under it. The test class draws with native graphics.
     */
    static double contrastOnWindow(View window, android.widget.TextView text) {
        layOutOnWindow(window);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(picture));
        android.graphics.Rect at = new android.graphics.Rect();
        if (!text.isShown() || !text.getGlobalVisibleRect(at)) throw new AssertionError(text.getText() + " does not show on the window");
        java.util.Map<Integer, Integer> painted = new java.util.HashMap<>();
        for (int y = at.top; y < at.bottom; y++) {
            for (int x = at.left; x < at.right; x++) painted.merge(picture.getPixel(x, y), 1, Integer::sum);
        }
        int under = java.util.Collections.max(painted.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        int colour = text.length() == 0 ? text.getCurrentHintTextColor() : text.getCurrentTextColor();
        return androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(colour, under), under);
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) forceLayout(((ViewGroup) view).getChildAt(i));
    }

    /** The same for the text view showing the given text. */
    static boolean onWindow(View window, String text) {
        layOutOnWindow(window);
        return shownText(window, text) != null;
    }

    /** The text view showing the given text on the window with a size (others with the text may be hidden), or null. */
    static android.widget.TextView shownText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())
                && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a finger at the middle of the view, shown on the laid-out window, meets it (or a view in it) first: nothing lies over it there. */
    static boolean uncovered(View window, View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!onWindow(window, view) || !view.getGlobalVisibleRect(shown)) return false;
        for (View met = topAt(window, shown.centerX(), shown.centerY()); met != null; met = met.getParent() instanceof View ? (View) met.getParent() : null) {
            if (met == view) return true;
        }
        return false;
    }

    /** The last drawn shown view at the point of the window. */
    private static View topAt(View view, int x, int y) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = topAt(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return view;
    }

    /**
     * A finger's tap in the middle of the view once it shows on the window with a size: the touch goes to the top window
     * (a dialog over the screen, or the screen started last), as the touch screen delivers it, so whatever lies on top
     * there gets it; a view on a window under the top one can't be tapped.
     */
    static void tapOnWindow(View window, View view) throws InterruptedException {
        tapOnWindow(window, view, 0.5f);
    }

    /** The same tap at the given share of the view's height from its top (below a number picker's middle steps it on). */
    static void tapOnWindow(View window, View view, float down) throws InterruptedException {
        if (!onWindow(window, view)) throw new AssertionError("not shown on the window with a size: " + view);
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + view);
        View top = topWindow();
        if (view.getRootView() != top) throw new AssertionError("not on the top window, " + top + " covers it: " + view);
        android.graphics.Rect at = new android.graphics.Rect();
        view.getGlobalVisibleRect(at);
        tapOnWindow(top, at.exactCenterX(), at.top + at.height() * down);
    }

    /**
     * A finger's tap at a point of the window (what a Compose view draws, a calendar's day cell, has no view of its
     * own), the touch going to the top window as above, which must be this one.
     */
    static void tapOnWindow(View window, float x, float y) throws InterruptedException {
        View top = onTopWindow(window);
        long now = android.os.SystemClock.uptimeMillis();
        top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        runFor(200);
    }

    /** A finger's drag on the top window (which must be this one) from a point to another, a step a frame, lifted there. */
    static void dragOnWindow(View window, float fromX, float fromY, float toX, float toY) throws InterruptedException {
        View top = onTopWindow(window);
        long down = android.os.SystemClock.uptimeMillis();
        top.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            top.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        top.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, toX, toY, 0));
        runFor(1000);
    }

    private static View onTopWindow(View window) {
        View top = topWindow();
        if (window.getRootView() != top) throw new AssertionError("not the top window, " + top + " covers it: " + window);
        return top;
    }

    /** A finger's stroke across the middle of the view (a signature on a pad), delivered to the top window as a tap is. */
    static void strokeOnWindow(View window, View view) throws InterruptedException {
        if (!onWindow(window, view)) throw new AssertionError("not shown on the window with a size: " + view);
        View top = topWindow();
        if (view.getRootView() != top) throw new AssertionError("not on the top window, " + top + " covers it: " + view);
        android.graphics.Rect at = new android.graphics.Rect();
        view.getGlobalVisibleRect(at);
        float[][] points = {{0.25f, 0.5f}, {0.4f, 0.35f}, {0.55f, 0.6f}, {0.75f, 0.4f}};
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 16L, action,
                    at.left + at.width() * points[i][0], at.top + at.height() * points[i][1], 0));
        }
        runFor(200);
    }

    /**
     * A finger's tap in the middle of a drawn element (a Compose node) on the window: the element is enabled and has a
     * size, and the touch goes to the top window, which must be the element's.
     */
    static void tapOnWindow(View window, androidx.compose.ui.semantics.SemanticsNode element) throws InterruptedException {
        layOutOnWindow(window);
        androidx.compose.ui.geometry.Rect at = element.getBoundsInWindow();
        if (element.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled())
                || at.getWidth() <= 0 || at.getHeight() <= 0) throw new AssertionError("not enabled with a size: " + element);
        tapOnWindow(window, (at.getLeft() + at.getRight()) / 2, (at.getTop() + at.getBottom()) / 2);
    }

    /**
     * The user drags what scrolls the view (its nearest parent that scrolls) on the top window, a third of its height at
     * a time, until the view shows whole, as a finger brings a row from under the screen's edge.
     */
    static void scrollIntoView(View view) throws InterruptedException {
        View scroller = (View) view.getParent();
        while (!scroller.canScrollVertically(1) && !scroller.canScrollVertically(-1)) scroller = (View) scroller.getParent();
        for (int drag = 0; drag < 20; drag++) {
            layOutOnWindow(view.getRootView());
            android.graphics.Rect shown = new android.graphics.Rect(), area = new android.graphics.Rect();
            if (view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) return;
            View top = topWindow();
            if (view.getRootView() != top) throw new AssertionError("not on the top window, " + top + " covers it: " + view);
            scroller.getGlobalVisibleRect(area);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = area.exactCenterX(), distance = Math.signum(at[1] - area.top) * area.height() / 3f, y = area.exactCenterY() + distance / 2;
            long now = android.os.SystemClock.uptimeMillis();
            top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 40 * step, android.view.MotionEvent.ACTION_MOVE, x, y - distance * step / 10, 0));
            }
            top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, x, y - distance, 0));
            runFor(300);
        }
        throw new AssertionError("dragging doesn't bring it on the window: " + view);
    }

    /**
     * The window the touch screen gives a touch: the top one of the screen on top, the started screen shown last that is
     * not finishing (a finishing screen's windows go, and a screen under the top one is covered with its dialogs), in
     * the order Robolectric's touch screen (ShadowUiAutomation, with no public accessor for it) gives the shown windows:
     * dialogs over their screen, the newer over the older; the first that takes touches.
     */
    private static View topWindow() {
        try {
            java.lang.reflect.Method roots = org.robolectric.shadows.ShadowUiAutomation.class.getDeclaredMethod("getViewRoots");
            roots.setAccessible(true);
            java.util.List<View> windows = new java.util.ArrayList<>();
            for (Object root : (java.util.List<?>) roots.invoke(null)) {
                java.lang.reflect.Method rootView = root.getClass().getDeclaredMethod("getRootView");
                rootView.setAccessible(true);
                windows.add((View) rootView.invoke(root));
            }
            Activity screen = null;
            for (View window : windows) {
                Activity owner = screenOf(window);
                if (screen == null && owner != null && owner.getWindow().peekDecorView() == window && !owner.isFinishing()) screen = owner;
            }
            for (View window : windows) {
                if ((screen == null || screenOf(window) == screen) && (((android.view.WindowManager.LayoutParams) window.getLayoutParams())
                        .flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) return window;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen (activity) a window belongs to: a dialog's or popup's context, or the started screen whose window it is. */
    private static Activity screenOf(View window) {
        for (android.content.Context context = window.getContext(); context instanceof android.content.ContextWrapper;
                context = ((android.content.ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) return (Activity) context;
        }
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            for (Activity started : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (started.getWindow().peekDecorView() == window) return started;
            }
        }
        return null;
    }

    /**
     * Taps the screen's menu item as a finger does: the item shows on the screen's toolbar (an item shown always is
     * there), and the touch goes to the top window.
     */
    static void tapMenuItem(Activity screen, int item) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        layOutOnWindow(window);
        View shown = screen.findViewById(item);
        if (!(shown instanceof androidx.appcompat.view.menu.ActionMenuItemView && shown.getParent().getParent() instanceof androidx.appcompat.widget.Toolbar)) {
            throw new AssertionError("not on the toolbar: " + shown);
        }
        tapOnWindow(window, shown);
    }

    /**
     * Opens the screen's toolbar overflow ("More options") with a finger's tap and taps the row of the given title on the
     * menu that opens over the screen, on its own window.
     */
    static void tapOverflowItem(Activity screen, String title) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        layOutOnWindow(window);
        tapOverflowItem((androidx.appcompat.widget.Toolbar) find(window, androidx.appcompat.widget.ActionMenuView.class).getParent(), title);
    }

    /**
     * Taps the toolbar's item shown in its overflow menu as a finger does: the toolbar's "More options" button, then the
     * item with the given title in the menu that opens on its own window.
     */
    static void tapOverflowItem(androidx.appcompat.widget.Toolbar toolbar, String title) throws InterruptedException {
        java.util.ArrayList<View> more = new java.util.ArrayList<>();
        toolbar.findViewsWithText(more, toolbar.getContext().getString(com.zennetec.mobilesky.R.string.abc_action_menu_overflow_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (more.isEmpty()) throw new AssertionError("the toolbar has no overflow button");
        tap(toolbar, more.get(0));
        if (!runUntil(() -> topWindow() != toolbar.getRootView())) throw new AssertionError("the overflow menu does not open");
        tapOnTopWindow(title);
    }

    /** Whether the screen's window is the top one: no dialog (a progress, say) lies over it. */
    static boolean onTop(Activity screen) {
        return topWindow() == screen.getWindow().getDecorView();
    }

    /**
     * Touches the middle of the text on the top window (a menu or dialog opened over the screen), once it shows there: a
     * menu's list takes the touch for the row under it.
     */
    static void tapOnTopWindow(String text) throws InterruptedException {
        View[] top = new View[1];
        if (!runUntil(() -> (top[0] = topWindow()) != null && shownText(top[0], text) != null)) {
            throw new AssertionError("\"" + text + "\" does not show on the top window");
        }
        tapOnWindow(top[0], shownText(top[0], text));
    }

    /**
     * Taps what shows the given text, as a finger would: the text's nearest clickable view (the text or the row holding
     * it) is touched in its middle on its window, laid out at the screen's own size (see {@link #tapOnWindow}).
     */
    static void tap(View screen, String text) throws InterruptedException {
        layOutOnWindow(screen.getRootView());
        View view = shownText(screen, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not shown");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tapOnWindow(view.getRootView(), view);
    }

    /** Taps a view that shows no text (an icon), as a finger would: a touch in its middle on its window. */
    static void tap(View screen, View view) throws InterruptedException {
        tapOnWindow(view.getRootView(), view);
    }

    /** The screen the tabs show now (the fragment in their content frame), once it has its view. */
    static androidx.fragment.app.Fragment shownScreen(androidx.fragment.app.FragmentActivity tabs) throws InterruptedException {
        runUntil(() -> {
            androidx.fragment.app.Fragment shown = tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container);
            return shown != null && shown.getView() != null;
        });
        return tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container);
    }

    /** The first fragment of the given type in the manager or its fragments' children, or null. */
    static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The input form's page list. */
    static androidx.recyclerview.widget.RecyclerView formPages(com.zennetec.mobilesky.parameter.ParameterActivity screen) {
        return find(fragment(screen.getSupportFragmentManager(), com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class)
                .requireView(), androidx.recyclerview.widget.RecyclerView.class);
    }

    /**
     * Signs in to the instance and opens an input form with the given pages the way ActionManager opens one
     * (ParameterActivity.buildFormIntent), from a redirection to the session's action "Send" (the tab shell loads
     * the session's menu, which holds the action); the form's write back answers with an alert.
     */
    static com.zennetec.mobilesky.parameter.ParameterActivity openForm(Instance instance, String pages) throws Exception {
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"Screen\",\"Title\":\"Home\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"home\"}}}",
                "{\"DocumentId\":\"home\",\"DocumentName\":\"Home\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"send30\",\"Name\":\"Send\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/writeback", "{\"Alerts\":[{\"Body\":\"Request sent\",\"Type\":\"info\"}],\"DismissScreen\":true}");
        instance.select();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Robolectric.buildActivity(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.createIntent(app)).setup();
        com.google.gson.Gson gson = core.AppManager.getInstance().getComponent().gson();
        com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel document = gson.fromJson(
                "{\"Id\":\"form-30\",\"Content\":{\"Template\":{\"Type\":\"Parameter\",\"Id\":\"form-30\",\"SubmitLabel\":\"Send\","
                + "\"CancelLabel\":\"Cancel\",\"PrevLabel\":\"Back\",\"NextLabel\":\"Next\",\"ParameterData\":{\"Id\":\"form-30\"},\"Pages\":" + pages + "}}}",
                com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel.class);
        com.zennetec.sdk.rest.models.general.Redirection redirection = gson.fromJson(
                "{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"send30\"}}", com.zennetec.sdk.rest.models.general.Redirection.class);
        com.zennetec.mobilesky.parameter.ParameterActivity screen = org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.parameter.ParameterActivity.class,
                com.zennetec.mobilesky.parameter.ParameterActivity.buildFormIntent(app, document, redirection)).setup().get();
        if (!runUntil(() -> {
            com.zennetec.mobilesky.parameter.ParameterTemplateFragment form =
                    fragment(screen.getSupportFragmentManager(), com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class);
            if (form == null || form.getView() == null) return false;
            layOut(form.requireView());
            return formPages(screen).getVisibility() == View.VISIBLE && formPages(screen).getChildCount() > 0;
        })) throw new AssertionError("the form shows no page");
        formPages(screen).requestLayout(); // the window's next frame lays the form out again, at the screen's own size
        return screen;
    }

    /** Taps the form's submit ("Send") and waits for the form to close with the write back's alerts. */
    static void submitForm(com.zennetec.mobilesky.parameter.ParameterActivity screen) throws InterruptedException {
        tap(fragment(screen.getSupportFragmentManager(), com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class)
                .requireView(), "Send");
        if (!runUntil(screen::isFinishing)) throw new AssertionError("the form did not close");
    }

    /**
     * Signs in and opens, from the tabs, a record (a Form document) whose top icon runs the given action; the
     * session's menu holds the action "resolve".
     */
    static androidx.fragment.app.Fragment openRecord(Instance instance, String action) throws Exception {
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-16\"}}}",
                "{\"DocumentId\":\"form-16\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"resolve\",\"Name\":\"Resolve\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-16\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-16\",\"Title\":\"INC0010016\",\"TopIcon\":{\"Title\":\"Act\",\"Icon\":{\"Value\":\"E90F\"},\"Action\":" + action + "},"
                + "\"FormTemplates\":[{\"Id\":\"cells-16\",\"Template\":{\"Type\":\"Cells\",\"Id\":\"cells-16\",\"Cells\":[]}}]}}}");
        instance.select();
        com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity tabs = org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        if (!runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container) instanceof app.docs.DocumentFragment
                && tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container).getView() != null
                && findText(tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container).requireView(), "INC0010016") != null)) {
            throw new AssertionError("the record does not show");
        }
        return tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container);
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Opens the tabs of the signed-in instance on a record whose top icon runs the given action, and taps the icon, as
     * the user does; the user client also lists the given documents' metadata. Returns the tabs.
     */
    static com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity tapRecordIcon(Instance instance, String action,
            String documentsMetadata) throws Exception {
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"record-1\"}}}",
                "{\"DocumentId\":\"record-1\",\"DocumentName\":\"Record\",\"DocumentType\":\"Template-Form\"}"
                        + (documentsMetadata.isEmpty() ? "" : "," + documentsMetadata));
        instance.answers.put("/api/now/sg/document?DocumentId=record-1", "{\"Id\":\"record-1\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"record-1\",\"Title\":\"REC0000001\",\"TopIcon\":{\"Title\":\"Open\",\"Action\":" + action + "},"
                + "\"FormTemplates\":[{\"Id\":\"cells-1\",\"Template\":{\"Type\":\"Cells\",\"Id\":\"cells-1\",\"Cells\":[]}}]}}}");
        instance.select();
        com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity tabs = org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        if (!runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container) instanceof app.docs.DocumentFragment
                && findText(tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container).requireView(), "REC0000001") != null)) {
            throw new AssertionError("the record did not open");
        }
        tapMenuItem(tabs, app.res.ViewIds.topNavBarButton);
        return tabs;
    }

    /**
     * Opens the tabs of the signed-in instance on its home page and taps the search icon of the header that shows the
     * given title, as the user does; returns global search once it shows.
     */
    static app.globalsearch.GlobalSearchFragment searchFromHomeHeader(Instance instance, String title) throws Exception {
        instance.select();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity tabs = org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        java.util.function.Supplier<androidx.fragment.app.Fragment> shown =
                () -> tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container);
        app.databinding2.ProfileHeaderBinding[] header = new app.databinding2.ProfileHeaderBinding[1];
        if (!runUntil(() -> {
            if (!(shown.get() instanceof app.homepage.AlpFragment)) return false;
            layOut(shown.get().requireView());
            View titleView = findText(shown.get().requireView(), title);
            header[0] = titleView == null ? null : androidx.databinding.DataBindingUtil.findBinding(titleView);
            return header[0] != null && header[0].searchIcon.getVisibility() == View.VISIBLE;
        })) throw new AssertionError("the home page shows no header with a search icon");
        tap(shown.get().requireView(), header[0].searchIcon);
        if (!runUntil(() -> shown.get() instanceof app.globalsearch.GlobalSearchFragment && shown.get().getView() != null)) {
            throw new AssertionError("the search icon opened no global search");
        }
        return (app.globalsearch.GlobalSearchFragment) shown.get();
    }

    /**
     * Opens the given custom-map document from a record's action (a redirection with the record's context), as the
     * user does; the document's one parameter is a system input the app fills itself. Returns the tabs.
     */
    static com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity openCustomMap(Instance instance, String documentId) throws Exception {
        return tapRecordIcon(instance, "{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\""
                + documentId + "\"},\"Context\":{\"table\":\"room\"}}}", "{\"DocumentId\":\"" + documentId + "\",\"DocumentName\":\"Floor plan\","
                + "\"DocumentType\":\"Template-Custom-Map\",\"Form\":{\"Sections\":[{\"Fields\":[{\"Id\":\"building\",\"Name\":\"building\","
                + "\"Type\":\"Boolean\",\"Input\":{\"Source\":\"System\"}}]}]}}");
    }

    /**
     * The app started the way the device starts it: its process creates the manifest's App Startup provider (Robolectric
     * creates no manifest providers), which starts the process lifecycle, and opens the package's launcher intent.
     */
    static com.zennetec.mobilesky.LaunchActivity launch() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
        screens.clear();
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity screen, android.os.Bundle state) { screens.add(screen); }
            @Override public void onActivityStarted(Activity screen) { }
            @Override public void onActivityResumed(Activity screen) { }
            @Override public void onActivityPaused(Activity screen) { }
            @Override public void onActivityStopped(Activity screen) { }
            @Override public void onActivitySaveInstanceState(Activity screen, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity screen) { }
        });
        return org.robolectric.Robolectric.buildActivity(com.zennetec.mobilesky.LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /** The screens created since the app's start (launch()). */
    private static final java.util.List<Activity> screens = new java.util.ArrayList<>();

    /**
     * The user leaves the app (the home button): the shown screen is paused and stopped, and the process lifecycle
     * reports the app's stop after its delay. The app's other screens are stopped by then, as the system stops a
     * screen another covers, and those that finished are destroyed.
     */
    static void leaveApp(org.robolectric.android.controller.ActivityController<?> shown) throws InterruptedException {
        for (Activity screen : screens) {
            androidx.lifecycle.Lifecycle.State state = ((androidx.lifecycle.LifecycleOwner) screen).getLifecycle().getCurrentState();
            if (screen == shown.get() || state == androidx.lifecycle.Lifecycle.State.DESTROYED) continue;
            org.robolectric.shadows.ActivityReflector system =
                    org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector.class, screen);
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) system.performPause();
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) system.performStop(false, "covered");
            if (screen.isFinishing()) system.performDestroy();
        }
        shown.pause().stop();
        runFor(1000);
    }

    /** The next activity the screen started for a result, of the given class (other starts are skipped). */
    static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type)
            throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        runUntil(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
                    next != null && found[0] == null; next = shadowOf(from).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        org.junit.Assert.assertNotNull(type.getName(), found[0]);
        return found[0];
    }

    /** The next activity the screen started, of the given class (other starts are skipped). */
    static android.content.Intent started(Activity from, Class<?> type) throws InterruptedException {
        android.content.Intent[] found = new android.content.Intent[1];
        runUntil(() -> {
            for (android.content.Intent next = shadowOf(from).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        org.junit.Assert.assertNotNull(type.getName(), found[0]);
        return found[0];
    }

    /** A browser on the device, in which AppAuth opens the identity provider's sign-in page. */
    static void installBrowser() {
        android.content.pm.PackageInfo browser = new android.content.pm.PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
        browser.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        org.robolectric.shadows.ShadowPackageManager packages =
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(browser);
        android.content.ComponentName page = new android.content.ComponentName(browser.packageName, "org.example.browser.Page");
        packages.addActivityIfNotPresent(page);
        android.content.IntentFilter web = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        web.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        web.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(page, web);
    }

    /** On the instance screen's add form: types an instance address (or a company name) and taps the button. */
    static void addInstance(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity screen, String typed)
            throws InterruptedException {
        runFor(200);
        View form = screen.getSupportFragmentManager().findFragmentByTag("content").requireView();
        find(form, com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix.class).setText(typed);
        runFor(200);
        tap(form, find(form, android.widget.Button.class));
    }

    /** On the instance screen the launcher opens, the instance is typed on the add form and handed back to the launcher. */
    static void addInstanceFromLauncher(com.zennetec.mobilesky.LaunchActivity launch, String typed) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult toInstances =
                startedForResult(launch, com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.class);
        com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity instances = org.robolectric.Robolectric
                .buildActivity(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.class, toInstances.intent).setup().get();
        addInstance(instances, typed);
        runUntil(instances::isFinishing);
        shadowOf(launch).receiveResult(toInstances.intent, shadowOf(instances).getResultCode(), shadowOf(instances).getResultIntent());
    }

    /**
     * The sign-in the login screen starts (the app's own manifest settings): AppAuth opens the provider's page in the
     * browser; the user signs in there, and the browser hands on the redirect address with a code, which the device
     * routes by the manifest's filters. The login screen's result goes back to the screen that started it.
     * Returns the sign-in page's address.
     */
    static android.net.Uri signInOnProviderPage(Activity from, org.robolectric.shadows.ShadowActivity.IntentForResult toLogin)
            throws InterruptedException {
        com.zennetec.sdk.auth.SSOLoginActivity login = org.robolectric.Robolectric
                .buildActivity(com.zennetec.sdk.auth.SSOLoginActivity.class, toLogin.intent).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult toAppAuth =
                startedForResult(login, net.openid.appauth.AuthorizationManagementActivity.class);
        org.robolectric.android.controller.ActivityController<net.openid.appauth.AuthorizationManagementActivity> appAuth =
                org.robolectric.Robolectric.buildActivity(net.openid.appauth.AuthorizationManagementActivity.class, toAppAuth.intent).setup();
        android.content.Intent toReturn = shadowOf(appAuth.get()).getNextStartedActivity();
        appAuth.pause().stop();
        // A sign-in that names a return screen (the launcher's) opens the page from it; others open the browser directly.
        android.content.Intent toBrowser = toReturn.getComponent() == null ? toReturn : shadowOf(org.robolectric.Robolectric.buildActivity(
                com.zennetec.mobilesky.ui.environments.SSOReturnActivity.class, toReturn).setup().get()).getNextStartedActivity();
        android.net.Uri page = toBrowser.getData();
        android.content.Intent redirect = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(
                page.getQueryParameter("redirect_uri") + "?code=code-" + page.getPort() + "&state=" + page.getQueryParameter("state")))
                .addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo receiver = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(redirect, 0);
        org.junit.Assert.assertNotNull("an app receives the redirect address", receiver);
        android.content.Intent response = shadowOf(org.robolectric.Robolectric.buildActivity(net.openid.appauth.RedirectUriReceiverActivity.class,
                redirect.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name)).setup().get()).getNextStartedActivity();
        appAuth.newIntent(response).restart().resume();
        shadowOf(login).receiveResult(toAppAuth.intent, shadowOf(appAuth.get()).getResultCode(), shadowOf(appAuth.get()).getResultIntent());
        runUntil(login::isFinishing);
        shadowOf(from).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return page;
    }

    /**
     * From the launcher with no instance: the instance is added on the instance screen the launcher opens, the user
     * signs in on its provider's page, and the launcher goes on. Returns the launcher.
     */
    static com.zennetec.mobilesky.LaunchActivity signInFromLauncher(Instance instance) throws InterruptedException {
        instance.serveSignIn();
        installBrowser();
        com.zennetec.mobilesky.LaunchActivity launch = launch();
        addInstanceFromLauncher(launch, instance.url());
        signInOnProviderPage(launch, startedForResult(launch, com.zennetec.sdk.auth.SSOLoginActivity.class));
        return launch;
    }

    /**
     * The app's start on the instance: from the launcher, the user adds it and signs in (signInFromLauncher), and the
     * launcher hands on to the tabs; returns the tabs once their first screen shows.
     */
    static org.robolectric.android.controller.ActivityController<com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity> signInToTabs(
            Instance instance) throws InterruptedException {
        com.zennetec.mobilesky.LaunchActivity launch = signInFromLauncher(instance);
        org.robolectric.android.controller.ActivityController<com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity> tabs =
                org.robolectric.Robolectric.buildActivity(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class,
                        started(launch, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class)).setup();
        if (!runUntil(() -> tabs.get().getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container) != null)) {
            throw new AssertionError("the tabs show no screen");
        }
        return tabs;
    }

    /** The device's network reaches the internet. */
    static void online() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static final String PASSWORD = "changeit";
    private static java.io.File keys;

    /**
     * Has the device trust the local instance's certificate, as it trusts a real instance's (made once per test JVM; it
     * also names the vision service, which PhotoSearchJobTest leads to the instance); a test calls it before the app
     * builds its HTTP client.
     */
    static void trustLocalInstance() throws Exception {
        if (keys == null) {
            keys = java.io.File.createTempFile("instance", ".p12");
            keys.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "instance", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                    "-ext", "san=ip:127.0.0.1,dns:vision.googleapis.com", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", PASSWORD).start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A local HTTPS server on a free port, not yet started, that shows the trusted certificate. */
    static com.sun.net.httpserver.HttpsServer localInstanceServer() throws Exception {
        return localInstanceServer(0);
    }

    /** The same on the given port. */
    static com.sun.net.httpserver.HttpsServer localInstanceServer(int port) throws Exception {
        trustLocalInstance();
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.FileInputStream in = new java.io.FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        javax.net.ssl.KeyManagerFactory keyManagers =
                javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create();
        for (int attempt = 0; ; attempt++) {
            try {
                server.bind(new java.net.InetSocketAddress("127.0.0.1", port), 0);
                break;
            } catch (java.net.BindException taken) {
                // A fixed port may still be held by another test run on this machine for a while.
                if (port == 0 || attempt == 60) throw taken;
                Thread.sleep(1000);
            }
        }
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
        return server;
    }

    /**
     * A local HTTPS instance the way TabsShellJobTest runs one (the app's HTTP client speaks TLS 1.2
     * only): it answers each path (or path and query) from {@link #answers} (JSON, "{}" otherwise), keeps the requests,
     * and selects itself as the session's instance with a signed-in account.
     */
    static final class Instance implements AutoCloseable {
        final java.util.Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
        /** Answers worked out from the request body, for paths where what is sent decides the answer. */
        final java.util.Map<String, java.util.function.UnaryOperator<String>> replies = new java.util.concurrent.ConcurrentHashMap<>();
        /** The status an answer is served with where it isn't 200 (a refusal's answer, say). */
        final java.util.Map<String, Integer> statuses = new java.util.concurrent.ConcurrentHashMap<>();
        /** The requests ("METHOD path?query"); the lists copy on write, so a test reads them while the server thread adds. */
        final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Cookies the answers to some paths set (their Set-Cookie header), by path. */
        final java.util.Map<String, String> cookies = new java.util.concurrent.ConcurrentHashMap<>();
        /** The request bodies, in the order of {@link #requests}. */
        final java.util.List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The request headers, in the order of {@link #requests}. */
        final java.util.List<com.sun.net.httpserver.Headers> headers = new java.util.concurrent.CopyOnWriteArrayList<>();
        private final com.sun.net.httpserver.HttpsServer server;

        Instance() throws Exception {
            this(0);
        }

        /** An instance on the given port of this machine (0: a free one). */
        Instance(int port) throws Exception {
            server = localInstanceServer(port);
            // The user's notification channels, which the inbox loads when it opens: none.
            answers.put("/api/now/v1/notification/preference/channel", "{\"result\":{\"channels\":[]}}");
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getQuery();
                String sent = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                synchronized (requests) {
                    bodies.add(sent);
                    headers.add(exchange.getRequestHeaders());
                    requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
                }
                String answer = replies.containsKey(path) ? replies.get(path).apply(sent)
                        : answers.getOrDefault(path + "?" + query, answers.getOrDefault(path, "{}"));
                byte[] body = answer.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                if (cookies.containsKey(path)) exchange.getResponseHeaders().add("Set-Cookie", cookies.get(path));
                exchange.sendResponseHeaders(statuses.getOrDefault(answer, 200), body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            // Each request is answered on a thread of its own, as an instance answers them at once.
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            online();
        }

        /** The body of the form's write back to the action "Send". */
        String sentForm() {
            return bodies.get(requests.indexOf("POST /api/now/sg/writeback?ActionId=send30"));
        }

        String url() {
            return "https://127.0.0.1:" + server.getAddress().getPort();
        }

        /** The user client (the session's menu) with the given tab bar entries and document metadata. */
        void serveUserClient(String tabs, String documentsMetadata) {
            answers.put("/api/now/sg/user_client", "{\"User\":{\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\","
                    + "\"user_display_name\":\"Abel Tuter\"},\"SystemProperties\":{\"instanceProperties\":{\"id\":\"i1\"}},\"DocumentsMetadata\":[" + documentsMetadata + "],"
                    + "\"TabBar\":{\"Tabs\":[" + tabs + "]}}");
        }

        /**
         * The instance's answers to a sign-in: its pre-auth check, its identity provider's tokens and (unless a test
         * gives others) properties that let a device like the test host (test-keys, so taken for rooted) in.
         */
        void serveSignIn() {
            answers.putIfAbsent("/api/now/sg/properties", "{\"serverProperties\":{\"securityProperties\":{\"allowRootedDevice\":true}}}");
            answers.put("/api/now/sg/pre_auth", "{\"android\":{\"min_version\":\"12.0.0\"}}");
            answers.put("/oauth_token.do", "{\"access_token\":\"token-" + server.getAddress().getPort()
                    + "\",\"refresh_token\":\"refresh\",\"token_type\":\"Bearer\",\"expires_in\":1800}");
        }

        /**
         * Signs in through the app's stored state, as a login leaves it (the instance's authorized OAuth state stored
         * under the app's account type), and selects this instance.
         */
        void select() throws Exception {
            app.core2.ServiceNowManager session = app.core2.ServiceNowManager.getInstance();
            net.openid.appauth.AuthorizationServiceConfiguration config = new net.openid.appauth.AuthorizationServiceConfiguration(
                    android.net.Uri.parse(url() + "/oauth_auth.do"), android.net.Uri.parse(url() + "/oauth_token.do"));
            net.openid.appauth.AuthState state = new net.openid.appauth.AuthState(config);
            net.openid.appauth.TokenRequest request = new net.openid.appauth.TokenRequest.Builder(config, "mobile")
                    .setGrantType(net.openid.appauth.GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build();
            state.update(new net.openid.appauth.TokenResponse.Builder(request).setTokenType("Bearer")
                    .setAccessToken("token").setRefreshToken("refresh")
                    .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000L).build(), null);
            session.getAuthManager().saveUserData(url(),
                    new com.zennetec.sdk.auth.AccountRepository.UserData(state, System.currentTimeMillis(), null, null));
            session.changeEnvironment(url(), "Instance", app.core2.ServerVersion.XANADU,
                    false, false, false, null, false, false, null);
        }

        /** The instance's id ("i1" in its user client) hashed as pushes carry it and the device's instance list keys it. */
        static String hashedId() throws Exception {
            return java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256")
                    .digest("i1".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }
}

package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: running the main looper while background work finishes, views, keys. */
public final class JobTestSupport {
    /** Runs the main looper (and lets Rx/OkHttp threads work) until the condition holds or 10 s pass. */
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * Robolectric keeps static state between the tests of one JVM, where Android starts a new
     * process: the app's named FirebaseApp and its session manager (with the instance graph and
     * HTTP client it holds) are dropped, so the next test's app start makes them again.
     */
    static void endProcess() throws ReflectiveOperationException {
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        java.lang.reflect.Field session = app.core2.ServiceNowManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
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

    /** Types digits on the hardware keyboard, the way the PIN screens read KEYCODE_0..9. */
    static void typeDigits(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (digit - '0')));
        }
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
}

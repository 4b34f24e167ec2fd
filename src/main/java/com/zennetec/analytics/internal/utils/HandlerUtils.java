/*
 * Posts work to Android Handlers, mostly the main looper, and blocks a caller until a handler
 * thread has run a task or drained its queue. The blocking calls (runOnHandlerAndWait, callAndWait
 * and waitUntilDone) run the work inline when the caller is already on the target looper.
 * Otherwise they post a task that fills a ResultFuture or ValueHolder and notifies it, while the
 * caller waits on that same monitor through waitWithTimeout. waitWithTimeout records each blocked
 * thread in the shared waitingThreads map, so checkDeadlock can spot a cycle of threads waiting on
 * each other before blocking. The factory methods wrap consumers and runnables in queue objects
 * and pick a different runnable form when the handler runs on the main looper.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zennetec.analytics.ThrowingRunnable;
import com.zennetec.analytics.internal.utils.concurrency.ResultFuture;
import com.zennetec.analytics.internal.utils.concurrency.ValueHolder;
import com.zennetec.analytics.internal.utils.functional.BinaryMapper;
import com.zennetec.analytics.internal.utils.functional.Consumer2;
import com.zennetec.analytics.internal.utils.functional.Function2;
import com.zennetec.analytics.internal.utils.functional.PairConsumer;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.valk.AuthSupport;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerUtils {
    static final String blankText = "";
    static final String emptyText = "";
    /**
     * Bound to the main looper; every main-thread post and removal in this class goes through this
     * one handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static volatile long timestamp = 0;
    /**
     * Maps a thread blocked in waitWithTimeout to its snapshot; the entry is added just before the
     * wait and removed once the wait returns.
     */
    private static HashMap<Thread, ThreadStackSnapshot> waitingThreads = new HashMap<>();

    /**
     * Only Exception subclasses are caught and reported; Errors still propagate to the caller.
     */
    public static void runSafely(ThrowingRunnable action) {
        try {
            action.run();
        } catch (Exception ex) {
            ErrorReporter.logException(ex, CounterRegistry.decodeString(blankText));
        }
    }

    /**
     * notify needs the flag's monitor; the value is set first so the waiter's loop sees true when
     * it wakes.
     */
    private static void signalReady(ValueHolder flag) {
        synchronized (flag) {
            flag.setValue(true);
            flag.notify();
        }
    }

    public static <T1, T2> BiTimedTaskQueue<T1, T2> wrapFunction(PairConsumer<T1, T2> action, Handler handler, boolean sync) {
        AtomicReference<BiTimedTaskQueue<T1, T2>> ref = new AtomicReference<>();
        // On the main looper each call is wrapped in a DeferredCall; on other loopers the action
        // is called directly when the runnable runs.
        BinaryMapper<Runnable, T1, T2> delayedFunction = isMainLooper(handler)
                ? (arg1, arg2) -> bindDirect(action, arg1, arg2)
                : (arg1, arg2) -> bindPosted(action, arg1, arg2);
        // sync picks the synchronized queue variant over the plain one.
        return sync
                ? new SynchronizedBiHandlerQueue<>(handler, delayedFunction)
                : new BiHandlerQueue<>(handler, delayedFunction);
    }

    private static void runAndStore(ResultFuture result, Supplier action) {
        Throwable _throwable = null;
        // The caller holds this monitor from posting until it enters wait, so this block cannot
        // start early and its notify cannot be lost.
        synchronized (result) {
            try {
                result.setResult(action.get());
            } catch (Throwable _ex) {
                _throwable = _ex;
                result.setError(_throwable);
            } finally {
                // Notifying in finally wakes the waiter even when the supplier throws.
                result.notify();
            }
        }
    }

    // Follows the chain of waiting threads and throws when it leads back to the waiting pair.
    private static void checkDeadlock(Thread current, ThreadStackSnapshot newSnapshot) {
        // Starts from what the target thread is itself recorded as waiting for, then follows each
        // snapshot's mainThread.
        ThreadStackSnapshot oldSnapshot = waitingThreads.get(current);
        while (oldSnapshot != null) {
            // Example: thread A is about to wait on B, and B's recorded snapshot has mainThread A,
            // which is the current thread, so this throws instead of letting both block.
            if (oldSnapshot.mainThread == current || oldSnapshot.mainThread == Thread.currentThread()) {
                AppLogger.logErrorFormatted(AuthSupport.decode(blankText), CounterRegistry.decodeString(blankText));
                AppLogger.logErrorFormatted(AuthSupport.decode(blankText), newSnapshot.toString());
                AppLogger.logErrorFormatted(CounterRegistry.decodeString(blankText), AuthSupport.decode(blankText));
                AppLogger.logErrorFormatted(CounterRegistry.decodeString(blankText), oldSnapshot.toString());
                // Thrown before waitWithTimeout adds the caller to waitingThreads, so no entry is
                // left behind for this thread.
                throw new IllegalMonitorStateException(AuthSupport.decode(blankText));
            } else {
                oldSnapshot = waitingThreads.get(oldSnapshot.mainThread);
            }
        }
    }

    /**
     * checkPostable only reports; the post happens regardless.
     */
    public static void postAtFront(Handler handler, Runnable action) {
        checkPostable(action, handler);
        handler.postAtFrontOfQueue(action);
    }

    public static void runOnMainAndWait(ErrorHandlingTask action) throws Exception {
        runOnHandlerAndWait(mainHandler, action);
    }

    /**
     * Looper.myLooper() is null on threads without a looper, so such threads always get false.
     */
    public static boolean isCurrentLooper(Handler handler) {
        return (Looper.myLooper() == handler.getLooper());
    }

    private static Runnable bindDirect(PairConsumer action, Object data1, Object data2) {
        return () -> wrapPair(action, data1, data2);
    }

    private static Runnable bindPosted(PairConsumer action, Object data1, Object data2) {
        return () -> applyPair(action, data1, data2);
    }

    public static void postAtFrontOfMain(ErrorHandlingTask action) {
        mainHandler.postAtFrontOfQueue(action);
    }

    /**
     * waitUntilDone queues its marker after this action on the same queue, so returning means the
     * action has run, unless the caller is on that looper, where it returns before the action
     * runs.
     */
    public static void postAndWait(Handler handler, Runnable action) throws InterruptedException, TimeoutException {
        postRunnable(handler, action);
        waitUntilDone(handler);
    }

    /**
     * The action and both values go to a new DeferredCall, and the instance is not kept.
     */
    private static void wrapPair(PairConsumer action, Object data1, Object data2) {
        new DeferredCall(action, data1, data2);
    }

    public static void postOnMain(ErrorHandlingTask action) {
        postOnMainDelayed(action, 0);
    }

    /**
     * The thread is started first because getLooper blocks until the new thread has prepared its
     * looper.
     */
    public static Handler createHandler(String name) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    public static void postRunnable(Handler handler, Runnable action) {
        checkPostable(action, handler);
        handler.post(action);
    }

    public static <T> Awaitable<T> wrapConsumer(Consumer2<T> consumer, Handler handler, boolean sync) {
        AtomicReference<Awaitable<T>> ref = new AtomicReference<>();
        // Same main-looper split as wrapFunction: a CallbackTask for the main looper, a plain
        // lambda that calls accept for others.
        Function2<Runnable, T> map = isMainLooper(handler)
                ? (data) -> createDispatch(consumer, data)
                : (data) -> bindValue(consumer, data);
        return sync
                ? new SynchronizedHandlerQueue<>(handler, map)
                : new HandlerQueue<>(handler, map);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private static void dispatchValue(Consumer2 consumer, Object data) {
        consumer.accept(data);
    }

    /**
     * A null action is skipped, and failures from removal are reported instead of thrown.
     */
    public static void removeCallbacksSafely(Handler handler, Runnable action) {
        if (action != null) {
            try {
                handler.removeCallbacks(action);
            } catch (Throwable error) {
                ErrorReporter.logException(error, AuthSupport.decode(blankText));
            }
        }
    }

    public static <R> R callOnMain(Supplier<R> action) throws Throwable {
        return callAndWait(mainHandler, action);
    }

    /**
     * The caller must hold monitor's lock, as Object.wait requires; target is the thread expected
     * to notify it.
     */
    public static void waitWithTimeout(Object monitor, Thread target) throws InterruptedException, TimeoutException {
        AppLogger.logInfoFormatted(AuthSupport.decode(blankText), CounterRegistry.decodeString(blankText), Thread.currentThread(), target);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement[] _orig_stackTrace = stackTrace;
        // Keeps frames 4 to 8, which skips getStackTrace and the frames of this class's own
        // waiting helpers.
        if (stackTrace.length > 4) stackTrace = Arrays.copyOfRange(_orig_stackTrace, 4, 9);
        Thread current = Thread.currentThread();
        ThreadStackSnapshot _dataSnapshot = new ThreadStackSnapshot(current, target, stackTrace);
        checkDeadlock(target, _dataSnapshot);
        waitingThreads.put(current, _dataSnapshot);
        long startTime = System.currentTimeMillis();
        // 500 ms on the main thread and 1000 ms elsewhere.
        long timeout = isMainThread()
                ? 500
                : 1000;
        // Releases the monitor while waiting; returns on notify, on timeout or spuriously, which
        // is why callers loop on their done check.
        monitor.wait(timeout);
        waitingThreads.remove(current);
        // Timeout is judged only by elapsed time. With a 1000 ms limit, waking at 1001 ms throws
        // even if the task finished, while an early spurious wakeup returns normally.
        boolean isDeadlock = ((System.currentTimeMillis() - startTime) > timeout);
        AppLogger.logInfoFormatted(AuthSupport.decode(blankText), CounterRegistry.decodeString(blankText), current, target, isDeadlock ? AuthSupport.decode(blankText) : CounterRegistry.decodeString(blankText));
        if (isDeadlock) {
            throw new TimeoutException();
        }
    }

    public static void postPair(ErrorHandlingTask primary, ErrorHandlingTask secondary) {
        postDelayedPair(primary, secondary, 0);
    }

    public static <T1, T2> BiTimedTaskQueue<T1, T2> wrapFunctionWithLimit(PairConsumer<T1, T2> action, Handler handler, boolean sync, int limit) {
        BiTimedTaskQueue<T1, T2> creator = wrapFunction(action, handler, sync);
        // The limit is applied after construction through setTimeout.
        creator.setTimeout(limit);
        return creator;
    }

    /**
     * Removes any pending copies of action from the main queue before posting it again, so
     * repeated calls collapse into one pending run.
     */
    public static void postReplacing(ErrorHandlingTask action) {
        postDelayedPair(action, action, 0);
    }

    private static Runnable bindValue(Consumer2 consumer, Object data) {
        return () -> dispatchValue(consumer, data);
    }

    public static boolean isMainLooper(Handler handler) {
        return handler.getLooper() == Looper.getMainLooper();
    }

    private static void checkPostable(Runnable action, Handler handler) {
        // A fresh RuntimeException records the caller's stack for the report; the post still goes
        // ahead.
        if (isMainLooper(handler) && !(action instanceof ErrorHandlingTask)) {
            ErrorReporter.logException(new RuntimeException(), CounterRegistry.decodeString(blankText));
        }
    }

    public static void postWithCleanup(Handler handler, Runnable action) {
        postCleanupDelayed(handler, action, action, 0);
    }

    private static void waitOn(Object object, Handler handler) throws InterruptedException, TimeoutException {
        // The handler's looper thread is the one expected to notify, and it links this wait into
        // the deadlock chain.
        waitWithTimeout(object, handler.getLooper().getThread());
    }

    public static void removeFromMain(Runnable action) {
        removeCallbacksSafely(mainHandler, action);
    }

    public static TaskQueue createTask(Runnable action, Handler handler, boolean sync) {
        // On the main looper the runnable is first wrapped in a RunnableTask; sync chooses
        // LockedHandlerTask over DelegatingAwaitable.
        return sync
                ? new LockedHandlerTask(isMainLooper(handler)
                        ? new RunnableTask(action)
                        : action, handler)
                : new DelegatingAwaitable(isMainLooper(handler)
                        ? new RunnableTask(action)
                        : action, handler);
    }

    public static void waitUntilDone(Handler handler) throws InterruptedException, TimeoutException {
        // Waiting here would block the only thread that could run the marker, so the call returns
        // at once.
        if (isCurrentLooper(handler)) {
            return;
        }
        ValueHolder<Boolean> ready = new ValueHolder<>(false);
        synchronized (ready) {
            // Posted while holding the monitor, so signalReady cannot notify before this thread is
            // waiting.
            handler.post(() -> signalReady(ready));
            while (!ready.getValue()) {
                waitOn(ready, handler);
            }
        }
    }

    public static <R> R callAndWait(Handler handler, Supplier<R> action) throws Throwable {
        if (isCurrentLooper(handler)) {
            return action.get();
        }
        ResultFuture<R> result = new ResultFuture<>();
        synchronized (result) {
            // Posted at the front so it runs before messages already queued on that handler.
            handler.postAtFrontOfQueue(() -> runAndStore(result, action));
            while (!result.isDone()) {
                waitOn(result, handler);
            }
            if (result.getError() != null) {
                // The original throwable becomes the cause of the new Exception.
                throw new Exception(result.getError());
            }
            return result.getResult();
        }
    }

    private static void applyPair(PairConsumer action, Object data1, Object data2) {
        action.accept(data1, data2);
    }

    public static void postDelayedSafely(Handler handler, Runnable action, long delay) {
        // A null handler is logged and the action is dropped without running.
        if (handler == null) {
            AppLogger.logErrorFormatted(AuthSupport.decode(blankText), CounterRegistry.decodeString(blankText));
            return;
        }
        checkPostable(action, handler);
        handler.postDelayed(action, delay);
    }

    private static void runAndNotify(ResultFuture result, Runnable action) {
        Throwable _throwable = null;
        synchronized (result) {
            try {
                action.run();
                // true only marks completion, because a Runnable has no value to return.
                result.setResult(true);
            } catch (Throwable _ex) {
                _throwable = _ex;
                result.setError(_throwable);
            } finally {
                result.notify();
            }
        }
    }

    public static void postReplacingDelayed(ErrorHandlingTask action, long delay) {
        postDelayedPair(action, action, delay);
    }

    public static void runOnHandlerAndWait(Handler handler, Runnable action) throws Exception {
        // Runs inline on the handler's own looper, so unchecked exceptions reach the caller
        // unwrapped.
        if (isCurrentLooper(handler)) {
            action.run();
            return;
        }
        ResultFuture result = new ResultFuture<>();
        synchronized (result) {
            handler.postAtFrontOfQueue(() -> runAndNotify(result, action));
            while (!result.isDone()) {
                waitOn(result, handler);
            }
            if (result.getError() != null) {
                throw new Exception(result.getError());
            }
        }
    }

    /**
     * primary is removed only from the main handler before secondary is posted there; passing the
     * same task twice replaces its pending run.
     */
    public static void postDelayedPair(ErrorHandlingTask primary, ErrorHandlingTask secondary, long delay) {
        if (primary != null) {
            removeFromMain(primary);
        }
        postOnMainDelayed(secondary, delay);
    }

    public static <T> Awaitable<T> wrapConsumerWithLimit(Consumer2<T> action, Handler handler, boolean sync, int limit) {
        Awaitable<T> creator = wrapConsumer(action, handler, sync);
        // The limit is applied through setDelay after the queue is built.
        creator.setDelay(limit);
        return creator;
    }

    public static long getTimestamp() {
        return timestamp;
    }

    public static void postOnMainDelayed(ErrorHandlingTask action, long delay) {
        mainHandler.postDelayed(action, delay);
    }

    public static void postCleanupDelayed(Handler handler, Runnable cleanup, Runnable action, long delay) {
        // Reported when either runnable is not an ErrorHandlingTask on the main looper; the
        // removal and post still follow.
        if (isMainLooper(handler) && (!(cleanup instanceof ErrorHandlingTask)
                || !(action instanceof ErrorHandlingTask))) {
            ErrorReporter.logException(new RuntimeException(), CounterRegistry.decodeString(blankText));
        }
        if (cleanup != null) {
            // Removes cleanup from this same handler, so pending copies on other handlers stay
            // queued.
            removeCallbacksSafely(handler, cleanup);
        }
        handler.postDelayed(action, delay);
    }

    public static void postOnMainAndWait(ErrorHandlingTask action) throws InterruptedException, TimeoutException {
        // Returns once the main queue has processed everything queued up to and including action.
        postAndWait(mainHandler, action);
    }

    private static Runnable createDispatch(Consumer2 consumer, Object data) {
        return new CallbackTask(consumer, data);
    }
}

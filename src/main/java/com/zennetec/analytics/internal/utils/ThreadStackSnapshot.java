/*
 * Holds a thread, the main thread and a stack trace, and renders them as a formatted header naming
 * both threads followed by one tab-indented frame per line.
 */
package com.zennetec.analytics.internal.utils;

final class ThreadStackSnapshot {
    final Thread mainThread;
    private final StackTraceElement[] stackTrace;
    private final Thread thread;

    public ThreadStackSnapshot(Thread thread, Thread mainThread, StackTraceElement[] stackTrace) {
        this.thread = thread;
        this.mainThread = mainThread;
        this.stackTrace = stackTrace;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(CounterRegistry.decodeString(""), new Object[] { this.thread, this.mainThread }));
        // Every element is printed, so a null frame in the array throws here, unlike
        // stackTraceToString, which stops at it.
        for (StackTraceElement elem : this.stackTrace) {
            sb.append('\t').append(elem.toString()).append('\n');
        }
        return sb.toString();
    }
}

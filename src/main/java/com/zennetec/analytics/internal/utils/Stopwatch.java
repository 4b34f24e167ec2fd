package com.zennetec.analytics.internal.utils;

/**
 * A simple millisecond stopwatch object.
 */
public final class Stopwatch {

    private long startMillis;

    /**
     * Creates and starts a new Stopwatch instance.
     */
    public Stopwatch() {
        this.startMillis = System.currentTimeMillis();
    }

    /**
     * Returns true if the amount of time
     * specified by the given time
     * in milliseconds has passed.
     *
     * @param time The time in milliseconds to check.
     */
    public boolean hasElapsed(long time) {
        return (System.currentTimeMillis() - this.startMillis) >= time;
    }

    /**
     * Gets the elapsed time in milliseconds.
     */
    public long elapsedMillis() {
        return System.currentTimeMillis() - this.startMillis;
    }

    /**
     * Resets the stopwatch to the current time.
     */
    public void restart() {
        this.startMillis = System.currentTimeMillis();
    }

    /**
     * Returns true if the elapsed time is within <code>dt</code> milliseconds
     * of the expected <code>targetMillis</code>.
     * @param targetMillis The target in milliseconds.
     * @param dt The tolerance in milliseconds.
     */
    public boolean isWithinTolerance(long targetMillis, long dt) {
        return Math.abs(System.currentTimeMillis() - this.startMillis - targetMillis) <= dt;
    }
}

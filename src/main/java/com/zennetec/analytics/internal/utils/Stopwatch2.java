package com.zennetec.analytics.internal.utils;

// Accumulates the times measured between start and stop and reports their count and average
public final class Stopwatch2
{
	private long startNanos;
	private int count;
	private double totalMillis;
	private String label;

	public Stopwatch2(String label)
	{
		this.label = label;
	}

	public int averageMillis()
	{
		return count == 0 ? -1 : (int)(totalMillis / count);
	}

	public void stop()
	{
		if (startNanos == 0)
			// if this is somehow called twice, ignore the second invocation
			return;

		long deltaMillis = (System.nanoTime() - startNanos) / 1000000;

		startNanos = 0;
		totalMillis += deltaMillis;
		++count;
	}

	public int getCount()
	{
		return count;
	}

	public void start()
	{
		startNanos = System.nanoTime();
	}

	public void logStats()
	{
		AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), label, count, averageMillis());
	}

	public void reset()
	{
		count = 0;
		totalMillis = 0.0;
	}
}

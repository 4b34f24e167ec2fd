/*
 * Adapts a plain Runnable to ErrorHandlingTask, so doWork just runs it.
 */
package com.zennetec.analytics.internal.utils;

final class RunnableTask extends ErrorHandlingTask
{
	final Runnable runnable;

	RunnableTask(Runnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public void doWork()
	{
		runnable.run();
	}
};

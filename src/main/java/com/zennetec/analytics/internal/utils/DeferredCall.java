/*
 * Wraps one two-argument PairConsumer call as an ErrorHandlingTask so it can run later. doWork
 * hands the stored key and value to target.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.PairConsumer;

final class DeferredCall extends ErrorHandlingTask
{
	final PairConsumer target;
	final Object key;
	final Object value;

	DeferredCall(PairConsumer target, Object key, Object value)
	{
		this.target = target;
		this.key = key;
		this.value = value;
	}

	@Override
	public void doWork()
	{
		target.accept(key, value);
	}
}

/*
 * Acts as the InvocationHandler behind the listener proxy that ViewListenerBinder builds. A call
 * to one method, chosen by name, schedules the stored task, and every call returns a default.
 */
package com.zennetec.analytics.internal.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ProxyHandler implements InvocationHandler
{
	final ViewListenerBinder owner;
	final ErrorHandlingTask task;

	ProxyHandler(ViewListenerBinder owner, ErrorHandlingTask task)
	{
		this.owner = owner;
		this.task = task;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		if (method.getName().equals(CollectionUtils.decodeString("")))
		{
			// The task is posted through HandlerUtils.postReplacingDelayed with a 100 ms delay
			// instead of running inside the listener callback.
			HandlerUtils.postReplacingDelayed(task, 100L);
		}

		// boolean listener methods get false, all others null
		if (method.getReturnType() == Boolean.TYPE)
			return false;

		else
			return null;
	}
}

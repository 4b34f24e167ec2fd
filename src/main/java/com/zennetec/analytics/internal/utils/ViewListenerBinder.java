/*
 * Attaches a listener to a target object by reflection. attachListener loads a listener interface
 * by name and checks that ProxyHandler can answer all of its methods. It then wraps a
 * ForwardingTask in a dynamic proxy and passes the proxy to a named method of the target. findView
 * fetches a View from the target through a no-argument method. Exceptions are logged or swallowed
 * instead of being thrown.
 */
package com.zennetec.analytics.internal.utils;

import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ViewListenerBinder
{
	private final Object target;

	public ViewListenerBinder(Object target)
	{
		this.target = target;
	}

	public View findView()
	{
		try
		{
			// invokeNoArgMethod already returns null on failure. The catch here covers a result
			// that is not a View.
			Object view = ReflectionUtils.invokeNoArgMethod(target, FileUtils.decodeString(""));
			return (View)view;
		}

		catch (Exception e)
		{
			// ignore
		}

		return null;
	}

	public void attachListener(Disposable capture)
	{
		try
		{
			ErrorHandlingTask task = new ForwardingTask(this, capture);
			Class<?>[] argTypes = { Class.forName(PinchRotateRecognizer.decodeString("")) };

			Method[] methods = argTypes[0].getDeclaredMethods();

			// Starts true and is ANDed once per method, so one unsupported return type rejects the
			// interface. An interface with no declared methods passes.
			boolean isFound = true;

			// the listener can only be proxied if every method returns void, apart from the expected boolean one
			for (Method method : methods)
			{
				int returnType = method.getReturnType() == Void.TYPE ? 1 : method.getReturnType() == Boolean.TYPE &&
					method.getName().equals(FileUtils.decodeString("")) ? 1 : 0;
				isFound = isFound && returnType == 1;
			}

			if (!isFound)
			{
				ErrorReporter.logException(new RuntimeException(), PinchRotateRecognizer.decodeString(""));
				return;
			}

			ProxyHandler handler = new ProxyHandler(this, task);
			Object proxy = Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(), argTypes, handler);

			ReflectionUtils.invokeMethodByName(target, FileUtils.decodeString(""), argTypes, proxy);
		}

		catch (Exception e)
		{
			AppLogger.logInfoFormatted(PinchRotateRecognizer.decodeString(""), e.toString());
		}
	}
}

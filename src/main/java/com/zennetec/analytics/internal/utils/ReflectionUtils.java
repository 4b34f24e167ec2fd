package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.app.Application;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.utils.concurrency.VolatileHolder;
import com.zennetec.analytics.internal.utils.functional.Predicate2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

public final class ReflectionUtils
{
	/**
	 * Finds the stack frame of the caller of an SNAnalytics method
	 * 
	 * @return the stack trace element that describes the caller, or null if none is found
	 */
	private static StackTraceElement findSnAnalyticsFrame()
	{
		StackTraceElement frame = findStackFrame(SNAnalytics.class, CollectionUtils2.decodeString(""), 1);

		return frame;
	}

	static boolean isCallerMethod(String methodName)
	{
		if (StringUtils2.isEmpty(methodName))
			return false;

		StackTraceElement[] stack = Thread.currentThread().getStackTrace();

		for (StackTraceElement element : stack)
		{
			String name = element.getMethodName();

			if (name.equalsIgnoreCase(methodName))
				return true;
		}

		return false;
	}

	static boolean isApplicationCaller()
	{
		try
		{
			StackTraceElement frame = findSnAnalyticsFrame();

			String callerClassName = frame.getClassName();

			Class<?> caller = Class.forName(callerClassName);

			return Application.class.isAssignableFrom(caller);
		}

		catch (Exception e)
		{
			return false;
		}
	}

	static StackTraceElement findActivityFrame()
	{
		StackTraceElement frame = findStackFrame(Activity.class, CollectionUtils2.decodeString(""), 0);

		if (frame != null)
			return frame;

		frame = findStackFrame(Activity.class, VolatileHolder.unscramble(""), 0);

		return frame;
	}

	public static StackTraceElement findCallerThreadFrame()
	{
		StackTraceElement frame = findStackFrame(Thread.class, VolatileHolder.unscramble(""), 3);

		return frame;
	}

	/**
	 * Uses recursive reflection to find a method with the specified name and parameters and invoke it
	 * 
	 * @param owner
	 *            the owner of the method
	 * @param methodName
	 *            the name of the method to invoke
	 * @param parameterTypes
	 *            the parameter types of the method
	 * @param parameters
	 *            the parameters values to pass to the method
	 * @return the object returned by the method or null if it has a void return type
	 */
	public static Object invokeMethod(Object owner, String methodName, Class<?>[] parameterTypes, Object... parameters) throws IllegalAccessException,
		IllegalArgumentException, InvocationTargetException, NoSuchMethodException
	{
		return findMethodAndInvoke(owner.getClass(), owner, methodName, parameterTypes, parameters);
	}

	/**
	 * Uses recursive reflection to find a method with the specified name and parameters and invoke it
	 * 
	 * @param owner
	 *            the owner of the method
	 * @param clazz
	 *            the actual class of the object
	 * @param methodName
	 *            the name of the method to invoke
	 * @param parameterTypes
	 *            the parameter types of the method
	 * @param parameters
	 *            the parameter values to pass to the method
	 * @return the object returned by the method or null if it has a void return type
	 */
	private static Object findMethodAndInvoke(Class<?> clazz, Object owner, String methodName, Class<?>[] parameterTypes, Object... parameters) throws IllegalAccessException,
		IllegalArgumentException, InvocationTargetException, NoSuchMethodException
	{
		Method method = null;

		try
		{
			method = clazz.getDeclaredMethod(methodName, parameterTypes);
		}

		catch (NoSuchMethodException e)
		{
			Class<?> next = clazz.getSuperclass();

			if (next == null)
				throw e;

			else
				return findMethodAndInvoke(next, owner, methodName, parameterTypes, parameters);
		}

		method.setAccessible(true);

		return method.invoke(owner, parameters);
	}

	/**
	 * Returns the value of the named field of the recipient, searching its class and superclasses
	 * 
	 * @param recipient
	 *            the object holding the field
	 * @param fieldName
	 *            the name of the field
	 * @return the value of the field
	 */
	public static <T> T getField(Object recipient, String fieldName) throws NoSuchFieldException, IllegalAccessException
	{
		T result = (T)getFieldValue(recipient, recipient.getClass(), fieldName);

		return result;
	}

	/**
	 * Returns the value of the named field of the recipient, searching the specified type and its superclasses
	 * 
	 * @param recipient
	 *            the object holding the field
	 * @param recipientType
	 *            the class in which the search starts
	 * @param fieldName
	 *            the name of the field
	 * @return the value of the field
	 */
	public static <T> T getFieldValue(Object recipient, Class<?> recipientType, String fieldName) throws NoSuchFieldException, IllegalAccessException
	{
		Field field = findDeclaredField(recipientType, fieldName);

		T value = null;

		if (field != null)
		{
			field.setAccessible(true);

			value = (T)field.get(recipient);
		}

		return value;
	}

	/**
	 * Finds and returns a field in the specified class or any superclass with the specified name
	 * 
	 * @param clazz
	 *            the class to analyze
	 * @param fieldName
	 *            the name of the desired field
	 * @return the declared field
	 * @throws NoSuchFieldException
	 *             if the field cannot be found
	 */
	private static Field findDeclaredField(Class<?> clazz, String fieldName) throws NoSuchFieldException
	{
		Field field = null;

		try
		{
			field = clazz.getDeclaredField(fieldName);
		}

		catch (NoSuchFieldException e)
		{
			Class<?> next = clazz.getSuperclass();

			if (next == null)
				throw e;

			else
				field = findDeclaredField(next, fieldName);
		}

		return field;
	}

	/**
	 * Returns true if the specified object is of the specified class or if any of the superclasses of its class is,
	 * or if any of the interfaces it implements is, based on fully qualified class name
	 * 
	 * @param qualifiedName
	 *            the fully qualified class name
	 * @param obj
	 *            the object to check
	 * @return true if the object has the specified type
	 */
	public static boolean isOfTypeNamed(String qualifiedName, Object obj)
	{
		if (obj == null)
			return false;

		return hasTypeNamed(qualifiedName, obj.getClass());
	}

	public static boolean hasTypeNamed(String qualifiedName, Class<?> obj)
	{
		LinkedList<Class<?>> queue = new LinkedList<Class<?>>();

		if (obj == null)
			return false;

		queue.add(obj);

		while (!queue.isEmpty())
		{
			Class<?> next = queue.poll();

			if (RegexUtils.matches(qualifiedName, next.getName()))
				return true;

			for (Class<?> iface : next.getInterfaces())
				queue.add(iface);

			Class<?> superClass = next.getSuperclass();

			if (superClass != null)
				queue.add(superClass);
		}

		return false;
	}

	private static StackTraceElement findStackFrame(Class<?> clazz, String methodName, int skipFrames)
	{
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();

		if (stack == null)
		{
			return null;
		}

		for (int i = 0; i < stack.length; ++i)
		{
			StackTraceElement elem = stack[i];

			Class<?> callerClass = null;

			try
			{
				callerClass = Class.forName(elem.getClassName());
			}

			catch (ClassNotFoundException e)
			{
				AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), elem.getClassName());
			}

			if (callerClass != null && clazz.isAssignableFrom(callerClass))
			{
				String name = elem.getMethodName();

				if (name.equalsIgnoreCase(methodName))
				{
					int nextFrameIndex = i + skipFrames;

					if (nextFrameIndex < stack.length)
					{
						return stack[nextFrameIndex];
					}
				}
			}
		}

		return null;
	}

	public static boolean anyTypeMatches(Class<?> obj, Predicate2<Class> predicate)
	{
		LinkedList<Class<?>> queue = new LinkedList<Class<?>>();

		if (obj == null)
			return false;

		queue.add(obj);

		while (!queue.isEmpty())
		{
			Class<?> next = queue.poll();

			if (predicate.test(next))
				return true;

			for (Class<?> iface : next.getInterfaces())
				queue.add(iface);

			Class<?> superClass = next.getSuperclass();

			if (superClass != null)
				queue.add(superClass);
		}

		return false;
	}

	/**
	 * Converts the Java wrapper classes Integer, Float, Double and Boolean into their scalar primitive
	 * 
	 * @param clazz
	 *            the class to analyze/transform
	 * @return the transformed class
	 *         <p />
	 *         This is used because when actual parameter values are passed in to a method find method, the
	 *         parameter types they require are Integer, Boolean, and others (not int, and boolean). This performs
	 *         the transformation so the right method can be discovered/invoked
	 */
	private static Class<?> toPrimitiveType(Class<?> clazz)
	{
		Class<?> type = clazz;

		if (type.isAssignableFrom(Integer.class))
			type = Integer.TYPE;

		else if (type.isAssignableFrom(Float.class))
			type = Float.TYPE;

		else if (type.isAssignableFrom(Double.class))
			type = Double.TYPE;

		else if (type.isAssignableFrom(Boolean.class))
			type = Boolean.TYPE;

		return type;
	}

	/**
	 * Invokes the named no-argument method declared by the target's class, returning null on failure
	 */
	public static Object invokeNoArgMethod(Object target, String name)
	{
		Object result = null;

		try
		{
			Method m = target.getClass().getDeclaredMethod(name);

			result = m.invoke(target);
		}

		catch (Throwable e)
		{
			ErrorReporter.logException(e, e.getMessage());
		}

		return result;
	}

	public static Object invokeMethodByName(Object target, String methodName, Class[] signature, Object... values) throws Exception
	{
		Object result = null;

		Class targetClass = target.getClass();
		Class<?>[] descriptor = { String.class, Class[].class };
		Method getMethodAlt = Class.class.getDeclaredMethod(VolatileHolder.unscramble(""), descriptor);
		Object[] parameters = { methodName, signature };
		Method m = (Method)getMethodAlt.invoke(targetClass, parameters);
		result = m.invoke(target, values);

		return result;
	}

	/**
	 * <p>
	 * Since the caller supplies the signature as an {@link java.lang.Object} array it's not as powerful as you
	 * might think. Choosing the right method is not possible if there are two mutating overloads that differ only by
	 * primitive types
	 * </p>
	 * 
	 * <p>
	 * The method is found by searching for the target class and all superclasses.
	 * </p>
	 * 
	 * @param target
	 *            the thing we want to call it on
	 * @param methodName
	 *            the name of the method we want to call
	 * @param argCount
	 *            the number of args for the method
	 * @param argValues
	 *            the values of the args; Integer, Float, Double and Boolean values are matched as primitive
	 *            parameters and null values as Object parameters
	 */
	public static Object invokeMethodInferred(Object target, String methodName, int argCount, Object... argValues)
		throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException
	{
		Class[] paramTypes = new Class[argCount];

		for (int i = 0; i < argCount; ++i)
		{
			Object value = argValues[i];

			paramTypes[i] = value == null ? Object.class : toPrimitiveType(value.getClass());
		}

		Object result = findMethodAndInvoke(target.getClass(), target, methodName, paramTypes, argValues);

		return result;
	}

	/**
	 * Describes every public method of the class by its return type, name and parameter types
	 */
	static String describeMethods(Class<?> clazz)
	{
		Method[] methods = clazz.getMethods();
		StringBuilder result = new StringBuilder();

		for (Method method : methods)
		{
			Class<?>[] paramTypes = method.getParameterTypes();
			StringBuilder params = new StringBuilder();

			for (int i = 0; i < paramTypes.length; ++i)
			{
				if (i > 0)
					params.append(CollectionUtils2.decodeString(""));

				params.append(paramTypes[i].getName());
				params.append(VolatileHolder.unscramble(""));
				params.append(i);
			}

			result.append(method.getReturnType().getName());
			result.append(CollectionUtils2.decodeString(""));
			result.append(method.getName());
			result.append(VolatileHolder.unscramble(""));
			result.append(params.toString());
			result.append(CollectionUtils2.decodeString(""));
		}

		return result.toString();
	}

	/**
	 * Sets the value of the field to be fieldValue on the specified object
	 * 
	 * @throws Exception
	 *             if something goes bad
	 */
	public static void setFieldValue(Object callTarget, String fieldName, Object fieldValue) throws Exception
	{
		Class callerClass = callTarget.getClass();

		Field field = findDeclaredField(callerClass, fieldName);

		if (field != null)
		{
			field.setAccessible(true);

			field.set(callTarget, fieldValue);
		}
	}

	public static <T> T getFieldOfType(Object target, Class<?> fieldType) throws IllegalAccessException, IllegalArgumentException
	{
		if (target == null)
			return null;

		Field field = findFieldOfType(target.getClass(), fieldType);
		T value = null;

		if (field != null)
		{
			field.setAccessible(true);

			value = (T)field.get(target);
		}

		return value;
	}

	private static Field findFieldOfType(Class<?> clazz, Class<?> targetType)
	{
		while (clazz != null)
		{
			Field[] declaredFields = clazz.getDeclaredFields();

			for (Field f : declaredFields)
			{
				Class<?> fieldType = f.getType();

				if (targetType.isAssignableFrom(fieldType))
					return f;
			}

			clazz = clazz.getSuperclass();
		}

		return null;
	}
}

/*
 * Keeps a HashMap from each key to a HashSet of values. A set is created on the first addValue for
 * its key and dropped once removeValue empties it. All four map operations synchronize on the
 * instance, but getValues and removeKey return the live set itself.
 */
package com.zennetec.analytics.internal.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A map where each key maps to a set of values
 */
public final class SetMultiMap<K, T>
{
	private HashMap<K, Set<T>> sets = new HashMap<K, Set<T>>();

	/**
	 * Builds the result from the last character backwards, XOR-ing characters with two masks in
	 * turn down to index zero.
	 */
	public static String decodeString(java.lang.Object obf)
	{
		int stringLength = ((String)obf).length();
		char[] charArray = new char[stringLength];
		int pos = stringLength - 1;
		while (pos >= 0)
		{
		    char obfuscatedChar = ((String)obf).charAt(pos);
			char realChar = (char)(obfuscatedChar ^ 0x5d);
			charArray[pos--] = realChar;
			if (pos < 0)
				break;
			obfuscatedChar = ((String)obf).charAt(pos);
			realChar = (char)(obfuscatedChar ^ 0x4f);
			charArray[pos--] = realChar;
		}
		return new String(charArray);
	}

	public synchronized T removeValue(K key, T value)
	{
		Set<T> set = sets.get(key);

		if (set == null)
			return null;

		// Yields the value only if it was actually present. For example, removing b from {a}
		// returns null and keeps {a}.
		T result = set.remove(value) ? value : null;

		if (set.isEmpty())
			sets.remove(key);

		return result;
	}

	public synchronized Set<T> getValues(K key)
	{
		return sets.get(key);
	}

	public synchronized Set<T> removeKey(K key)
	{
		return sets.remove(key);
	}

	public synchronized void addValue(K key, T value)
	{
		Set<T> set = sets.get(key);

		if (set == null)
			sets.put(key, set = new HashSet<T>());

		set.add(value);
	}
}

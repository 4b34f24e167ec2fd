package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.Consumer2;
import com.zennetec.analytics.internal.utils.functional.Supplier;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Various useful functions that operate on collections
 */
public final class CollectionUtils2
{
	/**
	 * Assuming the map is a map from a key to a list of things, removes the specified element from the list of
	 * interest. WARNING: this retains an empty list in the map.
	 */
	public static <K, V> void updateListEntry(Map<K, ? extends List<V>> map, final K key, final Object element, final boolean isRemoveAll)
	{
		ifKeyPresent(map, key, new Consumer2<List<V>>()
		{
			@Override
			public void accept(List<V> value)
			{
				applyListChange(isRemoveAll, element, value);
			}
		});
	}

	/**
	 * Appends the element to the value associated with the key in the map
	 * 
	 * @param map
	 *            the map to retrieve or create a list
	 * @param key
	 *            the key that identifies the list
	 * @param element
	 *            the element to append
	 * @param factory
	 *            the list factory if none is present
	 */
	public static final <K, V> List<V> appendToListEntry(Map<K, List<V>> map, K key, V element, Supplier<List<V>> factory)
	{
		List<V> value = getOrCreate(map, key, factory);

		value.add(element);

		return value;
	}

	/**
	 * Assuming the map is from a key to a set of things, removes the specified element from the set of interest.
	 * WARNING: this removes the key from the map if the set becomes empty.
	 */
	public static <K, V> void removeFromSetEntry(Map<K, ? extends Set<V>> map, final K key, final Object toRemove)
	{
		ifKeyPresent(map, key, new Consumer2<Set<V>>()
		{
			@Override
			public void accept(Set<V> value)
			{
				removeFromSetAndPrune(toRemove, map, key, value);
			}
		});
	}

	public static final <K, V> Set<V> addToSetEntry(Map<K, Set<V>> map, K key, V element, Supplier<Set<V>> factory)
	{
		Set<V> set = getOrCreate(map, key, factory);

		set.add(element);

		return set;
	}

	public static <K, V> boolean removeIfPresent(Map<K, V> map, K key)
	{
		if (map.containsKey(key))
		{
			map.remove(key);

			return true;
		}

		return false;
	}

	/**
	 * Adds the element into the set, removing and re-adding it if it is already present
	 * 
	 * @param map
	 *            the collection of sets
	 * @param key
	 *            the set key
	 * @param element
	 *            the element to add to the set
	 * @param factory
	 *            the factory to use of creating a set
	 * @return the set with the added element
	 */
	public static final <K, V> Set<V> addOrRefreshInSet(Map<K, Set<V>> map, K key, V element, Supplier<Set<V>> factory)
	{
		Set<V> value = getOrCreate(map, key, factory);

		if (!value.add(element))
		{
			value.remove(element);

			value.add(element);
		}

		return value;
	}

	/**
	 * Returns the value for the key, or a value created by the specified factory (without storing it in the map) if
	 * the key is not currently present in the map
	 * 
	 * @param map
	 *            the map to check
	 * @param key
	 *            the key to retrieve
	 * @param factory
	 *            the factory to create the value
	 * @return the value in the map if present or the value created by the factory
	 */
	public static final <K, V> V getOrCompute(Map<K, V> map, K key, Supplier<V> factory)
	{
		V value = null;

		if (map.containsKey(key))
			value = map.get(key);

		else
			value = factory.get();

		return value;
	}

	public static <K, V> void removeFromSetIfPresent(Map<K, ? extends Set<V>> map, final K key, final Object element)
	{
		ifKeyPresent(map, key, new Consumer2<Set<V>>()
		{
			@Override
			public void accept(Set<V> value)
			{
				removeFromSet(element, value);
			}
		});
	}

	private static <V> void removeFromSet(Object element, Set<V> value)
	{
		value.remove(element);
	}

	/**
	 * Convenience method for when a key is present
	 * 
	 * @param whenPresent
	 *            invoked only if the key is present in the map
	 */
	public static final <K, V> boolean ifKeyPresent(Map<K, ? extends V> map, K key, Consumer2<V> whenPresent)
	{
		if (map.containsKey(key))
		{
			whenPresent.accept(map.get(key));

			return true;
		}

		return false;
	}

	private static void removeFromSetAndPrune(Object toRemove, Map map, Object key, Set value)
	{
		value.remove(toRemove);

		if (value.isEmpty())
			map.remove(key);
	}

	public static final <K, V> V getOrCreate(Map<K, V> map, K key, Supplier<V> factory)
	{
		V value = null;

		if (map.containsKey(key))
		{
			value = map.get(key);
		}

		else
		{
			value = factory.get();

			map.put(key, value);
		}

		return value;
	}

	public static <K, V> Map<K, V> mapOf(Class<K> keyType, Class<V> valueType, Object... entries)
	{
		Map<K, V> result = new HashMap<K, V>();

		for (int i = 0; i < entries.length; i += 2)
		{
			result.put(keyType.cast(entries[i]), valueType.cast(entries[i + 1]));
		}

		return result;
	}

	private static void applyListChange(boolean isRemoveAllElements, Object element, List value)
	{
		if (isRemoveAllElements)
			removeAllFromList(value, element);

		else
			value.remove(element);
	}

	private static <V> void removeAllFromList(List<V> value, Object element)
	{
		ListIterator<V> it = value.listIterator();

		while (it.hasNext())
		{
			if (it.next().equals(element))
				it.remove();
		}
	}

	public static String decodeString(java.lang.Object obf)
	{
		int stringLength = ((String)obf).length();
		char[] charArray = new char[stringLength];
		int pos = stringLength - 1;
		while (pos >= 0)
		{
		    char obfuscatedChar = ((String)obf).charAt(pos);
			char realChar = (char)(obfuscatedChar ^ 0x7c);
			charArray[pos--] = realChar;
			if (pos < 0)
				break;
			obfuscatedChar = ((String)obf).charAt(pos);
			realChar = (char)(obfuscatedChar ^ 0x6b);
			charArray[pos--] = realChar;
		}
		return new String(charArray);
	}
}

/*
 * Static helpers that build arrays, lists and sets from existing ones, plus a string decoder. Most
 * helpers return a fresh container and leave their inputs unchanged. mapArray instead fills the
 * caller's destination array.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.Predicate2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {

    /**
     * Copies first and then second into one new array whose length is the sum of both. For
     * example, lengths 2 and 3 give a 5-slot array with second starting at index 2. A null
     * argument throws when its length is read.
     */
    public static Object[] concatArrays(Object[] first, Object[] second) {
        int firstLen = first.length;
        int secondLen = second.length;
        Object[] result = new Object[firstLen + secondLen];
        System.arraycopy(first, 0, result, 0, firstLen);
        System.arraycopy(second, 0, result, firstLen, secondLen);
        return result;
    }

    /**
     * Keeps the elements that pass check, in their original order. Capacity starts at the full
     * input size and trimToSize then drops the unused slots, so a list of 10 with 3 matches ends
     * with capacity 3.
     */
    public static <T> List<T> filter(List<T> in, Predicate2<T> check) {
        int sz = in.size();
        ArrayList<T> ret = new ArrayList<T>(sz);
        for (int i = 0; i < sz; i++) {
            T e = in.get(i);
            if (check.test(e)) {
                ret.add(e);
            }
        }
        ret.trimToSize();
        return ret;
    }

    public static <S, T> List<T> mapList(List<S> source, Converter<S, T> fn) {
        ArrayList<T> result = new ArrayList<T>(source.size());
        for (S elem : source) {
            result.add(fn.convert(elem));
        }
        return result;
    }

    /**
     * Varargs wrapper over concatArrays; with no extra objects it returns a plain copy of arr.
     */
    public static Object[] appendElements(Object[] arr, Object... objects) {
        return concatArrays(arr, objects);
    }

    /**
     * Elements of the input list come first, then args in call order; the input list itself is not
     * modified.
     */
    public static <T> List<T> appendAll(List<T> in, T... args) {
        ArrayList<T> out = new ArrayList<T>();
        out.addAll(in);
        for (T a : args) out.add(a);

        return out;
    }

    // Decodes a string stored with alternating XOR keys, walking from the end.
    public static String decodeString(Object x) {
        String s = (String) x;
        int len = s.length();
        char[] r = new char[len];
        // The last character always takes the first key and the inner decrement moves to the one
        // before it for the second key, so keys alternate backwards from the end. For length 3,
        // index 2 uses the first key, index 1 the second and index 0 the first again.
        for (int i = len - 1; i >= 0; i--) {
            r[i] = (char) (s.charAt(i) ^ 13);
            if (--i < 0) break;
            r[i] = (char) (s.charAt(i) ^ 72);
        }
        return new String(r);
    }

    public static <T> Set<T> copySet(Set<T> in) {
        Set<T> out = new HashSet<T>();
        for (T elem : in) {
            out.add(elem);
        }
        return out;
    }
    /**
     * dest must be at least as long as source. Slots past source.length keep their old values, and
     * the same dest array is returned.
     */
    public static <S, T> T[] mapArray(S[] source, T[] dest, Converter<S, T> fn) {
        for (int i = 0; i < source.length; i++) {
            dest[i] = fn.convert(source[i]);
        }
        return dest;
    }

    public static <T> Iterator<T> iteratorOf(T[] array) {
        return new ArrayIterator(array);
    }

    /**
     * Null input gives null rather than an empty list; otherwise each short is boxed in order.
     */
    public static List<Short> toShortList(short[] raw) {
        if (raw == null) return null;

        List<Short> out = new ArrayList<Short>(raw.length);
        for (short r : raw) {
            out.add(r);
        }
        return out;
    }

    public static <T> List<T> copyList(List<T> in) {
        List<T> out = new ArrayList<T>(in.size());
        for (T elem : in) {
            out.add(elem);
        }
        return out;
    }
}

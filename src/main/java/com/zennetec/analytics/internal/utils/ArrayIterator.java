package com.zennetec.analytics.internal.utils;

import java.util.Iterator;

/**
 * Simple class to be able to iterate over a set of initialized array values
 */
final class ArrayIterator implements Iterator {
    /**
     * All data values backed by this iterator
     */
    final Object[] items;

    /**
     * @see #next()
     */
    private int position;

    ArrayIterator(Object[] items) {
        this.items = items;
        position = 0;
    }

    @Override public boolean hasNext() {
        return position < items.length;
    }

    @Override public Object next() {
        return items[position++];
    }
}

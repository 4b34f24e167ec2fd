// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a list of key/value-pairs.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.List;

public class KeyValueList {
    private final List<KeyValuePair> items = new ArrayList<>();

    public int size() { return items.size(); }

    public KeyValuePair get(int i) { return items.get(i); }

    public void add(KeyValuePair item) { items.add(item); }
}

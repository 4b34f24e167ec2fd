// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a list of floor-plans.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.List;

public class FloorPlanList {
    private final List<FloorPlan> items = new ArrayList<>();

    public int size() { return items.size(); }

    public FloorPlan get(int i) { return items.get(i); }

    public void add(FloorPlan item) { items.add(item); }
}

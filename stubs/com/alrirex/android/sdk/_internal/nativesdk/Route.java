// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a route the engine computed: points with their floors.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.List;

public class Route {
    private final List<GroundTruth> points = new ArrayList<>();

    public int size() { return points.size(); }

    public GroundTruth get(int i) { return points.get(i); }

    public void add(GroundTruth point) { points.add(point); }
}

// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a list of BLE-service-filters.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.List;

public class BLEServiceFilterList {
    private final List<BeaconScanConfig.BLEServiceFilter> items = new ArrayList<>();

    public int size() { return items.size(); }

    public BeaconScanConfig.BLEServiceFilter get(int i) { return items.get(i); }

    public void add(BeaconScanConfig.BLEServiceFilter item) { items.add(item); }
}

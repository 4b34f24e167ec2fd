// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the BLE beacon filter, with the scan settings the
// server sent and the service UUIDs it filters on; readings without a matching service are dropped from lastEvent.
package com.alrirex.android.sdk._internal;

import android.os.ParcelUuid;

import com.alrirex.android.sdk._internal.nativesdk.BeaconScanConfig;

import java.util.HashMap;

public abstract class PreviewBinding extends SensorFilterCallback {
    public BeaconScanConfig serverConfig;
    public HashMap<ParcelUuid, BeaconScanConfig.BLEServiceFilter> serviceFilters;

    @Override
    public void onSensorEvent(SensorEvent event, SensorListener listener) {
        if (serviceFilters == null || !(event.data instanceof ParcelUuid) || serviceFilters.containsKey(event.data)) {
            super.onSensorEvent(event, listener);
        }
    }
}

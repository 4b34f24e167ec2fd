// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): the BLE scan settings the engine asks for.
package com.alrirex.android.sdk._internal.nativesdk;

public class BeaconScanConfig {
    private final boolean useBleScanning;
    private final boolean useIbeaconScanning;
    private final int lifetime;
    private final BLEServiceFilterList bleFilters;

    public BeaconScanConfig(boolean useBleScanning, boolean useIbeaconScanning, int lifetime, BLEServiceFilterList bleFilters) {
        this.useBleScanning = useBleScanning;
        this.useIbeaconScanning = useIbeaconScanning;
        this.lifetime = lifetime;
        this.bleFilters = bleFilters;
    }

    public boolean getUseBleScanning() { return useBleScanning; }
    public boolean getUseIbeaconScanning() { return useIbeaconScanning; }
    /** Seconds. */
    public int getLifetime() { return lifetime; }
    public BLEServiceFilterList getBleFilters() { return bleFilters; }

    public static class BLEServiceFilter {
        private final String serviceId;

        public BLEServiceFilter(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceId() { return serviceId; }
    }
}

// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): the device description handed to the engine.
package com.alrirex.android.sdk._internal.nativesdk;

public class Device {
    private String bundleId;
    private String bundleVersion;
    private String os;
    private String osVersion;
    private String device;
    private String manufacturer;
    private String product;
    private String model;

    public void setBundleId(String bundleId) { this.bundleId = bundleId; }
    public void setBundleVersion(String bundleVersion) { this.bundleVersion = bundleVersion; }
    public void setOs(String os) { this.os = os; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setDevice(String device) { this.device = device; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
    public void setProduct(String product) { this.product = product; }
    public void setModel(String model) { this.model = model; }

    @Override
    public String toString() {
        return bundleId + " " + bundleVersion + " " + os + " " + osVersion + " " + manufacturer + " " + device + " " + product + " " + model;
    }
}

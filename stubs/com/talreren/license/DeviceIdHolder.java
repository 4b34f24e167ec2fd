// Stand-in for the capture SDK's device-id holder (com.talreren, no registry serves it): the id LicenseUtil loads or makes.
package com.talreren.license;

public class DeviceIdHolder {
    public String deviceId;
}

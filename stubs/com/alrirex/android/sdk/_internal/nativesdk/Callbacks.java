// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): what the engine asks of the platform
// (HTTP, files, sensors, clocks) and what it reports (locations, regions, routes, heading).
package com.alrirex.android.sdk._internal.nativesdk;

public abstract class Callbacks {
    /** Identifies one pending engine request; handed back with its answer. */
    public static class Resolver {
    }

    public interface RequestCallback {
        void onSuccess(byte[] body, Resolver resolver);

        void onFailure(int code, String message, Resolver resolver);
    }

    public interface AssetReadCallback {
        void onSuccess(byte[] data);
    }

    public interface ExternalReadCallback {
        void onSuccess(byte[] data);
    }

    public interface DelayCallback {
        void onSuccess(long delayNs, Resolver resolver);
    }

    public abstract void onSdkInit(boolean success);

    public abstract void request(Request request, byte[] body, RequestCallback callback, Resolver resolver);

    public abstract void onHeadingChange(double heading);

    public abstract void readAsset(String name, AssetReadCallback callback);

    public abstract void onRegionChange(Region region, boolean enter);

    public abstract void writeExternal(String name, byte[] data);

    public abstract void readExternal(String name, ExternalReadCallback callback);

    public abstract void startWiFiScanning(int intervalMs);

    public abstract void stopWiFiScanning();

    public abstract void startLocationListening(LocationInput.Source source);

    public abstract void stopLocationListening();

    public abstract void startBleScanning(BeaconScanConfig config);

    public abstract void stopBleScanning();

    public abstract void onOrientationChange(DoubleArray4 orientation);

    public abstract void onLocation(Location location);

    public abstract void onRoute(Route route);

    public abstract void onAvailability(Sdk.Availability availability);

    public abstract void delay(long delayNs, DelayCallback callback, Resolver resolver);

    public abstract void onArUpdate(ArTransforms transforms);

    public abstract Sdk.Config config();

    public abstract String cacheDirectory();

    public abstract String filesDirectory();

    public abstract Device device();

    public abstract void uploadAndDelete(UploadList list);

    public abstract String sdkInitExtraJson();
}

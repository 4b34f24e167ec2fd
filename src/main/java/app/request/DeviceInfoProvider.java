/*
 * Gathers device and app details from Android's Build, Locale, TimeZone and PackageManager into a
 * MobileDeviceInfoRequest, and also offers a SHA-256 hex helper. The instance URL and token are
 * mutable state that the setters write and buildRequest reads. Call the setters before
 * buildRequest, or the request carries their initial empty values.
 */
package app.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;

import logging.Logger2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoProvider {
    private String instanceUrl = "";
    private String token = "";

    public String getToken() {
        return token;
    }

    public String getInstanceUrl() {
        return instanceUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInstanceUrl(String instanceUrl) {
        this.instanceUrl = instanceUrl;
    }

    /**
     * Joins the capitalized manufacturer and the model with one space, so "maker" and "X1" give
     * "Maker X1". An empty manufacturer leaves a leading space.
     */
    public String deviceName() {
        String manufacturer = deviceManufacturer();
        String model = Build.MODEL;

        return manufacturer + " " + model;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Hashes the string's bytes in the platform default charset. SHA-256 yields 32 bytes, and
     * toHex writes each as two digits, so the result is 64 lowercase hex characters.
     */
    public String sha256(String base) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        byte[] hash = digest.digest(base.getBytes());
        return toHex(hash);
    }

    /**
     * When the package lookup throws NameNotFoundException, this logs the error and returns null,
     * so callers must handle a null request.
     */
    public MobileDeviceInfoRequest buildRequest(Context context, String simulator) {
        MobileDeviceInfoRequest deviceInfoRequestData = null;
        try {
            deviceInfoRequestData = new MobileDeviceInfoRequest(
                    getOsVersion(),
                    getModel(),
                    deviceName(),
                    simulator,
                    getInstanceUrl(),
                    getPackageName(context),
                    getToken(),
                    Locale.getDefault().toString(),
                    Locale.getDefault().getDisplayLanguage(),
                    TimeZone.getDefault().getDisplayName()
            );
        } catch (PackageManager.NameNotFoundException exception) {
            Logger2.logError(exception);
        }
        return deviceInfoRequestData;
    }

    public String getPackageName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
    }

    public String getOsVersion() {
        // SDK_INT as a decimal string, so 33 becomes "33".
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first. The inner loop runs twice,
     * and its update step swaps in the low nibble before the second pass.
     */
    private static String toHex(byte[] arr) {
        StringBuilder builder = new StringBuilder();
        for (byte b : arr) {
            // The byte is sign-extended to int before the shift, so the mask keeps only four bits.
            // Byte 0xAF (-81) becomes 0xFFFFFFAF, then 0x0FFFFFFA after the shift and 10 after the
            // mask, written as 'a'; the low nibble 15 then gives 'f'.
            int word = (b >>> 4) & 0x0F;
            for (int i = 0; ; ++i, word = b & 0x0F) {
                if (word >= 0 && word <= 9) {
                    builder.append((char) ('0' + word));
                } else {
                    builder.append((char) ('a' + (word - 10)));
                }
                if (i >= 1) {
                    break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns an empty string for a null or empty manufacturer. Otherwise it upper-cases only the
     * first character, so "maker" becomes "Maker".
     */
    private static String deviceManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null || manufacturer.length() <= 0) {
            manufacturer = "";
        } else {
            char first = manufacturer.charAt(0);
            if (!Character.isUpperCase(first)) {
                manufacturer = Character.toUpperCase(first) + manufacturer.substring(1);
            }
        }
        return manufacturer;
    }
}

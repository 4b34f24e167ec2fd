/*
 * Bridges a web "getBarcode" request to a native barcode scanner and sends the scanned value back.
 * handleMessage stores the incoming message and asks the callback to launch the scanner. When an
 * activity result with request code 998 arrives, handleOnActivityResult reads the "barcode" extra,
 * passes it to the bridge's callback script together with the stored message, and then clears that
 * message. Both calls share the message field, so a second getBarcode before a result replaces the
 * first pending message.
 */
package com.zennetec.velvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.Objects;

import dagger.Lazy;

public class CameraVelvirexPlugin extends VelvirexPlugin {
    public static final String ACTION_GET_BARCODE = "getBarcode";

    public static final String EXTRA_RESULT_BARCODE = "barcode";
    public static final int REQUEST_SCAN_BARCODE = 998;
    /**
     * Pending request held between handleMessage and the scanner result; null while none is
     * outstanding.
     */
    private VelvirexMessage message;
    private CameraVelvirexCallback callback;

    Lazy<VelvirexBridge> velvirexBridge;

    public CameraVelvirexPlugin(final CameraVelvirexCallback callback) {
        super();
        this.callback = callback;
        this.message = null;
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                ACTION_GET_BARCODE
        };
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[0];
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.camera";
    }

    @Override
    public boolean handleMessage(String action, VelvirexMessage msg, VelvirexBridge bridge) {
        if (action.equals(ACTION_GET_BARCODE)) {
            message = msg;
            callback.launchBarcodeScanner();
        }
        // Returns false for every action, including getBarcode.
        return false;
    }

    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, VelvirexBridge bridge) {

        if (requestCode == REQUEST_SCAN_BARCODE) {

            if (resultCode == Activity.RESULT_OK) {
                BaseBundle extras = data.getExtras();
                Objects.requireNonNull(extras);
                final String barcodResult = extras.getString(EXTRA_RESULT_BARCODE);
                // A cancelled scan or a missing or empty barcode leaves message set, so a later
                // successful result with the same request code still answers the stored request.
                if(barcodResult != null && !barcodResult.isEmpty()) {
                    bridge.executeCallbackScript(message, barcodResult);
                    message = null;
                }
            }

            // True for any result with request code 998, whatever its result code; every other
            // request code yields false.
            return true;
        }
        return false;
    }

    @Deprecated
    public void setCameraVelvirexCallback(CameraVelvirexCallback callback) {
        this.callback = callback;
    }

    public interface CameraVelvirexCallback {
        void launchBarcodeScanner();
    }
}

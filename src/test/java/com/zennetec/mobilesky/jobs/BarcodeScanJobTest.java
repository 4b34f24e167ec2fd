package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.barcode.QrScannerFragmentViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import barcode.BarcodeResult;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 35: a screen opens the scanner for one value; the code the detector reads (the camera is the
 * host: the code is handed in as the detector reports it) comes back as the scanner's result under
 * the key the screen asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    /** A code as the detector decodes it: only its displayed value is read. */
    private static BarcodeSource decoded(String value) {
        return (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getDisplayValue")) return value;
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == boolean.class ? false : null;
                });
    }

    @Test
    public void scannedCodeIsTheScannersResult() throws Exception {
        JobTestSupport.startMlKit();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = BarcodeActivity.createIntent(screen, "asset_tag",
                new BarcodeActivity.Theme(Color.BLUE, Color.WHITE, Color.BLUE, Color.WHITE), false, false);
        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();
        Fragment fragment = scanner.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QrScannerFragment).findFirst().get();
        QrScannerFragmentViewModel scanning = (QrScannerFragmentViewModel) JobTestSupport.field(fragment, "viewModel");

        scanning.getDetectorCallback().onBarcodeDetected(new BarcodeResult(decoded("P-000123"), null));
        assertTrue(runUntil(scanner::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("P-000123", shadowOf(scanner).getResultIntent().getStringExtra("asset_tag"));
    }
}

package com.zennetec.mobilesky.jobs;

import android.Manifest;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.barcode.QrScannerFragmentViewModel;
import com.zennetec.mobilesky.parameter.ParameterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.viewmodel.BarcodeScanFragment;
import barcode.BarcodeResult;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A form page whose input is a barcode shows the scanner in the page, or a row that opens the
 * scan screen; the code the detector reads (the camera is the host: the code is handed in as the
 * detector reports it) lands in the input, shows in its field and is sent with the form.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    /** A code as the detector decodes it: only its displayed value is read. */
    static BarcodeSource decoded(String value) {
        return (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getDisplayValue")) return value;
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == boolean.class ? false : null;
                });
    }

    /** The camera's detector reads [code] in the scanner the form shows. */
    static void scan(ParameterActivity screen, String code) throws InterruptedException {
        assertTrue(runUntil(() -> scanner(screen) != null && scanner(screen).getView() != null));
        QrScannerFragmentViewModel detector = new ViewModelProvider(scanner(screen).getViewModelStore(),
                ViewModelProvider.NewInstanceFactory.getInstance()).get(QrScannerFragmentViewModel.class);
        // The scanner takes the next code once it has shown the last one as read.
        assertTrue(runUntil(() -> !(detector.getScanningState().getValue() instanceof QrScannerFragmentViewModel.QrScanningState.Processing)));
        detector.getDetectorCallback().onBarcodeDetected(new BarcodeResult(decoded(code), null));
    }

    /** What the scanner's shown buttons say; each says something. */
    static java.util.Set<String> scannerButtonWords(ParameterActivity screen) throws InterruptedException {
        assertTrue(runUntil(() -> scanner(screen) != null && scanner(screen).getView() != null));
        JobTestSupport.layOutOnWindow(screen.getWindow().getDecorView());
        java.util.Set<String> words = new java.util.HashSet<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(scanner(screen).requireView()));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof android.widget.ImageView && view.isClickable() && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                assertNotNull("a shown button says nothing", view.getContentDescription());
                words.add(view.getContentDescription().toString());
            }
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) views.push(((android.view.ViewGroup) view).getChildAt(i));
        }
        return words;
    }

    private static Fragment scanner(ParameterActivity screen) {
        return JobTestSupport.fragment(screen.getSupportFragmentManager(), QrScannerFragment.class);
    }

    /**
     * On the test's instance, a form with an empty barcode input beside another, the camera granted: the input's row is
     * tapped and opens the scan screen.
     */
    private ParameterActivity openScanScreen() throws Exception {
        JobTestSupport.startMlKit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ParameterActivity screen = JobTestSupport.openForm(instance, "[{\"Id\":\"p1\",\"Title\":\"Asset\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"asset_tag\",\"Name\":\"asset_tag\",\"Label\":\"Asset tag\",\"Type\":\"barcode\"},"
                + "{\"Id\":\"note\",\"Name\":\"note\",\"Label\":\"Note\",\"Type\":\"string\"}]}]}]");
        JobTestSupport.tap(JobTestSupport.formPages(screen), "Asset tag");
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), BarcodeScanFragment.class) != null));
        return screen;
    }

    @Test
    public void scannedCodeLandsInItsInputAndIsSent() throws Exception {
        JobTestSupport.startMlKit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        instance = new JobTestSupport.Instance();
        ParameterActivity screen = JobTestSupport.openForm(instance, "[{\"Id\":\"p1\",\"Title\":\"Asset\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"asset_tag\",\"Name\":\"asset_tag\",\"Label\":\"Asset tag\",\"Type\":\"barcode\"}]}]}]");

        scan(screen, "P-000123");
        JobTestSupport.runFor(300);
        assertTrue("the row's field shows the code", JobTestSupport.onWindow(screen.getWindow().getDecorView(), "P-000123"));
        JobTestSupport.submitForm(screen);
        assertTrue(instance.sentForm().contains("\"asset_tag\":\"P-000123\""));
    }

    /**
     * A barcode input beside another opens the scan screen from its row: the camera's code shows in the screen's
     * field; its switch turns the camera off, dropping that code, for an external scanner, which types its code
     * into the field; back on the form, the row shows that code and it is sent.
     */
    @Test
    public void scanScreenTakesCameraAndExternalScannerCodes() throws Exception {
        instance = new JobTestSupport.Instance();
        ParameterActivity screen = openScanScreen();
        View scanScreen = JobTestSupport.fragment(screen.getSupportFragmentManager(), BarcodeScanFragment.class).requireView();
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Flashlight", "Camera")), scannerButtonWords(screen));
        scan(screen, "P-000456");
        JobTestSupport.runFor(300);
        EditText field = JobTestSupport.find(scanScreen, EditText.class);
        assertEquals("P-000456", field.getText().toString());
        assertFalse(field.isFocused());

        JobTestSupport.tapOnWindow(screen.getWindow().getDecorView(), JobTestSupport.find(scanScreen, SwitchCompat.class));
        JobTestSupport.runFor(300);
        assertTrue("the field waits for the external scanner", field.isFocused() && field.getText().length() == 0);
        field.setText("P-000789");
        screen.getOnBackPressedDispatcher().onBackPressed();
        JobTestSupport.runFor(300);
        JobTestSupport.layOut(JobTestSupport.formPages(screen));
        assertNotNull("the row shows the code", JobTestSupport.findText(JobTestSupport.formPages(screen), "P-000789"));
        JobTestSupport.submitForm(screen);
        assertTrue(instance.sentForm().contains("\"asset_tag\":\"P-000789\""));
    }

    /**
     * The instance lets external scanners type into barcode inputs and the camera is off: the scan screen opened for an
     * input with no code yet shows an empty field for the scanner, not the word "null".
     */
    @Test
    public void scanScreenForAnEmptyInputWithTheCameraOffShowsAnEmptyField() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.replies.put("/api/now/sg/user_client", sent -> instance.answers.get("/api/now/sg/user_client")
                .replace("\"SystemProperties\":{", "\"SystemProperties\":{\"mobilePropertiesEntity\":{\"isExternalScanEnabled\":true},"));
        ParameterActivity screen = openScanScreen();
        JobTestSupport.runFor(300);
        EditText field = JobTestSupport.find(JobTestSupport.fragment(screen.getSupportFragmentManager(), BarcodeScanFragment.class).requireView(), EditText.class);
        assertTrue(JobTestSupport.onWindow(screen.getWindow().getDecorView(), field));
        assertEquals("", field.getText().toString());
    }
}

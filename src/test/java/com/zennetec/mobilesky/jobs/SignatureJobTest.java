package com.zennetec.mobilesky.jobs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.databinding2.SignatureInputBinding;
import app.storage.FileVault2;
import app.ui.dialogs.SignatureDialog;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 33: a write-back action that needs a signature opens the signature sheet; the user draws on it
 * and submits, and the host gets the signature field's value: a PNG kept in the file vault.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureJobTest {

    /** The screen that runs the action: it takes the values the sheet hands back. */
    public static class Host extends AppCompatActivity implements ParamValueListener {
        final List<ParamValue> values = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onParamValueChanged(ParamValue value) {
            values.add(value);
        }
    }

    private static final String SIGN = "{\"Type\":\"SIGNATURE\",\"SignatureFieldId\":\"u_signature\","
            + "\"TypedNameFieldId\":\"u_signed_by\"}";

    private void selectInstance() {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    private SignatureDialog open(Host host, String name) throws InterruptedException {
        Signature signature = new Gson().fromJson(SIGN, Signature.class);
        if (name == null) {
            SignatureDialog.showSignatureDialog(host.getSupportFragmentManager(), signature);
        } else {
            SignatureDialog.showSignatureDialog(host.getSupportFragmentManager(), signature, name);
        }
        runFor(300);
        SignatureDialog dialog = (SignatureDialog) host.getSupportFragmentManager().findFragmentByTag(SignatureDialog.TAG);
        assertNotNull(dialog);
        return dialog;
    }

    private static SignatureInputBinding binding(SignatureDialog dialog) throws ReflectiveOperationException {
        return (SignatureInputBinding) JobTestSupport.field(dialog, "binding");
    }

    private static void stroke(SignatureView view, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 16L, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Gives the view its size the way a laid-out sheet does (the sheet's window isn't laid out here). */
    private static void layOut(View view) {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    @Test
    public void drawnSignatureIsSubmittedAsPngOfTheSignatureField() throws Exception {
        selectInstance();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignatureDialog dialog = open(host, null);
        SignatureInputBinding binding = binding(dialog);
        View submit = binding.includedBinding.button;
        assertFalse("nothing drawn yet", submit.isEnabled());

        layOut(binding.signatureView);
        stroke(binding.signatureView, new float[][]{{50, 60}, {120, 140}, {200, 90}, {320, 200}, {420, 120}});
        assertTrue("ink enables submit", submit.isEnabled());
        assertFalse(binding.signatureView.isEmpty());

        submit.performClick();
        assertTrue(runUntil(() -> !host.values.isEmpty()));
        ImageParamValue value = (ImageParamValue) host.values.get(0);
        assertEquals("u_signature", value.getId());
        assertEquals(1, value.getImageData().size());
        ImageParamValue.ImageData image = value.getImageData().get(0);
        assertEquals("image/png", image.getContentType());

        FileVault2 vault = (FileVault2) JobTestSupport.field(dialog, "fileVault");
        Bitmap png;
        try (InputStream in = vault.openInputStream(image.getFileKey())) {
            png = BitmapFactory.decodeStream(in);
        }
        assertNotNull("the vault holds the PNG", png);
        assertEquals(400, png.getWidth());
        assertTrue(runUntil(() -> !dialog.isAdded()));
    }

    @Test
    public void typedNameIsSubmittedToTheTypedNameFieldUntilCleared() throws Exception {
        selectInstance();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignatureDialog dialog = open(host, "Ada Lovelace");
        SignatureInputBinding binding = binding(dialog);
        assertTrue(binding.includedBinding.button.isEnabled());

        binding.includedBinding.button.performClick();
        runFor(200);
        StringParamValue value = (StringParamValue) host.values.get(0);
        assertEquals("u_signed_by", value.getId());
        assertEquals("Ada Lovelace", value.getValue());

        // Clearing drops the name: submit waits for ink again.
        host.values.clear();
        dialog = open(host, "Ada Lovelace");
        binding = binding(dialog);
        binding.signatureIcon.performClick();
        assertFalse(binding.includedBinding.button.isEnabled());
        assertEquals(View.GONE, binding.titleView.getVisibility());
    }

    /** The pad the sheet draws on: ink makes it non-empty, and saving writes a 400 px wide PNG to the vault. */
    @Test
    public void padSavesItsInkAsPngInTheVault() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignatureView pad = new SignatureView(host, null);
        FileVault2 vault = app.storage.AppComponent.getInstance().getFileVault();
        pad.setFileVault(vault);
        List<Boolean> emptyChanges = new ArrayList<>();
        pad.setSignatureViewListener(emptyChanges::add);
        layOut(pad);
        assertEquals("square by default", pad.getWidth(), pad.getHeight());
        assertTrue(pad.isEmpty());

        stroke(pad, new float[][]{{60, 300}, {200, 310}, {340, 320}, {480, 330}, {560, 340}});
        assertFalse(pad.isEmpty());
        assertEquals(List.of(false), emptyChanges);

        String[] saved = new String[1];
        pad.saveSignature(key -> saved[0] = key);
        assertTrue(runUntil(() -> saved[0] != null));
        assertTrue(saved[0].endsWith(".png"));
        Bitmap png;
        try (InputStream in = vault.openInputStream(saved[0])) {
            png = BitmapFactory.decodeStream(in);
        }
        assertNotNull(png);
        assertEquals(400, png.getWidth());
        assertEquals(400, png.getHeight());
        assertTrue("the stroke is in the image", android.graphics.Color.alpha(png.getPixel(180, 207)) > 0);
        assertEquals("blank paper stays clear", 0, android.graphics.Color.alpha(png.getPixel(200, 40)));

        pad.clear();
        assertTrue(pad.isEmpty());
        assertEquals(List.of(false, true), emptyChanges);
    }
}

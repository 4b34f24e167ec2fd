/*
 * Drives two signature flows against the test instance from JobTestSupport. In the first, a record
 * action whose redirection carries a Sign block opens SignatureDialog. In the second, a form's
 * mandatory signature row opens SignatureDialogFragment2. Each test strokes ink onto the sheet
 * through the dialog's own window, taps the footer button, and then inspects what the instance
 * received. The class and after hooks end process-wide state around every test so that no test
 * sees another's data.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding2.ItemSettingsBinding;
import app.databinding2.SignatureFormBinding;
import app.databinding2.SignatureInputBinding;
import app.res.ViewIds;
import app.ui.dialogs.SignatureDialog;
import signature.SignatureDialogFragment2;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A record's write-back action that needs a signature opens the signature sheet; the user draws
 * on it and submits, and the action is written back with the signature field's value: a PNG of the ink. An input
 * form's signature is drawn on its own sheet and sent with the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureJobTest {

    /**
     * Each test assigns this first, because endProcess closes it without a null check.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Clears any process-wide state left by earlier test classes before the first test here
        // runs.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // The instance is closed before the process state is ended, so nothing it serves outlives
        // the test.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void drawnSignatureIsWrittenBackAsPngOfTheSignatureField() throws Exception {
        instance = new JobTestSupport.Instance();
        // The record's action goes to action id resolve, and its Sign block names u_signature as
        // the field for the drawn image and u_signed_by for the typed name.
        Fragment record = JobTestSupport.openRecord(instance, "{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Action\","
                + "\"Destination\":{\"ActionId\":\"resolve\"},\"Sign\":{\"Type\":\"SIGNATURE\",\"SignatureFieldId\":\"u_signature\","
                + "\"TypedNameFieldId\":\"u_signed_by\"}}}");
        // The top bar button fires the record's action; because the action carries Sign, the wait
        // below expects the signature sheet rather than an immediate write-back.
        JobTestSupport.tapMenuItem(record.requireActivity(), ViewIds.topNavBarButton);
        // Waits for both the fragment and its view, because the binding lookup below reads the
        // created view.
        assertTrue(runUntil(() -> JobTestSupport.fragment(record.requireActivity().getSupportFragmentManager(), SignatureDialog.class) != null
                && JobTestSupport.fragment(record.requireActivity().getSupportFragmentManager(), SignatureDialog.class).getView() != null));
        SignatureDialog sheet = JobTestSupport.fragment(record.requireActivity().getSupportFragmentManager(), SignatureDialog.class);
        SignatureInputBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        // The submit button lives in the sheet's included footer binding.
        View submit = binding.includedBinding.button;
        // An empty pad must not be submittable.
        assertFalse("nothing drawn yet", submit.isEnabled());

        // The dialog draws in its own window, so touches are dispatched to that window's decor
        // view rather than the record's activity.
        View sheetWindow = sheet.requireDialog().getWindow().getDecorView();
        JobTestSupport.strokeOnWindow(sheetWindow, JobTestSupport.find(sheet.requireView(), SignatureView.class));
        assertTrue("ink enables submit", submit.isEnabled());

        JobTestSupport.tap(sheetWindow, submit);
        // The write-back names the action from Destination in its query string.
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/writeback?ActionId=resolve")));
        // The requests and bodies lists run in parallel, so the index of the request line picks
        // out its body.
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/writeback?ActionId=resolve"));
        // On failure, the body itself is the assertion message.
        assertTrue(sent, sent.contains("u_signature") && sent.contains("image/png"));
    }

    /**
     * An input form with a mandatory signature: its row opens the signature sheet, where the user draws and submits;
     * the form's Send then sends the signature with the form.
     */
    @Test
    public void signatureDrawnInTheFormSheetIsSentWithTheForm() throws Exception {
        instance = new JobTestSupport.Instance();
        // Builds one page with one section holding a plain string input and a mandatory signature
        // input whose Name is signed.
        ParameterActivity screen = JobTestSupport.openForm(instance, "[{\"Id\":\"p1\",\"Title\":\"Request\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"summary\",\"Name\":\"summary\",\"Label\":\"Summary\",\"Type\":\"string\"},"
                + "{\"Id\":\"signed\",\"Name\":\"signed\",\"Label\":\"Customer signature\",\"Type\":\"signature\",\"Mandatory\":true}]}]}]");
        View window = screen.getWindow().getDecorView();
        assertTrue(JobTestSupport.onWindow(window, "Send"));
        // Send stays disabled while the mandatory signature has no value.
        assertFalse("the signature is mandatory", JobTestSupport.shownText(window, "Send").isEnabled());
        // Finds the row's binding from its label view, so the tap lands on the row container
        // rather than on the text.
        ItemSettingsBinding row = DataBindingUtil.findBinding(JobTestSupport.shownText(window, "Customer signature"));
        JobTestSupport.tap(window, row.container);
        // The sheet opens as a dialog fragment, so the test waits until its dialog exists before
        // reading the view and window.
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), SignatureDialogFragment2.class) != null
                && JobTestSupport.fragment(screen.getSupportFragmentManager(), SignatureDialogFragment2.class).getDialog() != null));
        SignatureDialogFragment2 sheet = JobTestSupport.fragment(screen.getSupportFragmentManager(), SignatureDialogFragment2.class);
        SignatureFormBinding form = DataBindingUtil.getBinding(sheet.requireView());
        View sheetWindow = sheet.requireDialog().getWindow().getDecorView();
        JobTestSupport.strokeOnWindow(sheetWindow, form.signatureView);
        JobTestSupport.tap(sheetWindow, form.footerBinding.button);
        // The sheet leaving the fragment manager marks the drawn value as accepted back into the
        // form.
        assertTrue(runUntil(() -> JobTestSupport.fragment(screen.getSupportFragmentManager(), SignatureDialogFragment2.class) == null));

        JobTestSupport.submitForm(screen);
        // The form payload keys the value by the input's Name, as an object whose SignatureValue
        // text must begin with the asserted prefix.
        assertTrue(instance.sentForm(), instance.sentForm().contains("\"signed\":{\"SignatureValue\":\"iVBORw0KGgo"));
    }
}

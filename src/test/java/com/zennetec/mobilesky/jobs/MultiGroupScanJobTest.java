package com.zennetec.mobilesky.jobs;

import android.Manifest;
import android.view.View;

import com.zennetec.mobilesky.parameter.ParameterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A form's barcode section scans its inputs as groups: the codes the scanner reads (handed in as the
 * camera's detector reports them) fill the section's inputs one after another, a filled group starts the next,
 * the section's scan sheet lists the group's inputs under its tabs, its review tab (a touch away) the scanned
 * groups' codes, and the scanned groups are sent with the form.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiGroupScanJobTest {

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

    /** On the test's instance, the camera granted: a form whose barcode section scans an asset tag and a serial per group. */
    private ParameterActivity openAssetsForm() throws Exception {
        JobTestSupport.startMlKit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        instance = new JobTestSupport.Instance();
        return JobTestSupport.openForm(instance, "[{\"Id\":\"p1\",\"Title\":\"Assets\",\"Sections\":[{\"Id\":\"s1\","
                + "\"Label\":\"Scan assets\",\"Attributes\":{\"sectionType\":\"barcode\",\"maxEntries\":\"5\"},\"Inputs\":["
                + "{\"Id\":\"asset\",\"Name\":\"asset\",\"Label\":\"Asset tag\",\"Type\":\"barcode\"},"
                + "{\"Id\":\"serial\",\"Name\":\"serial\",\"Label\":\"Serial\",\"Type\":\"barcode\"}]}]}]");
    }

    @Test
    public void scannedCodesFillGroupsOneAfterAnother() throws Exception {
        ParameterActivity screen = openAssetsForm();

        for (String code : new String[] {"A-100", "S-100", "A-200", "S-200"}) {
            BarcodeScanJobTest.scan(screen, code);
            JobTestSupport.runFor(300);
        }
        // The section's scan sheet lists the current (empty) group's inputs under its tabs, each row shown on the window
        // with its label.
        View form = screen.getWindow().getDecorView();
        View sheet = null;
        View tabs = null;
        for (String label : new String[] {"Asset tag", "Serial"}) {
            assertTrue(label, JobTestSupport.onWindow(form, label));
            View labelView = JobTestSupport.shownText(form, label);
            sheet = labelView;
            while (!(sheet instanceof androidx.cardview.widget.CardView)) sheet = (View) sheet.getParent();
            tabs = JobTestSupport.find(sheet, com.google.android.material.tabs.TabLayout.class);
            android.graphics.Rect tabsAt = new android.graphics.Rect();
            android.graphics.Rect labelAt = new android.graphics.Rect();
            tabs.getGlobalVisibleRect(tabsAt);
            labelView.getGlobalVisibleRect(labelAt);
            assertTrue(label + " under the tabs", labelAt.top >= tabsAt.bottom);
        }
        // The tabs read their labels, the review tab the number of groups scanned; a touch on it lists their codes.
        assertTrue(JobTestSupport.shownText(tabs, "Scan a barcode") != null && JobTestSupport.shownText(tabs, "Review") != null);
        android.widget.TextView count = tabs.findViewById(ViewIds.tab_count);
        assertTrue(JobTestSupport.onWindow(form, count));
        assertEquals("2", count.getText().toString());
        // The scanner's buttons and the sheet's camera switch say what they do.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Flashlight", "Camera")), BarcodeScanJobTest.scannerButtonWords(screen));
        View camera = form.findViewById(com.zennetec.mobilesky.R.id.multi_scan_toggle);
        assertTrue(JobTestSupport.onWindow(form, camera) && "Camera".contentEquals(camera.getContentDescription()));
        View scan = form.findViewById(com.zennetec.mobilesky.R.id.multi_scan_badge), submit = form.findViewById(com.zennetec.mobilesky.R.id.multi_scan_submit);
        assertTrue(JobTestSupport.onWindow(form, scan) && "Scan a barcode".contentEquals(scan.getContentDescription()));
        assertTrue(JobTestSupport.onWindow(form, submit) && "Submit".contentEquals(submit.getContentDescription()));
        // Without camera access the rows show their clear button (its touch clears that input in the group being scanned)
        // by the code's rule: on the group's first input. The Review tab shows one, "Delete", on each listed group's first code.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        JobTestSupport.tap(tabs, "Review");
        View reviewed = sheet;
        for (String code : new String[] {"A-100", "S-100", "A-200", "S-200"}) {
            assertTrue(code, runUntil(() -> JobTestSupport.onWindow(form, JobTestSupport.shownText(reviewed, code))));
        }
        float finger = 48 * form.getResources().getDisplayMetrics().density;
        assertEquals(2, shownClearButtons(form, sheet).size());
        for (View x : shownClearButtons(form, sheet)) {
            assertTrue("Delete".contentEquals(x.getContentDescription()) && x.getWidth() >= finger && x.getHeight() >= finger);
        }
        // A listed code fixed there (typed, then the keyboard's Done) is kept; the first group's icon removes that group.
        android.widget.TextView fixed = JobTestSupport.shownText(sheet, "A-200");
        JobTestSupport.tap(sheet, fixed);
        fixed.setText("A-201");
        fixed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        JobTestSupport.tap(sheet, ((View) JobTestSupport.shownText(sheet, "A-100").getParent()).findViewById(com.zennetec.mobilesky.R.id.barcode_item_remove));
        assertTrue(runUntil(() -> JobTestSupport.shownText(reviewed, "A-100") == null && JobTestSupport.shownText(reviewed, "S-100") == null
                && JobTestSupport.onWindow(form, JobTestSupport.shownText(reviewed, "A-201")) && shownClearButtons(form, reviewed).size() == 1));
        JobTestSupport.tap(tabs, "Scan a barcode");
        BarcodeScanJobTest.scan(screen, "A-300");
        View scanned = sheet;
        assertTrue(runUntil(() -> JobTestSupport.onWindow(form, JobTestSupport.shownText(scanned, "A-300"))));
        java.util.List<View> clear = shownClearButtons(form, sheet);
        assertTrue(clear.size() == 1 && "Clear".contentEquals(clear.get(0).getContentDescription())
                && clear.get(0).getWidth() >= finger && clear.get(0).getHeight() >= finger);
        assertEquals("A-300", JobTestSupport.find((View) clear.get(0).getParent(), android.widget.EditText.class).getText().toString());
        JobTestSupport.tap(sheet, clear.get(0));
        assertTrue(runUntil(() -> JobTestSupport.shownText(scanned, "A-300") == null && JobTestSupport.onWindow(form, "Asset tag")));
        JobTestSupport.submitForm(screen);
        String sent = instance.sentForm();
        assertTrue(sent, sent.contains("\"asset\":[\"A-201\"]") && sent.contains("\"serial\":[\"S-200\"]"));
    }

    /**
     * The scanner's Camera button pauses it; a code the detector still reports then is dropped; the button resumes it and
     * the next code scanned fills the group's input in the scan sheet.
     */
    @Test
    public void scannerResumedAfterACodeReadWhilePausedTakesTheNextCode() throws Exception {
        ParameterActivity screen = openAssetsForm();
        View form = screen.getWindow().getDecorView();
        assertTrue(runUntil(() -> cameraButton(screen) != null));
        JobTestSupport.tap(form, cameraButton(screen));
        BarcodeScanJobTest.scan(screen, "A-PAUSED");
        JobTestSupport.runFor(300);
        JobTestSupport.tap(form, cameraButton(screen));
        BarcodeScanJobTest.scan(screen, "A-100");
        assertTrue("the code scanned after resuming shows in the sheet", runUntil(() -> JobTestSupport.onWindow(form, "A-100")));
        assertTrue(JobTestSupport.shownText(form, "A-PAUSED") == null);
    }

    /** The scanner's shown button that says "Camera" (it pauses and resumes the scanner), or null. */
    private static View cameraButton(ParameterActivity screen) {
        androidx.fragment.app.Fragment scanner = JobTestSupport.fragment(screen.getSupportFragmentManager(), com.zennetec.barcode.QrScannerFragment.class);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (scanner != null && scanner.getView() != null) scanner.getView().findViewsWithText(found, "Camera", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(v -> v instanceof android.widget.ImageView && JobTestSupport.onWindow(screen.getWindow().getDecorView(), v)).findFirst().orElse(null);
    }

    /** The rows' clear buttons (remove icons) shown on the window in the sheet. */
    private static java.util.List<View> shownClearButtons(View form, View sheet) {
        java.util.List<View> shown = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(sheet));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view.getId() == com.zennetec.mobilesky.R.id.barcode_item_remove && JobTestSupport.onWindow(form, view)) shown.add(view);
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) views.push(((android.view.ViewGroup) view).getChildAt(i));
        }
        return shown;
    }
}

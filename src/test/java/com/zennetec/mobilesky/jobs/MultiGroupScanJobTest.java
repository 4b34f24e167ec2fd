package com.zennetec.mobilesky.jobs;

import androidx.lifecycle.ViewModelProvider;

import app.barcode.multigroupscan.BarcodeMultiScanViewModel;
import app.barcode.multigroupscan.MultiScanViewState;
import app.barcode.multigroupscan.ScanEvent;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import com.zennetec.mobilesky.utils.DocumentKey;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;

/**
 * Job 36: the multi-group scan model from the app's graph (as a form's barcode row makes it) takes
 * the codes the scanner hands in one input after another; a filled group starts the next one and
 * counts as scanned. Rule: on an external scanner's text field a one-character change is typing,
 * a whole new value at once is a scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiGroupScanJobTest {

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    public void selectInstance() {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @SuppressWarnings("unchecked")
    private static BarcodeMultiScanViewModel open() throws Exception {
        ViewModelProvider.Factory factory = ((Provider<ViewModelProvider.Factory>)
                JobTestSupport.field(app.di.AppComponent.getInstance(), "viewModelFactoryProvider")).get();
        BarcodeMultiScanViewModel model = factory.create(BarcodeMultiScanViewModel.class);
        Input asset = new Input(null, "asset", "Asset tag", null, null, null, null, false, false, null, null, null,
                null, false, false, null, null, null, null);
        Input serial = new Input(null, "serial", "Serial", null, null, null, null, false, false, null, null, null,
                null, false, false, null, null, null, null);
        model.onViewAction(new ScanEvent.Init(Arrays.asList(asset, serial),
                new DocumentKey("scan-form", null, null, null), false, null, null));
        runFor(200);
        return model;
    }

    @Test
    public void scannedCodesFillGroupsOneAfterAnother() throws Exception {
        BarcodeMultiScanViewModel model = open();
        for (String code : new String[] {"A-100", "S-100", "A-200"}) {
            model.onViewAction(new ScanEvent.OnBarcodeScanned(code));
        }
        MultiScanViewState state = model.getState().getValue();
        assertEquals(2, state.getBarcodeList().size());
        assertEquals("1", state.getScannedCountText());
        assertEquals("S-100", state.getBarcodeList().get(0).get(1).getValue());
        assertEquals("A-200", state.getBarcodeList().get(1).get(0).getValue());
        assertEquals("the next code goes to the group's second input", 1, state.getCurrentInputIndex());
    }

    @Test
    public void externalScannerTextCountsAsScanOnlyWhenNotTyped() throws Exception {
        BarcodeMultiScanViewModel model = open();
        model.onViewAction(new ScanEvent.OnScanBarcodeTextChanged("asset", "A"));
        assertEquals("", model.getState().getValue().getBarcodeList().get(0).get(0).getValue());
        model.onViewAction(new ScanEvent.OnScanBarcodeTextChanged("asset", "A-300"));
        assertEquals("A-300", model.getState().getValue().getBarcodeList().get(0).get(0).getValue());
    }
}

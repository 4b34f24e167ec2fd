package com.zennetec.mobilesky.jobs;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsManager;
import com.zennetec.sdk.analytics.OptLevel;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.evrotix.EvroTixViewModel;
import app.evrotix.EvroTixViewModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 61: the usage-analytics consent screens (the consent prompt and the settings row) get their
 * view models from the app's graph, over the selected instance. Rule: with no signed-in user (no
 * user sys id, no analytics instance id) an answer is not saved: the consent level stays unset and
 * the settings screen is told the change failed while analytics is off.
 * Needs the settings screens' view models in the root graph (/work/notes/settings-s7-injectors.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentJobTest {

    private ViewModelProvider.Factory models;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    @SuppressWarnings("unchecked")
    public void selectInstance() throws ReflectiveOperationException {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
        models = ((Provider<? extends ViewModelProvider.Factory>)
                JobTestSupport.field(app.di.AppComponent.getInstance(), "viewModelFactoryProvider")).get();
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Test
    public void promptAnswerWithoutASignedInUserIsNotSaved() throws Exception {
        EvroTixViewModel prompt = models.create(EvroTixViewModel.class);
        prompt.refreshAppseeState();
        prompt.saveUserConsent(true);
        AnalyticsManager analytics = (AnalyticsManager) ServiceNowManager.getInstance().getConfig();
        assertEquals(OptLevel.NO_OPT, analytics.getAnalyticsOpt());
    }

    @Test
    public void settingsAnswerWithoutASignedInUserReportsFailure() throws Exception {
        EvroTixViewModel2 settings = models.create(EvroTixViewModel2.class);
        assertTrue("online: the offline manager is injected", settings.isOnlineMode());
        List<String> told = new ArrayList<>();
        settings.setUpdateConsentListener(new EvroTixViewModel2.UpdateConsentListener() {
            @Override
            public void onConsentUpdated(boolean isUserOptIn) {
                told.add("updated " + isUserOptIn);
            }

            @Override
            public void onConsentFailed() {
                told.add("failed");
            }
        });
        settings.saveOptIn(true);
        assertFalse(ServiceNowManager.getInstance().getConfig().isAnalyticsEnabled());
        assertEquals(List.of("failed"), told);
    }
}

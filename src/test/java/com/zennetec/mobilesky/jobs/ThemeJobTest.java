package com.zennetec.mobilesky.jobs;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.rest.models.theme.Variant;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.settings.SettingsContract;
import app.settings.SettingsThemeViewModel;
import app.theme4.ThemeRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 58: the theme screen's view model, from the app's graph, lists the instance's theme variants
 * (light, dark). Rule: a variant the instance has no theme information for is not applied: the
 * screen goes back to loading, nothing is sent and the selected variant stays as it was.
 * Needs the settings screens' view models in the root graph (/work/notes/settings-s7-injectors.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobTest {

    private SettingsThemeViewModel model;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    @SuppressWarnings("unchecked")
    public void selectInstance() throws ReflectiveOperationException {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
        ViewModelProvider.Factory models = ((Provider<? extends ViewModelProvider.Factory>)
                JobTestSupport.field(app.di.AppComponent.getInstance(), "viewModelFactoryProvider")).get();
        model = models.create(SettingsThemeViewModel.class);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Test
    public void variantsAreListedAndOneWithoutThemeInformationIsNotApplied() throws Exception {
        Variant light = new Variant("v-light", false, "Light", true);
        Variant dark = new Variant("v-dark", true, "Dark", false);
        model.onAction(new SettingsContract.Intent.Load(List.of(light, dark)));
        runFor(200);
        assertEquals(new SettingsContract.State.Loaded(List.of(light, dark)), model.getThemeStateFlow().getValue());

        model.onAction(new SettingsContract.Intent.VariantClicked.Selected(dark));
        runFor(300);
        assertEquals(SettingsContract.State.Loading.INSTANCE, model.getThemeStateFlow().getValue());
        ThemeRepository themes = (ThemeRepository) JobTestSupport.field(model, "themeRepository");
        assertNull(themes.getSelectedVariantId());
    }
}

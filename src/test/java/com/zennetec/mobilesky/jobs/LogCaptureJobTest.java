/*
 * Runs the whole client-logging path against a local instance in one Robolectric test. The
 * instance's user_client answer is edited to allow client-script debugging, the tabs open on the
 * settings screen, and its card leads to the log screen. There the switch is toggled on, export is
 * tapped, and the share intent and the written file are checked. The switch is then toggled off
 * and the test waits for the file to be gone. FileProvider's static path cache is cleared before
 * the run, logKept reads the app's file vault, and endProcess runs after the test.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding2.ParameterScreenBinding;
import app.databinding2.SettingsBannerBinding;
import app.favorites.SettingsFragment;
import app.res.ViewIds;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import logsetting.LogSettingFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With client-script debugging allowed by the instance, the settings' client logging row opens the
 * log screen; its switch turns logging on, which writes the log file, exporting hands that file to the share
 * sheet, and turning the switch off deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LogCaptureJobTest {

    /**
     * Runs whether the test passes or fails; the try-with-resources in the test has already closed
     * the instance by then.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    public void theSwitchLogsToAFileThatExportSharesAndStoppingDeletes() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The app directories are new for each test in the same JVM, where a new process would start
        // with FileProvider's path cache empty.
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible and is read with a null
        // receiver.
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // The instance is closed even when an assertion inside fails.
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
            // Only the exact text "instanceProperties":{"id":"i1"} is rewritten; if
            // serveUserClient's answer lacks it, replace changes nothing and the debugging flag
            // never reaches the app.
            instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"instanceProperties\":{\"id\":\"i1\"}",
                    "\"instanceProperties\":{\"id\":\"i1\"},\"clientScriptingProperties\":{\"veldaVexDebuggingEnabled\":true}"));
            instance.select();
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(application)).setup().get();
            // The settings fragment appears asynchronously, so its binding is read only after the
            // container holds it.
            assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
            ParameterScreenBinding settings = DataBindingUtil.getBinding(tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).requireView());
            // The settings card is the client logging row that opens the log screen.
            JobTestSupport.tap(settings.getRoot(), settings.cardLayout);
            assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof LogSettingFragment));
            Fragment logScreen = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
            SettingsBannerBinding log = DataBindingUtil.getBinding(logScreen.requireView());

            assertEquals("Client logging", log.switchToggle.getText().toString());
            JobTestSupport.tap(log.getRoot(), log.switchToggle);
            // Waiting for export to become enabled also gives logging time to start and write its
            // file before the export tap.
            assertTrue("exporting is offered once logging runs", runUntil(() -> log.export.isEnabled()));
            JobTestSupport.tap(log.getRoot(), log.export);
            // peek leaves the intent queued; getNextStartedActivity then takes that same intent.
            assertTrue(runUntil(() -> shadowOf(application).peekNextStartedActivity() != null));
            Intent share = shadowOf(application).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
            File written = new File(app.storage.AppComponent.getInstance().getFileVault().getRootDirectory(), "client_script_log.txt");
            // The expected URI uses the authority packageName + ".fileprovider"; it only matches
            // because the path cache was cleared for this test's directories.
            assertEquals("the log file, through the app's file provider", FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", written), file);
            String shared = new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8);
            // The file's contents are the failure message, so a missing start line shows what was
            // written.
            assertTrue(shared, shared.contains(": Client script logging started"));

            // A second tap on the same switch turns logging off.
            JobTestSupport.tap(log.getRoot(), log.switchToggle);
            assertTrue("stopping deletes the log", runUntil(() -> !logKept()));
            assertTrue(runUntil(() -> !log.export.isEnabled()));
        }
    }

    /**
     * Checks the same file name in the vault that the export test reads from the root directory.
     */
    private static boolean logKept() {
        try {
            return app.storage.AppComponent.getInstance().getFileVault().hasFile("client_script_log.txt");
        } catch (java.io.FileNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.clientscript.ClientScriptLogger;
import app.clientscript.ServiceIntentFactoryProvider;
import app.core2.ServiceNowManager;
import app.res.CoroutineDispatchers;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 63: the user turns client logging on, the app writes to the log file, and sending the logs hands
 * the file to the share sheet; turning it off deletes the file; a support address opens the email app. The logger is built by its own Dagger
 * factory from the running app's graph (the settings screen that injects it is not in the root injector
 * map yet).
 */
@RunWith(RobolectricTestRunner.class)
public class LogCaptureJobTest {

    private Application application;
    private ClientScriptLogger logger;

    @Before
    @SuppressWarnings("unchecked")
    public void buildLogger() throws ReflectiveOperationException {
        application = RuntimeEnvironment.getApplication();
        // Each test here gets new app directories in the same JVM, where a new process would start
        // with FileProvider's path cache empty.
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        Object graph = app.di.AppComponent.getInstance();
        logger = ServiceIntentFactoryProvider.create(
                () -> app.storage.AppComponent.getInstance().getFileVault(),
                () -> application,
                (Provider<IntentFactory>) JobTestSupport.field(graph, "intentFactoryProvider"),
                (Provider<CoroutineDispatchers>) JobTestSupport.field(graph, "coroutineDispatchersProvider"),
                (Provider<ServiceNowManager>) JobTestSupport.field(graph, "serviceNowManagerProvider")).get();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    private void await(Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /** The shared file: the URI must be the file-provider address of the log's decrypted copy in the vault. */
    private String read(Uri uri) throws Exception {
        File log = new File(app.storage.AppComponent.getInstance().getFileVault().getRootDirectory(), "client_script_log.txt");
        assertEquals(FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", log), uri);
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loggedLinesAreSharedAsTheLogFileAndStoppingDeletesIt() throws Exception {
        assertFalse(logger.isLoggingEnabled());
        await(logger::start);
        assertTrue(logger.isLoggingEnabled());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> logger.log("form opened", "client", continuation));

        await(logger::share);
        Intent share = shadowOf(application).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull("the log file is offered through the app's file provider", file);
        String shared = read(file);
        assertTrue(shared, shared.contains(": Client script logging started"));
        assertTrue(shared, shared.contains(", [client]: form opened"));

        // Sharing keeps logging on, and the entries written before it stay in the file.
        assertTrue(logger.isLoggingEnabled());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> logger.log("after share", "", continuation));
        await(logger::share);
        String again = read(shadowOf(application).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(again, again.contains("form opened") && again.contains(": after share"));

        await(logger::forceStop);
        assertFalse(logger.isLoggingEnabled());
        assertFalse(app.storage.AppComponent.getInstance().getFileVault().hasFile("client_script_log.txt"));
    }

    @Test
    public void clearingStartsAnEmptyLog() throws Exception {
        await(logger::start);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> logger.log("old entry", "", continuation));
        await(logger::restart);
        await(logger::share);
        String shared = read(shadowOf(application).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(shared, shared.contains("old entry"));
        await(logger::forceStop);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void supportAddressOpensTheEmailAppChooser() throws Exception {
        // The device's email app: it takes mailto: addresses.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        sendTo.addDataScheme("mailto");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(mail, sendTo);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinkManager links = ((Provider<LinkManager>) JobTestSupport.field(
                app.di.AppComponent.getInstance(), "linkManagerProvider")).get();
        LinkManager.LinkHandlingResult result = links.handleUrl(screen, "mailto:support@acme.example.com").blockingGet();
        assertTrue(result.isHandled());

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }
}

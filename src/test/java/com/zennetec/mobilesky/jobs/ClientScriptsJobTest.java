package com.zennetec.mobilesky.jobs;

import com.zennetec.mobilesky.host.ScriptingWebViewOnHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage3.KeyValueRepository;

import static com.zennetec.mobilesky.jobs.JobTestSupport.field;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 31: the session's menu names the mobile client scripts; they are downloaded from the instance, loaded into
 * the script engine with the app's bridges, and handed the script variables, which the scripts keep through the
 * key-value bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptingWebViewOnHost.class)
public class ClientScriptsJobTest {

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

    @Test
    public void scriptsRunWithTheSessionVariables() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"}", "");
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"ScriptsLibrary\":{\"MobileScripts\":{\"Version\":\"31\","
                        + "\"ScriptVariables\":{\"region\":\"emea\"},\"Scripts\":[\"/scripts/mobile.js\"]}},"));
        instance.answers.put("/scripts/mobile.js", "var MobileScriptApi = { applyScriptVariables: function (variables) {"
                + " keyValStorageBridge.setValue('region', variables.region); return { Code: '200' }; } };");
        instance.select();
        Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();

        KeyValueRepository storage = (KeyValueRepository) field(
                app.core2.ServiceNowManager.getInstance().getMobileScriptSync(), "keyValStorageBridge");
        assertTrue(runUntil(() -> "emea".equals(storage.getValue("region"))));
    }
}

/*
 * Robolectric tests that start the tabs screen against a JobTestSupport.Instance serving canned
 * answers by path, with a ScriptsLibrary spliced into the user_client answer so the app downloads
 * and runs the served scripts. The first test waits until the session variable written by the
 * script appears in the script sync's key-value store. The second waits for the rules script to
 * download, then opens an input form from a parsed document and taps choices, waiting for the
 * values and messages the rule script sets. Each test creates the instance field, and the @After
 * method closes it and ends the process.
 */
package com.zennetec.mobilesky.jobs;

import com.zennetec.mobilesky.host.ScriptingWebViewOnHost;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.general.Redirection;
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
import core.AppManager;

import static com.zennetec.mobilesky.jobs.JobTestSupport.field;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * The session's menu names the mobile client scripts; they are downloaded from the instance, loaded into
 * the script engine with the app's bridges, and handed the script variables, which the scripts keep through the
 * key-value bridge. An input form runs the client scripts its UI rules name on a change, through the input-value,
 * form and scope bridges, on every change, and shows the values they set and the messages they give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptingWebViewOnHost.class)
public class ClientScriptsJobTest {

    private JobTestSupport.Instance instance;

    /**
     * Ending the process before the first test keeps app singletons left by earlier test classes
     * from reaching these tests.
     */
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
        // The pattern is anchored at the start, so it only matches if the served answer begins
        // with a brace; the ScriptsLibrary then becomes its first property, and otherwise the
        // answer stays unchanged.
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"ScriptsLibrary\":{\"MobileScripts\":{\"Version\":\"31\","
                        + "\"ScriptVariables\":{\"region\":\"emea\"},\"Scripts\":[\"/scripts/mobile.js\"]}},"));
        // applyScriptVariables receives the ScriptVariables object, so variables.region is "emea"
        // and is written through keyValStorageBridge under the key region.
        instance.answers.put("/scripts/mobile.js", "var MobileScriptApi = { applyScriptVariables: function (variables) {"
                + " keyValStorageBridge.setValue('region', variables.region); return { Code: '200' }; } };");
        instance.select();
        Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();

        // The store is read from the script sync's keyValStorageBridge member, so the check sees
        // what the script itself stored.
        KeyValueRepository storage = (KeyValueRepository) field(
                app.core2.ServiceNowManager.getInstance().getMobileScriptSync(), "keyValStorageBridge");
        // The download and script run happen after setup returns, so the check is polled;
        // runUntil's result is asserted, so a region that is never written fails the test.
        assertTrue(runUntil(() -> "emea".equals(storage.getValue("region"))));
    }

    /** The instance's UI rules name a client script for a change of the category; it sets the assignment group. */
    @Test
    public void formScriptSetsAnotherInputOnAChange() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"}", "");
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"ScriptsLibrary\":{\"MobileMisaLio\":{\"Version\":\"31\",\"ScriptVariables\":{},"
                        + "\"Scripts\":[\"/scripts/rules.js\"]}},"));
        // The script acts only for scope x_facilities and input category: a value containing
        // "hardware" picks "Desk support", any other value gives indexOf -1 and picks "App
        // support"; the trailing 1 makes the script's last expression a value.
        String script = "function onChange(name) { if (ScopeBridge.value !== 'x_facilities' || name !== 'category') return;"
                + " var group = InputValueBridge.getValue('category').indexOf('hardware') >= 0 ? 'Desk support' : 'App support';"
                + " InputValueBridge.setValue('assignment_group', JSON.stringify({ value: group }));"
                + " FormUiBridge.addInfoMessage('Routed to ' + group); } 1;";
        // Only a parameter onChange for category gets ResultCode 0 and the one scoped script;
        // every other call gets ResultCode 1. Gson's toJson quotes and escapes the script so it
        // sits in the source as a string literal.
        instance.answers.put("/scripts/rules.js", "var MisaLio = { applyRules: function (target, event, document, inputName) {"
                + " if (target === 'parameter' && event === 'onChange' && inputName === 'category') return { ResultCode: '0',"
                + " Scripts: [{ Id: 's1', Hash: 'h1', Scope: 'x_facilities', Script: " + new com.google.gson.Gson().toJson(script) + " }] };"
                + " return { ResultCode: '1' }; } };");
        instance.select();
        Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        // The extra 500 ms after the request lets the downloaded rules load before the form opens.
        assertTrue(runUntil(() -> instance.requests.contains("GET /scripts/rules.js")));
        JobTestSupport.runFor(500);

        // Parsing with the app's own Gson makes the field names match the app's models; the form
        // has a category choice and an assignment_group text input.
        FullDocumentNetworkModel document = AppManager.getInstance().getComponent().gson().fromJson("{\"Id\":\"form-31\",\"Content\":{\"Template\":"
                + "{\"Type\":\"Parameter\",\"Id\":\"form-31\",\"ParameterData\":{\"Id\":\"form-31\"},\"Pages\":[{\"Id\":\"p1\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":["
                + "{\"Id\":\"category\",\"Name\":\"category\",\"Label\":\"Category\",\"Type\":\"choice\",\"Choices\":[{\"Label\":\"Hardware\",\"Value\":\"hardware\"},"
                + "{\"Label\":\"Software\",\"Value\":\"software\"}]},{\"Id\":\"assignment_group\",\"Name\":\"assignment_group\",\"Label\":\"Group\",\"Type\":\"string\"}]}]}]}}}",
                FullDocumentNetworkModel.class);
        Redirection redirection = AppManager.getInstance().getComponent().gson().fromJson(
                "{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-31\"}}", Redirection.class);
        ParameterActivity screen = Robolectric.buildActivity(ParameterActivity.class,
                ParameterActivity.buildFormIntent(RuntimeEnvironment.getApplication(), document, redirection)).setup().get();
        // The template's view must exist before its choices can be searched.
        assertTrue(runUntil(() -> ParameterFormJobTest.template(screen) != null && ParameterFormJobTest.template(screen).getView() != null));
        assertTrue(runUntil(() -> shows(screen, "Hardware")));

        // Choosing Hardware changes category and fires onChange, so the script sets "Desk
        // support".
        JobTestSupport.tap(ParameterFormJobTest.pages(screen), "Hardware");
        assertTrue(runUntil(() -> shows(screen, "Desk support")));
        assertTrue(runUntil(() -> findText(screen.getWindow().getDecorView(), "Routed to Desk support") != null));

        // A second change of the same input runs the script again, and its result lands too (once the first message has
        // gone: a message shown while another still shows waits in Material's queue, which holds it only weakly).
        assertTrue(runUntil(() -> findText(screen.getWindow().getDecorView(), "Routed to Desk support") == null));
        // Software does not contain "hardware", so the script picks "App support".
        JobTestSupport.tap(ParameterFormJobTest.pages(screen), "Software");
        assertTrue(runUntil(() -> shows(screen, "App support")));
        assertTrue(runUntil(() -> findText(screen.getWindow().getDecorView(), "Routed to App support") != null));
    }

    /**
     * Lays out the pages before each search, because runUntil calls this repeatedly while a script
     * is changing values.
     */
    private static boolean shows(ParameterActivity screen, String text) {
        android.view.View pages = ParameterFormJobTest.pages(screen);
        JobTestSupport.layOut(pages);
        return findText(pages, text) != null;
    }
}

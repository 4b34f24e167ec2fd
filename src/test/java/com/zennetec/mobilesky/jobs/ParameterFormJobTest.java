package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import core.AppManager;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 30: an input form (a Parameter-template document, as ActionManager opens it with buildFormIntent)
 * shows its page list with the form's fields, what the user types goes into the form's values, and the
 * submitted form runs its action with those values and closes with the action's alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class ParameterFormJobTest {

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
    public void formShowsItsFields() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.select();
        ParameterActivity screen = openForm("{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-30\"}}");
        assertEquals("Broken chair", ((ParameterTemplateFragment) template(screen)).getViewModel().inputValues().get("reason"));
    }

    /** The form's submit button, labelled with the template's SubmitLabel. */
    @Test
    public void submitPostsTheValues() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"Screen\",\"Title\":\"Home\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"home\"}}}",
                "{\"DocumentId\":\"home\",\"DocumentName\":\"Home\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"send30\",\"Name\":\"Send\"}],\"TabBar\""));
        instance.answers.put("/api/now/sg/writeback", "{\"Alerts\":[{\"Body\":\"Request sent\",\"Type\":\"info\"}],\"DismissScreen\":true}");
        instance.select();
        // The session's menu (with the action) is loaded by the tab shell.
        Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        ParameterActivity screen = openForm("{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"send30\"}}");
        View submit = findText(template(screen).requireView(), "Send");
        assertTrue(submit.isShown());

        submit.performClick();
        assertTrue(runUntil(screen::isFinishing));
        int writeBack = instance.requests.indexOf("POST /api/now/sg/writeback?ActionId=send30");
        assertTrue(instance.bodies.get(writeBack).contains("\"InputValues\":{\"reason\":\"Broken chair\"}"));
    }

    /** Opens the form with the given redirection and types into its field. */
    private static ParameterActivity openForm(String redirectionJson) throws Exception {
        FullDocumentNetworkModel document = AppManager.getInstance().getComponent().gson().fromJson("{\"Id\":\"form-30\",\"Content\":{\"Template\":"
                + "{\"Type\":\"Parameter\",\"Id\":\"form-30\",\"SubmitLabel\":\"Send\",\"ParameterData\":{\"Id\":\"form-30\"},\"Pages\":[{\"Id\":\"p1\",\"Title\":\"Request\","
                + "\"Sections\":[{\"Id\":\"s1\",\"Inputs\":[{\"Id\":\"reason\",\"Name\":\"reason\",\"Label\":\"Reason for request\",\"Type\":\"string\"}]}]}]}}}",
                FullDocumentNetworkModel.class);
        Redirection redirection = AppManager.getInstance().getComponent().gson().fromJson(redirectionJson, Redirection.class);
        Intent intent = ParameterActivity.buildFormIntent(RuntimeEnvironment.getApplication(), document, redirection);
        ParameterActivity screen = Robolectric.buildActivity(ParameterActivity.class, intent).setup().get();

        assertTrue(runUntil(() -> template(screen) != null && template(screen).getView() != null));
        RecyclerView pages = JobTestSupport.find(template(screen).requireView(), RecyclerView.class);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(pages);
            return pages.getVisibility() == View.VISIBLE && findText(pages, "Reason for request") != null;
        }));
        // What the user types goes into the form's values.
        EditText reason = JobTestSupport.find(pages, EditText.class);
        reason.requestFocus();
        reason.setText("Broken chair");
        return screen;
    }

    private static Fragment template(ParameterActivity screen) {
        return find(screen.getSupportFragmentManager());
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof ParameterTemplateFragment ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}

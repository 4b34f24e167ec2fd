/*
 * Follows a push notification from delivery to two full-screen documents inside SingleTabActivity.
 * The served user client has one Notifications tab and two form documents, and an approve action
 * is spliced in. The write-back answers with two alerts, only one of which redirects to a
 * document. After signing in and backgrounding, the test delivers a push and starts the host with
 * the intent saved behind the notification's button. From there, the approve button, the
 * snackbar's View alerts and the alert's title each move the host's navigationContainer on to the
 * next screen. shows() lays out the window on every poll before it looks for a title.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.SingleTabActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.AlertBinding;
import app.docs.DocumentFragment;
import app.res.ViewIds;
import app.ui.alerts.AlertsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started from the launcher on a signed-in instance, then left for the home screen; a push arrives
 * whose button opens a record. The button starts the single-screen host with the push's action, which opens the record
 * full-screen. The record's action answers with alerts: the snackbar's View alerts opens their screen in the host's
 * own stack, and the link of the alert with a redirection opens its document there too.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleTabJobTest {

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
        // The instance is closed before the process state is ended.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void pushButtonOpensItsRecordFullScreenAndAnAlertLinkOpensTheNextDocumentThere() throws Exception {
        instance = new JobTestSupport.Instance();
        // Serves one Notifications tab plus two template forms: form-11, which the push opens, and
        // form-cc, which the alert links to.
        instance.serveUserClient("{\"Id\":\"n\",\"Type\":\"Notifications\",\"Title\":\"Notifications\"}",
                "{\"DocumentId\":\"form-11\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"},"
                        + "{\"DocumentId\":\"form-cc\",\"DocumentName\":\"Cost center\",\"DocumentType\":\"Template-Form\"}");
        // computeIfPresent edits the answer only if serveUserClient registered that path. The
        // replace inserts an Actions list just before the TabBar key, so the client declares the
        // approve action.
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"approve\",\"Name\":\"Approve\"}],\"TabBar\""));
        // form-11's top icon is titled Approve, and its action redirects to the approve action,
        // which triggers the write-back below.
        instance.answers.put("/api/now/sg/document?DocumentId=form-11", "{\"Id\":\"form-11\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-11\",\"Title\":\"INC0010011\",\"TopIcon\":{\"Title\":\"Approve\",\"Action\":{\"Type\":\"Redirection\","
                + "\"Redirection\":{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"approve\"}}}},\"FormTemplates\":[]}}}");
        instance.answers.put("/api/now/sg/document?DocumentId=form-cc", "{\"Id\":\"form-cc\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-cc\",\"Title\":\"CC0000011\",\"FormTemplates\":[]}}}");
        // The write-back succeeds but carries two alerts. Only the error alert has a Redirection,
        // to form-cc, and its row is the one tapped later.
        instance.answers.put("/api/now/sg/writeback", "{\"IsSuccessful\":true,\"Alerts\":[{\"Type\":\"error\",\"Title\":\"Approval failed\","
                + "\"Body\":\"Missing cost center\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-cc\"}}},"
                + "{\"Type\":\"info\",\"Title\":\"Saved\",\"Body\":\"Record updated\"}]}");
        // The user signs in from the launcher and leaves the app for the home screen, where the push arrives.
        JobTestSupport.signInToTabs(instance).pause().stop();

        // Arguments come as key and value pairs. mobileRequestId req-11 reappears below as the
        // notification's tag, and instance_id carries the instance's hashed id. Actions defines a
        // single Open button that redirects to form-11.
        JobTestSupport.deliverPush("mobileRequestId", "req-11", "instance_id", JobTestSupport.Instance.hashedId(),
                "message", "INC0010011 was assigned to you", "Actions", "[{\"PushActionId\":\"open\",\"Label\":\"Open\","
                + "\"ButtonAction\":{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-11\"}}}}]");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Looks the notification up by tag req-11 and id 0.
        Notification push = shadowOf(manager).getNotification("req-11", 0);
        assertEquals("Open", push.actions[0].title.toString());
        // The intent saved in the button's PendingIntent is what tapping Open would launch.
        Intent open = shadowOf(push.actions[0].actionIntent).getSavedIntent();
        assertEquals(SingleTabActivity.class.getName(), open.getComponent().getClassName());

        // Starting the host from that saved intent stands in for the user pressing the button;
        // setup() carries it through resume.
        SingleTabActivity host = Robolectric.buildActivity(SingleTabActivity.class, open).setup().get();
        assertTrue(shows(host, "INC0010011"));
        // The document is fetched with a POST whose query names its id.
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=form-11"));

        JobTestSupport.tapMenuItem(host, ViewIds.topNavBarButton);
        // The approve action's alerts surface in a snackbar whose View alerts action appears only
        // after the write-back answers.
        assertTrue(runUntil(() -> findText(host.getWindow().getDecorView(), "View alerts") != null));
        JobTestSupport.tap(host.getWindow().getDecorView(), "View alerts");
        // The alerts screen replaces the document in the host's own navigationContainer, so both
        // live in one stack.
        assertTrue(runUntil(() -> host.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer) instanceof AlertsFragment
                && host.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer).getView() != null));
        RecyclerView alerts = JobTestSupport.find(host.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer).requireView(),
                RecyclerView.class);
        // Lays out the list so that its rows are bound before their text is searched.
        JobTestSupport.layOut(alerts);
        // The parent of the body text is the alert row, whose binding holds the tappable title.
        View linked = (View) findText(alerts, "Missing cost center").getParent();
        JobTestSupport.tap(host.getWindow().getDecorView(), ((AlertBinding) DataBindingUtil.getBinding(linked)).titleText);
        // The same container now holds form-cc's document.
        assertTrue(shows(host, "CC0000011"));
        assertTrue(instance.requests.contains("POST /api/now/sg/document?DocumentId=form-cc"));
    }

    /** The host's screen is a document, laid out, showing the given title. */
    private static boolean shows(SingleTabActivity host, String title) throws InterruptedException {
        // Polls until the navigationContainer holds a DocumentFragment and the title text is
        // found; it returns false if polling gives up.
        return runUntil(() -> {
            // Lays out on each poll so that freshly attached views can be found by their text.
            JobTestSupport.layOut(host.getWindow().getDecorView());
            return host.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer) instanceof DocumentFragment
                    && findText(host.getWindow().getDecorView(), title) != null;
        });
    }
}

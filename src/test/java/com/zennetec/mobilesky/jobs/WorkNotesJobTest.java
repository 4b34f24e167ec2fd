package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.databinding2.ActivityStreamBinding6;
import app.databinding2.MentionsFragmentBinding;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20: a record's form shows its activity stream, each entry under its title with its author;
 * the work-note button opens the note editor, where typing "@" and a name asks the instance for
 * matching users and picking one mentions them, and the note is posted through the stream's
 * work-note action.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkNotesJobTest {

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

    private static String note(String id, int ordinal, String type, String title, String author, String value) {
        return "{\"Id\":\"" + id + "\",\"Ordinal\":" + ordinal + ",\"Activity\":{\"Type\":\"" + type + "\",\"Title\":\"" + title
                + "\",\"Value\":\"" + value + "\",\"Participant\":{\"Title\":\"" + author + "\"}}}";
    }

    @Test
    public void streamShowsItsEntriesAndPostsAWorkNote() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-20\"}}}",
                "{\"DocumentId\":\"form-20\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"add-note\",\"Name\":\"Add work note\",\"Form\":{\"Sections\":[{\"Fields\":[{\"Id\":"
                        + "\"28757f0552d8445b87809e9f86c457d8\",\"Name\":\"work_notes\",\"Type\":\"Text\"}]}]}}],\"TabBar\""));
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-20\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-20\","
                + "\"Title\":\"INC0010020\",\"FormTemplates\":[{\"Id\":\"stream-20\",\"Template\":{\"Type\":\"ActivityStream\",\"Id\":\"stream-20\","
                + "\"AtMentionURL\":{\"RedirectURL\":\"api/now/mentions/users\"},"
                + "\"CustomRedirections\":{\"AddWorkNote\":{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"add-note\"}}},"
                + "\"Groups\":[{\"Title\":\"Today\",\"Items\":[" + note("i1", 1, "WorkNote", "Work notes", "Abel Tuter", "Printer cable replaced")
                + "," + note("i2", 2, "AdditionalComment", "Additional comments", "Beth Anglin", "Works again, thanks") + "]}]}}]}}}");
        instance.answers.put("/api/now/mentions/users", "{\"result\":[{\"sys_id\":\"u-ada\",\"initials\":\"AL\","
                + "\"name\":\"Ada Lovelace\",\"record_is_visible\":true,\"email\":\"ada@example.com\"}]}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof ActivityStreamFragment && page.getView() != null)));
        Fragment stream = form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ActivityStreamFragment).findFirst().get();
        String[] shown = {"Today", "Work notes", "Abel Tuter", "Printer cable replaced", "Additional comments", "Beth Anglin", "Works again, thanks"};
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(stream.requireView());
            for (String text : shown) if (findText(stream.requireView(), text) == null) return false;
            return true;
        }));

        ActivityStreamBinding6 card = androidx.databinding.DataBindingUtil.getBinding(stream.requireView());
        for (android.widget.ImageView button : new android.widget.ImageView[] {card.commentButton, card.moreButton}) {
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0 && button.getDrawable() != null);
        }
        JobTestSupport.tap(stream.requireView(), card.workNoteButton);
        ShadowActivity.IntentForResult opened = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(AddWorkNotesActivity.class.getName(), opened.intent.getComponent().getClassName());
        AddWorkNotesActivity notes = Robolectric.buildActivity(AddWorkNotesActivity.class, opened.intent).setup().get();
        MentionsFragmentBinding editor = (MentionsFragmentBinding) JobTestSupport.field(notes, "binding");
        EditText text = editor.mentionsEditor;
        for (char c : "Please review @Ada".toCharArray()) {
            text.setSelection(text.length());
            text.append(String.valueOf(c));
        }
        RecyclerView suggestions = editor.recyclerView;
        assertTrue(instance.requests.toString(), runUntil(() -> suggestions.getAdapter().getItemCount() == 1));
        JobTestSupport.layOut(suggestions);
        suggestions.getChildAt(0).performClick();
        JobTestSupport.runFor(200);
        for (char c : " today".toCharArray()) {
            text.setSelection(text.length());
            text.append(String.valueOf(c));
        }
        editor.toolbarLayout.closeButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());

        shadowOf(tabs).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/writeback?ActionId=add-note")));
        String posted = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/writeback?ActionId=add-note"));
        String note = com.google.gson.JsonParser.parseString(posted).getAsJsonObject().getAsJsonObject("SubmittedForm")
                .getAsJsonArray("Fields").get(0).getAsJsonObject().getAsJsonArray("Value").get(0).getAsString();
        assertEquals("[code]Please review <sn-mention sysid=\"u-ada\" table=\"sys_user\">@Ada Lovelace</sn-mention>  today[/code]", note);
        assertNotNull(findText(stream.requireView(), "Works again, thanks"));
    }
}

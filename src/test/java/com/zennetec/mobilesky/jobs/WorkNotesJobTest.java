/*
 * Walks a user through a record's activity stream under Robolectric with native graphics. The
 * served instance supplies a form whose ActivityStream template points its work-note and comment
 * redirections at two actions. Those actions are spliced into the user client, and an answer is
 * added for the mention lookup URL. The test checks the stream's entries and buttons, then opens
 * AddWorkNotesActivity from the work-note button, types a note with a mention and posts it. The
 * helper post reads the value back from the recorded writeback body. Then the editor is opened
 * again with its switch on to post a comment.
 */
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.databinding2.ActivityStreamBinding6;
import app.databinding2.MentionsFragmentBinding;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's form shows its activity stream, each entry under its title with its author;
 * the work-note button opens the note editor, where typing "@" and a name asks the instance for
 * matching users and picking one mentions them, and Post posts the note through the stream's
 * work-note action; the editor's switch makes it a comment, posted through the comment action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkNotesJobTest {

    /**
     * Set by the test and closed by the teardown.
     */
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

    /**
     * Builds one stream item's JSON by concatenation; the values go in unescaped, so they must
     * hold no quote or backslash.
     */
    private static String note(String id, int ordinal, String type, String title, String author, String value) {
        return "{\"Id\":\"" + id + "\",\"Ordinal\":" + ordinal + ",\"Activity\":{\"Type\":\"" + type + "\",\"Title\":\"" + title
                + "\",\"Value\":\"" + value + "\",\"Participant\":{\"Title\":\"" + author + "\"}}}";
    }

    @Test
    public void streamShowsItsEntriesAndPostsAWorkNoteAndAComment() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-20\"}}}",
                "{\"DocumentId\":\"form-20\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        // Splices the two actions in just before the user client's TabBar key by string
        // replacement; computeIfPresent leaves the map alone if no answer is stored under that
        // path. Each action's form has one Text field, work_notes or comments.
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"TabBar\"",
                "\"Actions\":[{\"Id\":\"add-note\",\"Name\":\"Add work note\",\"Form\":{\"Sections\":[{\"Fields\":[{\"Id\":"
                        + "\"28757f0552d8445b87809e9f86c457d8\",\"Name\":\"work_notes\",\"Type\":\"Text\"}]}]}},"
                        + "{\"Id\":\"add-comment\",\"Name\":\"Add comment\",\"Form\":{\"Sections\":[{\"Fields\":[{\"Id\":"
                        + "\"d867f050fd3848acaaa015b23a74df88\",\"Name\":\"comments\",\"Type\":\"Text\"}]}]}}],\"TabBar\""));
        // The AddWorkNote and AddAdditionalComment redirections name add-note and add-comment, the
        // ActionId values post later expects on the writeback request.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-20\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-20\","
                + "\"Title\":\"INC0010020\",\"FormTemplates\":[{\"Id\":\"stream-20\",\"Template\":{\"Type\":\"ActivityStream\",\"Id\":\"stream-20\","
                + "\"AtMentionURL\":{\"RedirectURL\":\"api/now/mentions/users\"},"
                + "\"CustomRedirections\":{\"AddWorkNote\":{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"add-note\"}},"
                + "\"AddAdditionalComment\":{\"To\":\"Action\",\"Destination\":{\"ActionId\":\"add-comment\"}}},"
                + "\"Groups\":[{\"Title\":\"Today\",\"Items\":[" + note("i1", 1, "WorkNote", "Work notes", "Abel Tuter", "Printer cable replaced")
                + "," + note("i2", 2, "AdditionalComment", "Additional comments", "Beth Anglin", "Works again, thanks") + "]}]}}]}}}");
        // The lookup answers with one user, so exactly one suggestion row is expected.
        instance.answers.put("/api/now/mentions/users", "{\"result\":[{\"sys_id\":\"u-ada\",\"initials\":\"AL\","
                + "\"name\":\"Ada Lovelace\",\"record_is_visible\":true,\"email\":\"ada@example.com\"}]}");
        instance.select();
        // setup() drives create, start and resume before the waits begin.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The form loads asynchronously: first the DocumentFragment, then a child
        // ActivityStreamFragment with a view.
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof ActivityStreamFragment && page.getView() != null)));
        Fragment stream = form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ActivityStreamFragment).findFirst().get();
        // Every group title, entry title, author and value must be visible at once; the lambda
        // returns false at the first missing text, so runUntil keeps polling.
        String[] shown = {"Today", "Work notes", "Abel Tuter", "Printer cable replaced", "Additional comments", "Beth Anglin", "Works again, thanks"};
        assertTrue(runUntil(() -> {
            for (String text : shown) if (!JobTestSupport.onWindow(tabs.getWindow().getDecorView(), text)) return false;
            return true;
        }));

        // Reads the binding that data binding attached to the stream fragment's root view.
        ActivityStreamBinding6 card = androidx.databinding.DataBindingUtil.getBinding(stream.requireView());
        // Each icon button must be shown, have a non-zero laid-out size and carry a drawable.
        for (android.widget.ImageView button : new android.widget.ImageView[] {card.commentButton, card.moreButton}) {
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0 && button.getDrawable() != null);
        }
        // The work note: "@" and a name offer the instance's matching user, whose row a finger picks; Post posts it.
        JobTestSupport.tap(stream.requireView(), card.workNoteButton);
        // The button starts the editor for a result; Robolectric only records that intent, so the
        // test builds the editor from it.
        ShadowActivity.IntentForResult opened = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(AddWorkNotesActivity.class.getName(), opened.intent.getComponent().getClassName());
        ActivityController<AddWorkNotesActivity> notes = Robolectric.buildActivity(AddWorkNotesActivity.class, opened.intent).setup();
        View window = notes.get().getWindow().getDecorView();
        // The toolbar reads the editor's title, without the app's name beside it.
        assertTrue(JobTestSupport.onWindow(window, "Add work note"));
        // The app name string must not be anywhere on the editor's window.
        assertFalse(JobTestSupport.onWindow(window, notes.get().getString(com.zennetec.mobilesky.R.string.app_name)));
        // The editor's binding is a private field, read by name through JobTestSupport.field.
        MentionsFragmentBinding editor = (MentionsFragmentBinding) JobTestSupport.field(notes.get(), "binding");
        // Typed one character at a time, so the "@" and each letter of the name reach the editor
        // as separate edits.
        type(editor.mentionsEditor, "Please review @Ada");
        RecyclerView suggestions = editor.recyclerView;
        // The failure message lists the requests the instance received, showing whether the
        // mention lookup was asked.
        assertTrue(instance.requests.toString(), runUntil(() -> suggestions.getAdapter().getItemCount() == 1 && JobTestSupport.onWindow(window, suggestions.getChildAt(0))));
        // 4.5 is the WCAG AA minimum contrast ratio for normal-size text.
        assertTrue("the offered user reads under the editor", JobTestSupport.contrastOnWindow(window, findText(suggestions.getChildAt(0), "Ada Lovelace")) >= 4.5);
        JobTestSupport.tapOnWindow(window, suggestions.getChildAt(0));
        type(editor.mentionsEditor, " today");
        // Worked example: "Please review @Ada", a pick of the offered row and " today" give the
        // [code]-wrapped text. There the mention tag carries sysid u-ada and table sys_user, and
        // the shown name becomes the full name. Two spaces come before "today": the typed text
        // adds only one, so the pick leaves the other.
        assertEquals("[code]Please review <sn-mention sysid=\"u-ada\" table=\"sys_user\">@Ada Lovelace</sn-mention>  today[/code]",
                post(tabs, opened, notes, editor, "add-note"));

        // The comment: the switch turns the editor to a comment, posted through the stream's comment action.
        JobTestSupport.tap(stream.requireView(), card.workNoteButton);
        // The same button again opens the same editor; only the switch sets the note apart as a
        // comment.
        opened = shadowOf(tabs).getNextStartedActivityForResult();
        notes = Robolectric.buildActivity(AddWorkNotesActivity.class, opened.intent).setup();
        editor = (MentionsFragmentBinding) JobTestSupport.field(notes.get(), "binding");
        // The switch's label and its off-state text must both be on the window before it is
        // tapped.
        assertTrue(JobTestSupport.onWindow(notes.get().getWindow().getDecorView(), "Post as a comment")
                && JobTestSupport.onWindow(notes.get().getWindow().getDecorView(), "Off: post as a work note"));
        JobTestSupport.tapOnWindow(notes.get().getWindow().getDecorView(), editor.switchView);
        assertTrue(editor.switchView.isChecked());
        type(editor.mentionsEditor, "Fixed, thanks");
        // A comment posts its text as typed, without the [code] wrapping the work note got.
        assertEquals("Fixed, thanks", post(tabs, opened, notes, editor, "add-comment"));
        // The stream view still shows the earlier comment entry after both posts.
        assertNotNull(findText(stream.requireView(), "Works again, thanks"));
    }

    /**
     * Moves the cursor to the end before each append, so every character lands after the text
     * already typed, then lets the app run for 200 ms.
     */
    private static void type(EditText text, String typed) throws InterruptedException {
        for (char c : typed.toCharArray()) {
            text.setSelection(text.length());
            text.append(String.valueOf(c));
        }
        JobTestSupport.runFor(200);
    }

    /**
     * A finger taps Post, which shows with its icon once there is text, over the text field; the editor closes and the
     * stream posts the text through the action, as its form's field. Returns the text posted.
     */
    private String post(TabsActivity tabs, ShadowActivity.IntentForResult opened, ActivityController<AddWorkNotesActivity> notes,
            MentionsFragmentBinding editor, String action) throws Exception {
        // The toolbar's close button acts as Post here: it must be on the window, carry an icon
        // and be described as Post.
        android.widget.ImageView post = (android.widget.ImageView) editor.toolbarLayout.closeButton;
        assertTrue(JobTestSupport.onWindow(notes.get().getWindow().getDecorView(), post) && post.getDrawable() != null
                && "Post".contentEquals(post.getContentDescription()));
        JobTestSupport.tapOnWindow(notes.get().getWindow().getDecorView(), post);
        // Tapping Post must finish the editor with RESULT_OK.
        assertTrue(notes.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notes.get()).getResultCode());
        // Robolectric does not pass results between activities by itself, so the editor's result
        // intent is handed to TabsActivity directly.
        shadowOf(tabs).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(notes.get()).getResultIntent());
        // Torn down only after its result intent has been read and delivered.
        notes.pause().stop().destroy();
        // The recorded request line carries the action id, add-note or add-comment.
        String request = "POST /api/now/sg/writeback?ActionId=" + action;
        assertTrue(runUntil(() -> instance.requests.contains(request)));
        // The user waits until the write back's progress has gone from over the record.
        assertTrue(runUntil(() -> JobTestSupport.onTop(tabs)));
        // requests and bodies are read as parallel lists: the body at a request's index is the one
        // that request sent.
        String posted = instance.bodies.get(instance.requests.indexOf(request));
        // Returns SubmittedForm.Fields[0].Value[0], the first value of the action form's only
        // field.
        return com.google.gson.JsonParser.parseString(posted).getAsJsonObject().getAsJsonObject("SubmittedForm")
                .getAsJsonArray("Fields").get(0).getAsJsonObject().getAsJsonArray("Value").get(0).getAsString();
    }
}

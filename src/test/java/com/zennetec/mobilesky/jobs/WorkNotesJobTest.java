package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.databinding2.MentionsFragmentBinding;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20: on the activity stream the user writes a work note; typing "@" and a name asks the
 * instance for matching users, picking one mentions them, and submitting hands the note, its kind
 * and the mentioned users back to the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkNotesJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    public void workNoteWithAMentionIsHandedBack() throws Exception {
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            instance.answers.put("/api/now/mentions/users", "{\"result\":[{\"sys_id\":\"u-ada\",\"initials\":\"AL\","
                    + "\"name\":\"Ada Lovelace\",\"record_is_visible\":true,\"email\":\"ada@example.com\"}]}");
            instance.select();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWorkNotesActivity.class)
                    .putExtra("comment_type", AddWorkNotesActivity.CommentType.WORK_NOTE)
                    .putExtra("show_switch", true)
                    .putExtra("at_mention_url", Parcels.wrap(new Gson().fromJson(
                            "{\"RedirectURL\":\"api/now/mentions/users\"}", UrlModel.class)));
            AddWorkNotesActivity notes = Robolectric.buildActivity(AddWorkNotesActivity.class, intent).setup().get();
            MentionsFragmentBinding binding = (MentionsFragmentBinding) JobTestSupport.field(notes, "binding");
            EditText editor = binding.mentionsEditor;

            for (char c : "Please review @Ada".toCharArray()) {
                editor.setSelection(editor.length());
                editor.append(String.valueOf(c));
            }
            RecyclerView suggestions = binding.recyclerView;
            assertTrue(instance.requests.toString(), runUntil(() -> suggestions.getAdapter().getItemCount() == 1));
            suggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            suggestions.layout(0, 0, 1080, 1920);
            suggestions.getChildAt(0).performClick();
            JobTestSupport.runFor(200);
            assertTrue(editor.getText().toString(), editor.getText().toString().contains("Ada Lovelace"));

            binding.toolbarLayout.closeButton.performClick();
            assertTrue(notes.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());
            Intent result = shadowOf(notes).getResultIntent();
            assertTrue(result.getStringExtra("input_text").startsWith("Please review "));
            assertEquals(AddWorkNotesActivity.CommentType.WORK_NOTE, result.getSerializableExtra("comment_type"));
            List<Mention> mentioned = Parcels.unwrap(result.getParcelableExtra("mentioned_users"));
            assertEquals("u-ada", mentioned.get(0).getSysId());
        }
    }
}

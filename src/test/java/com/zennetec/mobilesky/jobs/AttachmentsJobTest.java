package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cell.DocumentTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import app.docs.DocumentFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21: a record's form lists its image attachment; tapping it opens the preview screen, which
 * loads the attachment's download address at the instance with the session's token.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsJobTest {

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
    public void tappingAnAttachmentPreviewsItsDownload() throws Exception {
        instance = new JobTestSupport.Instance();
        TabsActivity tabs = openAttachments();
        View cells = cellsPage(tabs);
        // The thumbnail isn't an image here: the row names the attachment.
        assertTrue(runUntil(() -> JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "printer.png")));
        JobTestSupport.tap(cells, innerList(cells).getChildAt(0).findViewById(ViewIds.attachmentImage));

        Intent preview = shadowOf(tabs).getNextStartedActivity();
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        UrlModel download = preview.getParcelableExtra("preview_url_model");
        assertEquals(instance.url() + "/sys_attachment.do?sys_id=a1", download.getFullUrl());
        int before = instance.requests.size();
        PreviewMediaActivity screen = Robolectric.buildActivity(PreviewMediaActivity.class, preview).setup().get();
        assertFalse(screen.isFinishing());
        assertNotNull(find(screen.getWindow().getDecorView(), ImageView.class));
        assertTrue(runUntil(() -> instance.requests.subList(before, instance.requests.size()).contains("GET /sys_attachment.do?sys_id=a1")));
        JobTestSupport.runFor(500);
        for (int load = before; load < instance.requests.size(); load++) {
            if (instance.requests.get(load).equals("GET /sys_attachment.do?sys_id=a1")) {
                assertEquals("Bearer token", instance.headers.get(load).getFirst("Authorization"));
            }
        }
    }

    /**
     * The thumbnail loads from the instance with the session's token, and a body with the
     * encrypted-attachment signature shows the row as encrypted (its size, not its name).
     */
    @Test
    public void encryptedThumbnailShowsTheAttachmentAsEncrypted() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/sys_attachment.do", "\uFDD0\uFDD1 sealed");
        View cells = cellsPage(openAttachments());
        app.databinding2.AttachmentItemBinding3 row = androidx.databinding.DataBindingUtil.getBinding(innerList(cells).getChildAt(0));
        assertTrue(runUntil(() -> row.size.getVisibility() == View.VISIBLE && row.name.getVisibility() == View.GONE));
        int load = instance.requests.indexOf("GET /sys_attachment.do?sys_id=a1");
        assertEquals("Bearer token", instance.headers.get(load).getFirst("Authorization"));
    }

    /** Signs in at the instance and opens the record whose form lists one image attachment, laid out. */
    private TabsActivity openAttachments() throws Exception {
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-21\"}}}",
                "{\"DocumentId\":\"form-21\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-21\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-21\",\"Title\":\"INC0010021\",\"FormTemplates\":[{\"Id\":\"cells-21\",\"Template\":{\"Type\":\"Cells\","
                + "\"Id\":\"cells-21\",\"Cells\":[{\"Type\":\"Attachment\",\"Id\":\"attachments\",\"Title\":\"Attachments\","
                + "\"Edit\":{},\"Remove\":{},\"Attachments\":[{\"Id\":\"a1\",\"ContentType\":\"image/png\",\"FileName\":\"printer.png\","
                + "\"FileSize\":70,\"AttachmentURL\":{\"RedirectURL\":\"/sys_attachment.do?sys_id=a1\"}}]}]}}]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof DocumentTemplateFragment && page.getView() != null)));
        View cells = cellsPage(tabs);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(cells);
            RecyclerView attachments = innerList(cells);
            return attachments != null && attachments.getChildCount() == 1;
        }));
        return tabs;
    }

    private static View cellsPage(TabsActivity tabs) {
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        return form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof DocumentTemplateFragment).findFirst().get().requireView();
    }

    /** The device's file picker: a document the user picks, served as content. */
    public static class Picked extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {
                    android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            row.addRow(new Object[] {"notes.txt", 13L});
            return row;
        }
        @Override public String getType(android.net.Uri uri) { return "text/plain"; }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                java.io.File file = java.io.File.createTempFile("picked", ".txt");
                java.nio.file.Files.write(file.toPath(), "Printer fixed".getBytes());
                return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedFileIsUploadedToTheRecord() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-21\"}}}",
                "{\"DocumentId\":\"form-21\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-21\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-21\",\"Title\":\"INC0010021\",\"FormTemplates\":[],\"Buttons\":[{\"Title\":\"Add attachment\","
                + "\"Action\":{\"Type\":\"Attachment\",\"Attachment\":{\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/incident/r1\"}}}}]}}}");
        instance.answers.put("/api/now/sg/attachment/incident/r1", "{\"result\":{\"sys_id\":\"a1\"},\"session\":{\"notifications\":[]}}");
        instance.select();
        Robolectric.setupContentProvider(Picked.class, "com.example.files");
        android.content.ComponentName picker = new android.content.ComponentName("com.example.files", "com.example.files.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        android.content.IntentFilter getContent = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        getContent.addCategory(Intent.CATEGORY_DEFAULT);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        getContent.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, getContent);
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
        DocumentFragment form = (DocumentFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> findText(form.requireView(), "INC0010021") != null));

        JobTestSupport.tapMenuItem(tabs, ViewIds.actionsMenuItem);
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet") != null
                && form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet").getView() != null));
        JobTestSupport.tap(form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet").requireView(), "Add attachment");
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag(AttachmentOptionsFragment.TAG) != null));
        AttachmentOptionsFragment options = (AttachmentOptionsFragment) form.getChildFragmentManager().findFragmentByTag(AttachmentOptionsFragment.TAG);
        assertTrue(runUntil(() -> options.getDialog() != null && options.getDialog().isShowing()));
        JobTestSupport.tap(options.getDialog().getWindow().getDecorView(), tabs.getString(app.res.ResourceIds3.ic_attach_file));

        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(tabs).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.example.files/notes.txt")));
        assertTrue(runUntil(() -> instance.requests.stream().anyMatch(r -> r.startsWith("POST /api/now/sg/attachment/incident/r1"))));
    }

    /**
     * A record's activity stream that takes attachments (its template names an upload address) opens with its entries;
     * its gallery button opens the device's picker, and the picked file is uploaded to the stream's address.
     */
    @Test
    public void streamThatTakesAttachmentsUploadsThePickedFile() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-21\"}}}",
                "{\"DocumentId\":\"form-21\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-21\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-21\","
                + "\"Title\":\"INC0010021\",\"FormTemplates\":[{\"Id\":\"stream-21\",\"Template\":{\"Type\":\"ActivityStream\",\"Id\":\"stream-21\","
                + "\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/incident/r21\"},\"Groups\":[{\"Title\":\"Today\",\"Items\":["
                + "{\"Id\":\"i1\",\"Ordinal\":1,\"Activity\":{\"Type\":\"WorkNote\",\"Title\":\"Work notes\",\"Value\":\"Printer cable replaced\","
                + "\"Participant\":{\"Title\":\"Abel Tuter\"}}}]}]}}]}}}");
        instance.answers.put("/api/now/sg/attachment/incident/r21", "{\"result\":{\"sys_id\":\"a21\"},\"session\":{\"notifications\":[]}}");
        instance.select();
        Robolectric.setupContentProvider(Picked.class, "com.example.files");
        android.content.ComponentName picker = new android.content.ComponentName("com.example.files", "com.example.files.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        android.content.IntentFilter getContent = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        getContent.addCategory(Intent.CATEGORY_DEFAULT);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        getContent.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, getContent);
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        View window = tabs.getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Printer cable replaced")));
        Fragment stream = form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment).findFirst().get();

        app.databinding2.ActivityStreamBinding6 card = androidx.databinding.DataBindingUtil.getBinding(stream.requireView());
        JobTestSupport.tapOnWindow(window, card.gallerySingleButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(tabs).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.example.files/notes.txt")));
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.stream().anyMatch(r -> r.startsWith("POST /api/now/sg/attachment/incident/r21"))));
    }

    /** The attachment cell's own list of attachments, inside the cells list. */
    private static RecyclerView innerList(View view) {
        RecyclerView outer = find(view, RecyclerView.class);
        for (int i = 0; outer != null && i < outer.getChildCount(); i++) {
            RecyclerView inner = find(outer.getChildAt(i), RecyclerView.class);
            if (inner != null) return inner;
        }
        return null;
    }
}

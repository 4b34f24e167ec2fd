package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's form lists its image attachment; tapping it opens the preview screen, which
 * loads the attachment's download address at the instance with the session's token; files and photos
 * are uploaded to the record and its activity stream.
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
        View thumbnail = innerList(cells).getChildAt(0).findViewById(ViewIds.attachmentImage);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(tabs.getWindow().getDecorView(), thumbnail)));
        JobTestSupport.tap(cells, thumbnail);

        Intent preview = shadowOf(tabs).getNextStartedActivity();
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        UrlModel download = preview.getParcelableExtra("preview_url_model");
        assertEquals(instance.url() + "/sys_attachment.do?sys_id=a1", download.getFullUrl());
        PreviewMediaActivity screen = Robolectric.buildActivity(PreviewMediaActivity.class, preview).setup().get();
        assertFalse(screen.isFinishing());
        // The preview shows the download, which the instance served with the session's token (to the row's thumbnail
        // first, whose copy the preview may show).
        ImageView image = find(screen.findViewById(android.R.id.content), ImageView.class);
        assertTrue(runUntil(() -> image.getDrawable() != null));
        assertTrue(instance.requests.contains("GET /sys_attachment.do?sys_id=a1"));
        for (int load = 0; load < instance.requests.size(); load++) {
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

    /** Opened again, the record's row shows its thumbnail, already loaded once, as loaded: neither its name nor its size. */
    @Test
    public void thumbnailLoadedBeforeShowsTheRowAsLoaded() throws Exception {
        instance = new JobTestSupport.Instance();
        app.databinding2.AttachmentItemBinding3 row = androidx.databinding.DataBindingUtil.getBinding(innerList(cellsPage(openAttachments())).getChildAt(0));
        assertTrue(runUntil(() -> row.name.getVisibility() == View.GONE && row.size.getVisibility() == View.GONE));
        app.databinding2.AttachmentItemBinding3 again = androidx.databinding.DataBindingUtil.getBinding(innerList(cellsPage(showRecord())).getChildAt(0));
        assertTrue(runUntil(() -> again.name.getVisibility() == View.GONE && again.size.getVisibility() == View.GONE));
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
        return showRecord();
    }

    /** Opens the app's tabs on the signed-in instance's record, once its attachment row is laid out. */
    private TabsActivity showRecord() throws Exception {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof DocumentTemplateFragment && page.getView() != null)));
        View cells = cellsPage(tabs);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOutOnWindow(tabs.getWindow().getDecorView());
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

    /** The device's file picker: the documents the user picks, served as content under their names. */
    public static class Picked extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {
                    android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            row.addRow(new Object[] {uri.getLastPathSegment(), 13L});
            return row;
        }
        @Override public String getType(android.net.Uri uri) { return uri.getPath().endsWith(".mp4") ? "video/mp4" : "text/plain"; }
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

    /** The device's file picker for documents whose provider gives their names but not their sizes. */
    public static class PickedWithoutSize extends Picked {
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME});
            row.addRow(new Object[] {uri.getLastPathSegment()});
            return row;
        }
    }

    @Test
    public void pickedFileIsUploadedToTheRecord() throws Exception {
        pickFileForTheRecord(Picked.class);
    }

    /** A picked document whose provider gives no size is uploaded to the record all the same. */
    @Test
    public void pickedFileWithoutASizeIsUploadedToTheRecord() throws Exception {
        pickFileForTheRecord(PickedWithoutSize.class);
    }

    /** Opens the record, picks notes.txt from the given provider through Add attachment, and sees it uploaded to the record. */
    private void pickFileForTheRecord(Class<? extends Picked> files) throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-21\"}}}",
                "{\"DocumentId\":\"form-21\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-21\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-21\",\"Title\":\"INC0010021\",\"FormTemplates\":[],\"Buttons\":[{\"Title\":\"Add attachment\","
                + "\"Action\":{\"Type\":\"Attachment\",\"Attachment\":{\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/incident/r1\"}}}}]}}}");
        instance.answers.put("/api/now/sg/attachment/incident/r1", "{\"result\":{\"sys_id\":\"a1\"},\"session\":{\"notifications\":[]}}");
        instance.select();
        Robolectric.setupContentProvider(files, "com.example.files");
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
        assertTrue("the picked file is uploaded to the record", runUntil(() -> instance.requests.stream().anyMatch(r -> r.startsWith("POST /api/now/sg/attachment/incident/r1"))));
    }

    /**
     * A record's activity stream that takes attachments (its template names an upload address) opens with its entries;
     * its gallery button opens the device's picker, and the picked files are uploaded to the stream's address, in the
     * upload window, whose header counts the files in flight and waiting while they are sent, and whose rows read the
     * share of each file sent; a file the instance has taken shows as done while another is still sent. A picked video
     * the app can't ready for sending and a file the instance refuses are listed there as not sent, the refused one with
     * the instance's reason; once the run ends the header counts the file added and the button, which closes the window,
     * says so.
     */
    @Test
    public void streamThatTakesAttachmentsUploadsThePickedFile() throws Exception {
        instance = new JobTestSupport.Instance();
        Robolectric.setupContentProvider(Picked.class, "com.example.files");
        android.content.ComponentName picker = new android.content.ComponentName("com.example.files", "com.example.files.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        android.content.IntentFilter getContent = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        getContent.addCategory(Intent.CATEGORY_DEFAULT);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        getContent.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, getContent);
        TabsActivity tabs = openStream();
        View window = tabs.getWindow().getDecorView();
        // The instance answers each upload once the upload window has been read (or after a minute), the .txt file first; it
        // refuses the .bin file.
        java.util.concurrent.CountDownLatch first = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch read = new java.util.concurrent.CountDownLatch(1);
        String attached = instance.answers.get("/api/now/sg/attachment/incident/r21");
        String refused = "{\"error\":{\"message\":\"File type .bin is not allowed\"}}";
        instance.statuses.put(refused, 403);
        instance.replies.put("/api/now/sg/attachment/incident/r21", body -> {
            try {
                (body.contains("filename=\"notes.txt\"") ? first : read).await(60, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return body.contains("filename=\"parts.bin\"") ? refused : attached;
        });

        JobTestSupport.tapOnWindow(window, streamCard(tabs).gallerySingleButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        android.content.ClipData three = android.content.ClipData.newRawUri("files", android.net.Uri.parse("content://com.example.files/notes.txt"));
        three.addItem(new android.content.ClipData.Item(android.net.Uri.parse("content://com.example.files/parts.bin")));
        three.addItem(new android.content.ClipData.Item(android.net.Uri.parse("content://com.example.files/clip.mp4")));
        Intent picked = new Intent();
        picked.setClipData(three);
        shadowOf(tabs).receiveResult(pick.intent, android.app.Activity.RESULT_OK, picked);
        Fragment stream = streamOf(tabs);
        View uploads = uploadWindow(stream);
        // A video whose frame size and length can't be read isn't made ready to send; the other two are sent together, and
        // their rows read all of them sent while the instance has not answered yet.
        assertTrue("the header counts the two files in flight and none waiting",
                runUntil(() -> JobTestSupport.onWindow(uploads, "Uploading 2 of 3, 2 in progress")));
        assertTrue(runUntil(() -> JobTestSupport.onWindow(uploads, "100%")));
        // The instance takes the .txt file: its row shows it done, with the instance's message, while the .bin file's
        // row still reads its share sent and the header counts one file in flight.
        first.countDown();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(uploads, "Attached to INC0010021") && JobTestSupport.onWindow(uploads, "100%")
                && JobTestSupport.onWindow(uploads, "Uploading 2 of 3, 1 in progress")));
        read.countDown();
        String upload = "POST /api/now/sg/attachment/incident/r21";
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.stream().filter(upload::equals).count() == 2));
        String sent = String.join("", instance.bodies);
        assertTrue(sent, sent.contains("filename=\"notes.txt\"") && sent.contains("filename=\"parts.bin\"")
                && sent.contains("\r\n\r\nPrinter fixed\r\n"));

        // The window shows the sent file's name, size and the instance's message in its row, the video's row saying its
        // upload failed and the refused file's the instance's reason; the header counts the file added and the button,
        // which closes the window, says the run is done.
        String size = android.text.format.Formatter.formatFileSize(tabs, 13);
        assertTrue(runUntil(() -> JobTestSupport.onWindow(uploads, "notes.txt") && JobTestSupport.onWindow(uploads, size)
                && JobTestSupport.onWindow(uploads, "Attached to INC0010021")));
        assertEquals("the message reads on one line", 1, JobTestSupport.shownText(uploads, "Attached to INC0010021").getLineCount());
        assertTrue(runUntil(() -> JobTestSupport.onWindow(uploads, "clip.mp4") && JobTestSupport.onWindow(uploads, "Upload failed")
                && JobTestSupport.onWindow(uploads, "parts.bin") && JobTestSupport.onWindow(uploads, "File type .bin is not allowed")));
        // The refused file's row reads its own text only, not the sent file's message.
        View refusedRow = JobTestSupport.shownText(uploads, "parts.bin");
        while (!(refusedRow.getParent() instanceof RecyclerView)) refusedRow = (View) refusedRow.getParent();
        assertNull(JobTestSupport.shownText(refusedRow, "Attached to INC0010021"));
        assertTrue(runUntil(() -> JobTestSupport.onWindow(uploads, "1 item added") && JobTestSupport.onWindow(uploads, "Done")));
        JobTestSupport.tapOnWindow(uploads, uploads.findViewById(com.zennetec.mobilesky.R.id.cancel_button));
        assertTrue(runUntil(() -> stream.getChildFragmentManager().findFragmentByTag("UploadProgressDialogFragment") == null));
    }

    /** The upload window the stream shows, once it is open. */
    private static View uploadWindow(Fragment stream) throws InterruptedException {
        assertTrue(runUntil(() -> stream.getChildFragmentManager().findFragmentByTag("UploadProgressDialogFragment") instanceof DialogFragment
                && ((DialogFragment) stream.getChildFragmentManager().findFragmentByTag("UploadProgressDialogFragment")).getDialog() != null));
        return ((DialogFragment) stream.getChildFragmentManager().findFragmentByTag("UploadProgressDialogFragment"))
                .getDialog().getWindow().getDecorView();
    }

    /**
     * The stream's more button offers Take photo and Record video; Take photo runs the device's camera app, and the photo,
     * marked up, is uploaded to the stream's address.
     */
    @Test
    public void streamTakesAPhotoAndUploadsIt() throws Exception {
        instance = new JobTestSupport.Instance();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        TabsActivity tabs = openStream();
        View window = tabs.getWindow().getDecorView();
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        JobTestSupport.tapOnWindow(window, streamCard(tabs).moreButton);
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag("actions") instanceof app.docs.BottomSheetMenuFragment
                && ((app.docs.BottomSheetMenuFragment) form.getChildFragmentManager().findFragmentByTag("actions")).getDialog() != null));
        View sheet = ((app.docs.BottomSheetMenuFragment) form.getChildFragmentManager().findFragmentByTag("actions")).getDialog().getWindow().getDecorView();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(sheet, "Take photo") && JobTestSupport.onWindow(sheet, "Record video")));
        JobTestSupport.tap(sheet, "Take photo");

        // The camera app writes its picture to the address in the capture intent, through the app's provider.
        org.robolectric.shadows.ShadowActivity.IntentForResult shot = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        android.net.Uri output = shot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(output.getAuthority(), android.content.pm.PackageManager.GET_META_DATA));
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(tabs).receiveResult(shot.intent, android.app.Activity.RESULT_OK, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult markup =
                JobTestSupport.startedForResult(tabs, com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity.class);
        com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity annotation = Robolectric.buildActivity(
                com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity.class, markup.intent).setup().get();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(annotation.getWindow().getDecorView(), "Done")));
        JobTestSupport.tap(annotation.getWindow().getDecorView(), "Done");
        assertTrue(runUntil(annotation::isFinishing));
        shadowOf(tabs).receiveResult(markup.intent, android.app.Activity.RESULT_OK, shadowOf(annotation).getResultIntent());

        // The instance gets the photo's file under its name: a JPEG (made smaller to send, so its bytes are the app's own).
        String upload = "POST /api/now/sg/attachment/incident/r21";
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains(upload)));
        String sent = instance.bodies.get(instance.requests.indexOf(upload));
        assertTrue(sent, sent.contains("filename=\"" + output.getLastPathSegment() + "\"\r\nContent-Type: image/jpeg\r\n"));
    }

    /**
     * Signs in and opens the record whose activity stream takes attachments (its template names an upload address, which
     * answers with a message), once the stream shows its entry.
     */
    private TabsActivity openStream() throws Exception {
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-21\"}}}",
                "{\"DocumentId\":\"form-21\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-21\",\"Content\":{\"Template\":{\"Type\":\"Form\",\"Id\":\"form-21\","
                + "\"Title\":\"INC0010021\",\"FormTemplates\":[{\"Id\":\"stream-21\",\"Template\":{\"Type\":\"ActivityStream\",\"Id\":\"stream-21\","
                + "\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/incident/r21\"},\"Groups\":[{\"Title\":\"Today\",\"Items\":["
                + "{\"Id\":\"i1\",\"Ordinal\":1,\"Activity\":{\"Type\":\"WorkNote\",\"Title\":\"Work notes\",\"Value\":\"Printer cable replaced\","
                + "\"Participant\":{\"Title\":\"Abel Tuter\"}}}]}]}}]}}}");
        instance.answers.put("/api/now/sg/attachment/incident/r21", "{\"result\":{\"sys_id\":\"a21\"},\"session\":{\"notifications\":["
                + "{\"type\":\"info\",\"text\":\"Attached to INC0010021\"}]}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        assertTrue(runUntil(() -> JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Printer cable replaced")));
        return tabs;
    }

    private static Fragment streamOf(TabsActivity tabs) {
        return tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment).findFirst().get();
    }

    private static app.databinding2.ActivityStreamBinding6 streamCard(TabsActivity tabs) {
        return androidx.databinding.DataBindingUtil.getBinding(streamOf(tabs).requireView());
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

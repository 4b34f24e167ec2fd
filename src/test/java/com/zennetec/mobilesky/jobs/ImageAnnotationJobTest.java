/*
 * Runs a record's add-photo flow end to end under Robolectric against a stub instance: the tabs
 * open the form document, its actions sheet and attachment options lead to a camera capture
 * request, the test writes a JPEG to the capture Uri itself, feeds the result back, drives the
 * markup screen to Done and returns its result to the tabs. The flow passes only through the
 * activities' started-for-result intents and the stub's recorded requests. Each test owns the
 * instance field, and the process is ended before the class and after every test.
 */
package com.zennetec.mobilesky.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;

import app.docs.DocumentFragment;
import app.res.ResourceIds3;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's "Add photo" takes a picture with the device's camera app, which writes it to the address the
 * app hands it (one of the app's FileProvider authorities); the app opens the picture for marking up, and on Done
 * the annotated picture, written over the photo, is uploaded to the record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAnnotationJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Ends any app process left by an earlier test class so this class starts from a fresh
        // one.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // The stub instance is closed first, then the app process is ended, so no state reaches
        // the next test.
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void addPhotoIsAnnotatedAndUploaded() throws Exception {
        instance = new JobTestSupport.Instance();
        // The menu's only entry redirects to document form-38; the second argument describes that
        // document as a form template.
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-38\"}}}",
                "{\"DocumentId\":\"form-38\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"}");
        // The form's single button carries an Attachment action whose upload path is answered
        // below and checked by the last assertion.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-38\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-38\",\"Title\":\"INC0010038\",\"FormTemplates\":[],\"Buttons\":[{\"Title\":\"Add photo\","
                + "\"Action\":{\"Type\":\"Attachment\",\"Attachment\":{\"AttachmentUploadURL\":{\"RedirectURL\":\"/api/now/sg/attachment/incident/r38\"}}}}]}}}");
        instance.answers.put("/api/now/sg/attachment/incident/r38", "{\"result\":{\"sys_id\":\"a1\"},\"session\":{\"notifications\":[]}}");
        // Selects the stub instance, so the tabs built below talk to it without a sign-in.
        instance.select();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the capture path is reached without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The device's camera app.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers an activity answering ACTION_IMAGE_CAPTURE in the default category, so a
        // capture intent resolves to a camera app.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        // setup() takes the activity through create, start and resume.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(app)).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof DocumentFragment));
        DocumentFragment form = (DocumentFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The form's title shows once the document answer has been loaded and bound.
        assertTrue(runUntil(() -> findText(form.requireView(), "INC0010038") != null));
        JobTestSupport.tapMenuItem(tabs, ViewIds.actionsMenuItem);
        // The sheet's view must exist before text inside it can be tapped.
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet") != null
                && form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet").getView() != null));
        JobTestSupport.tap(form.getChildFragmentManager().findFragmentByTag("ActionsBottomSheet").requireView(), "Add photo");
        assertTrue(runUntil(() -> form.getChildFragmentManager().findFragmentByTag(AttachmentOptionsFragment.TAG) != null));
        AttachmentOptionsFragment options = (AttachmentOptionsFragment) form.getChildFragmentManager().findFragmentByTag(AttachmentOptionsFragment.TAG);
        assertTrue(runUntil(() -> options.getDialog() != null && options.getDialog().isShowing()));
        // Taps the option labelled by this string resource, which must lead to the capture request
        // checked next.
        JobTestSupport.tap(options.getDialog().getWindow().getDecorView(), tabs.getString(ResourceIds3.resId2132017250));

        // The camera app writes its picture to the address in the capture intent, through the app's provider.
        ShadowActivity.IntentForResult shot = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Creates the FileProvider registered for the output Uri's authority, looked up with its
        // meta-data, so the content resolver can open that Uri.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(output.getAuthority(),
                android.content.pm.PackageManager.GET_META_DATA));
        // A 64×48 solid blue bitmap is what the camera app writes.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Closing the stream completes the JPEG before the result is delivered.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null: the picture lives at the Uri the app chose, not in the result.
        shadowOf(tabs).receiveResult(shot.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult markup = JobTestSupport.startedForResult(tabs, ImageAnnotationActivity.class);
        // Robolectric does not launch started activities itself, so the markup screen is built
        // from the intent the tabs sent.
        ImageAnnotationActivity screen = Robolectric.buildActivity(ImageAnnotationActivity.class, markup.intent).setup().get();
        View window = screen.getWindow().getDecorView();
        assertTrue(runUntil(() -> {
            // Layout runs on each poll, since Done only becomes findable once the screen is laid
            // out.
            JobTestSupport.layOut(window);
            return findText(window, "Done") != null;
        }));
        JobTestSupport.tap(window, "Done");
        assertTrue(runUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The annotated picture comes back as JPEG data that must decode to a bitmap.
        assertEquals("image/jpeg", result.getType());
        try (InputStream in = app.getContentResolver().openInputStream(result.getData())) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        // Returns the markup result to the tabs, matched by the intent they started.
        shadowOf(tabs).receiveResult(markup.intent, Activity.RESULT_OK, result);
        // startsWith allows anything after the upload path; on failure the message lists every
        // recorded request.
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.stream()
                .anyMatch(request -> request.startsWith("POST /api/now/sg/attachment/incident/r38"))));
    }
}

package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import imageannotation.AnnotationAction;
import imageannotation.ImageAnnotationRepository;
import imageannotation.ImageAnnotationViewModel;
import imageannotation.ToolType;
import io.reactivex.rxjava3.observers.TestObserver;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 38: a photo is opened for marking up; on Done the annotated picture is written over the photo
 * and its URI comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAnnotationJobTest {

    private Application app;

    private void selectInstance() {
        app = RuntimeEnvironment.getApplication();
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Test
    public void doneReturnsTheAnnotatedPhotoInPlace() throws Exception {
        selectInstance();
        File photo = photo(Color.BLUE);

        Intent intent = new Intent(app, ImageAnnotationActivity.class)
                .putExtra("media_path", photo.getPath())
                .putExtra("toolbar_title", "Markup");
        ImageAnnotationActivity activity =
                Robolectric.buildActivity(ImageAnnotationActivity.class, intent).setup().get();
        ImageAnnotationViewModel viewModel = activity.viewModel;
        assertEquals(photo.getPath(), viewModel.getImageKey());

        viewModel.onPostImageClicked(); // the Done action of the top bar
        assertTrue(runUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Uri.fromFile(photo), result.getData());
        assertEquals("image/jpeg", result.getType());
        try (java.io.InputStream in = new java.io.FileInputStream(photo)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    private File photo(int colour) throws Exception {
        app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap original = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        original.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            original.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** What Done ends in: the editor's bitmap is written as JPEG over the photo and its file URI is handed on. */
    @Test
    public void savedBitmapReplacesThePhotoAndItsUriIsHandedOn() throws Exception {
        File photo = photo(Color.BLUE);
        ImageAnnotationViewModel viewModel =
                new ImageAnnotationViewModel(photo.getPath(), new ImageAnnotationRepository(), () -> null);
        TestObserver<Uri> uris = viewModel.getUriStream().test();

        Bitmap annotated = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        annotated.eraseColor(Color.RED);
        viewModel.onSaveBitmap(annotated);
        assertTrue(runUntil(() -> uris.values().size() == 1));
        assertEquals(Uri.fromFile(photo), uris.values().get(0));

        Bitmap written;
        try (java.io.InputStream in = new java.io.FileInputStream(photo)) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(64, written.getWidth());
        int pixel = written.getPixel(32, 24);
        assertTrue("red now", Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }

    /** Picking the text tool starts adding a text; other tools leave the text action alone. */
    @Test
    public void textToolStartsAddingText() {
        ImageAnnotationViewModel viewModel =
                new ImageAnnotationViewModel("/tmp/x.jpg", new ImageAnnotationRepository(), () -> null);
        viewModel.getToolType().observeForever(t -> { });
        viewModel.setToolType(ToolType.PENCIL);
        assertEquals(AnnotationAction.NONE, viewModel.getAction().getValue());
        viewModel.setToolType(ToolType.TEXT);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ToolType.TEXT, viewModel.getToolType().getValue());
        assertEquals(AnnotationAction.ADD, viewModel.getAction().getValue());
    }
}

package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 38: a photo taken for a form is opened for marking up (the form's attachment sheet starts the annotation
 * screen with the app's own intent after a camera capture; the camera is the host, so the photo is a file here);
 * on Done the annotated picture is written over the photo and its URI comes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAnnotationJobTest {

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
    public void doneReturnsTheAnnotatedPhotoInPlace() throws Exception {
        instance = new JobTestSupport.Instance();
        ParameterActivity form = JobTestSupport.openForm(instance, "[{\"Id\":\"p1\",\"Title\":\"Damage\",\"Sections\":[{\"Id\":\"s1\","
                + "\"Inputs\":[{\"Id\":\"note\",\"Name\":\"note\",\"Label\":\"Note\",\"Type\":\"string\"}]}]}]");
        File photo = new File(form.getCacheDir(), "photo.jpg");
        Bitmap original = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        original.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            original.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageAnnotationActivity.startForResult(JobTestSupport.fragment(form.getSupportFragmentManager(), ParameterTemplateFragment.class),
                form, photo.getPath(), PreviewMediaActivity.MediaType.IMAGE, 107, "Markup");
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageAnnotationActivity screen = Robolectric.buildActivity(ImageAnnotationActivity.class, started).setup().get();

        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(screen.getWindow().getDecorView());
            return JobTestSupport.findText(screen.getWindow().getDecorView(), "Done") != null;
        }));
        View done = JobTestSupport.findText(screen.getWindow().getDecorView(), "Done");
        done.performClick();
        assertTrue(runUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Uri.fromFile(photo), result.getData());
        assertEquals("image/jpeg", result.getType());
        try (InputStream in = new FileInputStream(photo)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }
}

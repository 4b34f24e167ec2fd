package com.zennetec.mobilesky.jobs;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

import app.storage.FileVault2;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 22: a PDF attachment kept in the file vault opens in the viewer, which renders its pages from
 * the one the caller asked for, one under the other.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    public void pdfInTheVaultIsPagedFromTheAskedPage() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(application);
        FileVault2 vault = app.storage.AppComponent.getInstance().getFileVault();
        try (PDDocument document = new PDDocument(); OutputStream out = vault.openOutputStream("policy.pdf")) {
            for (int i = 0; i < 3; i++) document.addPage(new PDPage(PDRectangle.A6));
            document.save(out);
        }

        // The screen that shows the PDF cell opens the viewer.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PdfViewActivity.start(screen, "Travel policy", "policy.pdf", "application/pdf", 1);
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ScrollView scroll = (ScrollView) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout pages = (LinearLayout) scroll.getChildAt(0);
        assertTrue(runUntil(() -> pages.getChildCount() == 2));
        assertFalse(viewer.isFinishing());
        assertEquals("Travel policy", viewer.getTitle().toString());
        BitmapDrawable page = (BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable();
        assertTrue("A6 is taller than wide", page.getBitmap().getHeight() > page.getBitmap().getWidth());
    }
}

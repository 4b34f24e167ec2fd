package com.zennetec.mobilesky.jobs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding2.SignatureInputBinding;
import app.res.ViewIds;
import app.ui.dialogs.SignatureDialog;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 33: a record's write-back action that needs a signature opens the signature sheet; the user draws
 * on it and submits, and the action is written back with the signature field's value: a PNG of the ink.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureJobTest {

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

    private static void stroke(SignatureView view, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 16L, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void drawnSignatureIsWrittenBackAsPngOfTheSignatureField() throws Exception {
        instance = new JobTestSupport.Instance();
        Fragment record = JobTestSupport.openRecord(instance, "{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Action\","
                + "\"Destination\":{\"ActionId\":\"resolve\"},\"Sign\":{\"Type\":\"SIGNATURE\",\"SignatureFieldId\":\"u_signature\","
                + "\"TypedNameFieldId\":\"u_signed_by\"}}}");
        JobTestSupport.tapMenuItem(record.requireActivity(), ViewIds.topNavBarButton);
        assertTrue(runUntil(() -> JobTestSupport.fragment(record.requireActivity().getSupportFragmentManager(), SignatureDialog.class) != null
                && JobTestSupport.fragment(record.requireActivity().getSupportFragmentManager(), SignatureDialog.class).getView() != null));
        SignatureDialog sheet = JobTestSupport.fragment(record.requireActivity().getSupportFragmentManager(), SignatureDialog.class);
        SignatureInputBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        View submit = binding.includedBinding.button;
        assertFalse("nothing drawn yet", submit.isEnabled());

        SignatureView pad = JobTestSupport.find(sheet.requireView(), SignatureView.class);
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pad.layout(0, 0, pad.getMeasuredWidth(), pad.getMeasuredHeight());
        stroke(pad, new float[][]{{50, 60}, {120, 140}, {200, 90}, {320, 200}, {420, 120}});
        assertTrue("ink enables submit", submit.isEnabled());

        JobTestSupport.tap(sheet.requireView(), submit);
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/writeback?ActionId=resolve")));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/writeback?ActionId=resolve"));
        assertTrue(sent, sent.contains("u_signature") && sent.contains("image/png"));
    }
}

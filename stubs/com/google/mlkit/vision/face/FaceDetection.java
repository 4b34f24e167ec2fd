// Stand-in for com.google.mlkit:face-detection (not served by the registry). Without the ML Kit model, faces are found
// with the platform's android.media.FaceDetector on bitmap input; other input kinds give no faces.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FaceDetection {
    private static final int MAX_FACES = 10;

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                Bitmap bitmap = image.getBitmapInternal();
                if (bitmap == null) {
                    return Tasks.forResult(Collections.<Face>emptyList());
                }
                // Detects on the calling thread and returns an already finished task, while ML Kit
                // processes in the background.
                return Tasks.forResult(detect(bitmap));
            }

            @Override
            public void close() {
            }
        };
    }

    private static List<Face> detect(Bitmap source) {
        // The platform detector needs an RGB_565 bitmap of even width.
        int width = source.getWidth() & ~1;
        int height = source.getHeight();
        if (width == 0 || height == 0) {
            return Collections.emptyList();
        }
        Bitmap rgb = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new Canvas(rgb).drawBitmap(source, 0f, 0f, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, height, MAX_FACES).findFaces(rgb, found);
        rgb.recycle();
        List<Face> faces = new ArrayList<>(count);
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            found[i].getMidPoint(mid);
            float half = found[i].eyesDistance();
            // The box is estimated from the eyes, not measured as in ML Kit: midpoint (100, 80)
            // with eye distance 20 gives (80, 60, 120, 110).
            faces.add(new Face(new Rect(Math.round(mid.x - half), Math.round(mid.y - half),
                    Math.round(mid.x + half), Math.round(mid.y + half * 1.5f))));
        }
        return faces;
    }
}

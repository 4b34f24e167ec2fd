/*
 * Launches the app under Robolectric with native graphics from its manifest launcher intent. It
 * then builds each screen that the previous one starts and saves a rendering of the last one as a
 * PNG. It runs as an ordinary JUnit test, or through main, which turns the result into a process
 * exit code.
 */
package com.zennetec.mobilesky;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app the way Android does, from the manifest's launcher intent, follows the
 * screens it opens, prints which one shows and saves a screenshot of it (target/screenshot.png).
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Follows at most five hops. The loop stops early when a screen starts nothing or starts
        // an implicit intent, whose target class cannot be built here.
        for (int i = 0; intent != null && intent.getComponent() != null && i < 5; i++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            intent = shadowOf(shown).getNextStartedActivity();
        }
        if (intent != null && intent.getComponent() == null) {
            System.out.println("Hands on to another app: " + intent);
        }
        System.out.println("Screen shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 so that it fills the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The screenshot system property, when set, replaces the default output path.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}

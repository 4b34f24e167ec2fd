/*
 * Converts between dp, sp and pixel units using the display metrics of a View, Context or
 * Resources. All but one method read the metrics on each call. dpToPxCached instead stores the
 * density from the first view it sees in two static fields and reuses it for the life of the
 * process.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public final class DpConverter {
  private static float cachedDensity;
  
  private static boolean densityCached;

  // 160 dpi is the baseline (mdpi) density
  private static void cacheDensity(View view) {
    Resources resources = view.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    int i = displayMetrics.densityDpi;
    // For example, 480 dpi gives 480 / 160 = 3.0, so 10dp maps to 30px.
    cachedDensity = i / 160.0F;
    densityCached = true;
  }

  public static float dimenToDp(int dimenId, Resources resources) {
    // getDimension returns pixels; dividing by density turns them back into dp.
    float f1 = resources.getDimension(dimenId);
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    float f2 = displayMetrics.density;
    return f1 / f2;
  }

  public static float dpToPx(float dp, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    int i = displayMetrics.densityDpi;
    float f = 160.0F;
    // For example, at 320 dpi, 10dp gives 10 * 2.0 = 20px.
    return dp * (i / f);
  }

  public static float dpToPxCached(View view, float dp) {
    boolean cached = densityCached;
    // After the first call the view argument is ignored, so later density changes are not seen
    // here.
    if (!cached)
      cacheDensity(view); 
    return dp * cachedDensity;
  }

  public static int spToPx(Float sp, Resources resources) {
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // The cast truncates, so 14.7px becomes 14.
    float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.floatValue(), displayMetrics);
    return (int)f;
  }

  public static float pxToSp(Context context, float px) {
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    float f = displayMetrics.scaledDensity;
    // scaledDensity includes the user's font scale, so the same px gives fewer sp when larger text
    // is chosen.
    return px / f;
  }
}

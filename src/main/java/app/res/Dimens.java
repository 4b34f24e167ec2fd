/*
 * Gives chart-style code named access to dimension resource ids. Each field is a static int that
 * is not final, copied from R.dimen when the class is first initialized, so it is not a
 * compile-time constant.
 */
package app.res;

/**
 * Dimension ids of the chart styles, read from the generated R class.
 */
public final class Dimens {
    /**
     * Every field holds an R.dimen id, not a size. Resources.getDimension or getDimensionPixelSize
     * turns it into pixels for the current screen.
     */
    public static int extraTopOffset = com.zennetec.mobilesky.R.dimen.extraTopOffset;
    public static int leftAxisSpacing = com.zennetec.mobilesky.R.dimen.leftAxisSpacing;
    public static int lineWidth = com.zennetec.mobilesky.R.dimen.lineWidth;
    public static int patternLineWidth = com.zennetec.mobilesky.R.dimen.patternLineWidth;
    public static int patternLineWidthAlt = com.zennetec.mobilesky.R.dimen.patternLineWidthAlt;
    public static int pieCenterTextSize = com.zennetec.mobilesky.R.dimen.pieCenterTextSize;
    public static int pieEntryLabelTextSize = com.zennetec.mobilesky.R.dimen.pieEntryLabelTextSize;
    public static int pieHoleRadius = com.zennetec.mobilesky.R.dimen.pieHoleRadius;
    public static int pieStrokeThickness = com.zennetec.mobilesky.R.dimen.pieStrokeThickness;
    public static int readOnlyLineWidth = com.zennetec.mobilesky.R.dimen.readOnlyLineWidth;
    public static int xLabelOffset = com.zennetec.mobilesky.R.dimen.xLabelOffset;
    public static int yAxisTitlePosition = com.zennetec.mobilesky.R.dimen.yAxisTitlePosition;
    public static int yLabelPadding = com.zennetec.mobilesky.R.dimen.yLabelPadding;
    public static int yLabelTopPadding = com.zennetec.mobilesky.R.dimen.yLabelTopPadding;
}

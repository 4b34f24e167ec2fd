// Stand-in for Jay-Goo RangeSeekBar's SeekBar: one thumb of a RangeSeekBar, with its value and thumb drawable; only the members this app calls.
package com.jaygoo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    private final boolean isLeft;
    private float progress;
    private int thumbDrawableId;
    private Drawable thumbDrawable;

    SeekBar(RangeSeekBar rangeSeekBar, boolean isLeft) {
        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    public int getThumbDrawableId() {
        return thumbDrawableId;
    }

    /** Shows the drawable with this id as the thumb (0: a plain circle). */
    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        thumbDrawable = thumbDrawableId != 0 ? rangeSeekBar.getContext().getDrawable(thumbDrawableId) : null;
        rangeSeekBar.invalidate();
    }

    void draw(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            thumbDrawable.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}

package com.talreren.dce;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * A custom view class extended from {@link View}.
 * The {@link Bitmap} set by {@link #setBitmap} is shown
 * magnified 1.5 times in a circle.
 */
class MagnifierView extends View {
    /**
     * Half the smaller measured side; set in onMeasure.
     */
    private int radius;
    //Draw shader
    private final Paint shaderPaint = new Paint();
    private final Paint fillPaint;
    private Bitmap bitmap;
    BitmapShader shader;
    private Matrix shaderMatrix;

    private float offsetX;
    private float offsetY;

    public MagnifierView(Context context) {
        super(context);
        shaderPaint.setAntiAlias(true);
        fillPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderMatrix = new Matrix();
    }

    /**
     * Set the {@link Bitmap} and start offset to display in this view.
     *
     * @param bitmap {@link Bitmap}
     * @param offsetX x offset in pixels.
     * @param offsetY y offset in pixels.
     */
    public final void setBitmap(Bitmap bitmap,float offsetX,float offsetY) {
        this.bitmap = bitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        if(bitmap!=null){
            // CLAMP repeats the edge pixels outside the bitmap rather than tiling it.
            shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        }else{
            shader = null;
        }

        postInvalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || shader == null) {
            return;
        }
        fillPaint.setStyle(Paint.Style.FILL);
        // A white circle is drawn first, and the image circle 5 pixels smaller on top leaves a
        // 5-pixel white ring.
        fillPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(radius, radius, radius, fillPaint);
        //Set zoom 1.5 times
        shaderMatrix.reset();
        shaderMatrix.setScale(1.5f, 1.5f);
        // Scales by 1.5, then moves the offset point to the center. Example: radius 100 and
        // offsetX 40 give a translation of 100 - 60 = 40.
        shaderMatrix.postTranslate(radius-(offsetX*1.5f), radius-(offsetY*1.5f));
        shader.setLocalMatrix(shaderMatrix);
        shaderPaint.setShader(shader);
        canvas.drawCircle(radius, radius, radius-5, shaderPaint);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square view so that the circle fits in it.
        int size=Math.min(getMeasuredWidth(),getMeasuredHeight());
        radius=size/2;
        setMeasuredDimension(size, size);
    }

}

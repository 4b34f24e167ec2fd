/*
 * Draws drawing layers on top of this layout's child views, one layer at a time in ascending layer
 * id order. setBaseTransform must be called before bounds are set to null, because setBounds(null)
 * rebuilds the transform from the matrix saved there. While bounds are set, the shared transform
 * is shifted toward the bounds before each item is drawn and shifted back afterwards, so the
 * matrix only holds that shift while one item is drawn.
 */
package com.talreren.dce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

class CameraViewCanvas extends FrameLayout {
    Map<Integer, DrawingLayer> drawingLayers = null;
    private Transform transform;
    private RectF bounds;
    private Transform savedTransform;
    private final Path quadPath = new Path();
    private int textHeight = 0;
    /**
     * Offset applied by the last translateToBounds(false), kept so the paired call with true can
     * undo exactly that shift.
     */
    private float lastOffsetX = 0;
    private float lastOffsetY = 0;
    /**
     * Screen density, passed to every item's amend method when its drawing coordinates are
     * computed.
     */
    private final float density = this.getResources().getDisplayMetrics().density;
    private final TextPainter textPainter = new TextPainter();

    /**
     * Moves the matrix so its translation lands on the bounds edge: the right edge when the x
     * scale is negative (mirrored), else the left edge, and the top edge for y. For example,
     * bounds.left 100 with translation x 40 gives offsetX 60, so x becomes 100; opposite then
     * subtracts the stored 60 and restores 40.
     */
    private void translateToBounds(boolean opposite) {
        float[] values = new float[9];
        transform.matrix.getValues(values);
        float offsetX, offsetY;
        if (transform.matrix != null) {
            float[] m = new float[9];
            transform.matrix.getValues(m);
            if (m[Matrix.MSCALE_X] < 0) {
                offsetX = bounds.right - values[Matrix.MTRANS_X];
            } else {
                offsetX = bounds.left - values[Matrix.MTRANS_X];
            }
        } else {
            offsetX = bounds.left - values[Matrix.MTRANS_X];
        }
        offsetY = bounds.top - values[Matrix.MTRANS_Y];
        // Undo uses the stored offsets rather than recomputing them, since after the shift a
        // recomputed offset would be 0.
        if (opposite) {
            transform.matrix.postTranslate(-lastOffsetX, -lastOffsetY);
        } else {
            lastOffsetX = offsetX;
            lastOffsetY = offsetY;
            transform.matrix.postTranslate(offsetX, offsetY);
        }
    }

    final void setBaseTransform(Transform transform) {
        this.transform = transform;
        // Kept so that clearing the bounds can bring back the transform as it was before any
        // bounds shift.
        this.savedTransform = new Transform(transform.matrix);
    }

    public final void setBounds(RectF bounds) {
        this.bounds = bounds;
        if (bounds == null) {
            transform = new Transform(savedTransform.matrix);
        }
    }

    public CameraViewCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    protected final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so drawing items appear above them.
        super.dispatchDraw(canvas);
        PointF[] drawingPoint;
        if (drawingLayers != null && !drawingLayers.isEmpty()) {
            // Requires drawingLayers to be a ConcurrentSkipListMap, whose keys run in ascending
            // order, so higher layer ids are painted last and end up on top.
            for (int id : ((ConcurrentSkipListMap<Integer, DrawingLayer>) drawingLayers).keySet()) {
                DrawingLayer drawingLayer = drawingLayers.get(id);
                if (drawingLayer == null) {
                    continue;
                }
                if (!drawingLayer.isVisible()) {
                    continue;
                }
                ArrayList<DrawingItem> items = drawingLayer.getDrawingItems();
                if (items == null || items.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < items.size(); i++) {
                    DrawingItem drawingItem = items.get(i);
                    if (drawingItem == null) {
                        // A null entry ends the layer: items after it are not drawn.
                        break;
                    }
                    if (transform != null) {
                        // The item keeps a reference to the shared transform, so the shift applied
                        // next also affects how its coordinates are amended.
                        drawingItem.setTransform(transform);
                        if (bounds != null && transform.matrix != null) {
                            translateToBounds(false);
                        }
                    }
                    DrawingStyle drawingStyle = DrawingStyleManager.getDrawingStyle(drawingItem.getDrawingStyleId());
                    if (drawingStyle == null) {
                        // Without a style of its own, the item uses the layer's default for its
                        // state and media type.
                        drawingStyle = DrawingStyleManager.getDrawingStyle(drawingLayer.getDefaultStyleId(drawingItem.getState(), drawingItem.getMediaType()));
                    }
                    if (drawingItem.getMediaType() == EnumDrawingItemMediaType.DIMT_QUADRILATERAL) {
                        drawingPoint = ((QuadDrawingItem) drawingItem).amendDrawingPoints(density);
                        if (drawingPoint != null) {
                            quadPath.reset();
                            quadPath.moveTo(drawingPoint[0].x, drawingPoint[0].y);
                            quadPath.lineTo(drawingPoint[1].x, drawingPoint[1].y);
                            quadPath.lineTo(drawingPoint[2].x, drawingPoint[2].y);
                            quadPath.lineTo(drawingPoint[3].x, drawingPoint[3].y);
                            quadPath.close();
                            // Fill is painted before stroke so the outline stays visible over the
                            // fill.
                            canvas.drawPath(quadPath, drawingStyle.getPaintFill());
                            canvas.drawPath(quadPath, drawingStyle.getPaintStroke());
                        }
                    } else if (drawingItem.getMediaType() == EnumDrawingItemMediaType.DIMT_RECTANGLE) {
                        RectF rectF = ((RectDrawingItem) drawingItem).amendDrawingRect(density);
                        if (rectF != null) {
                            canvas.drawRect(rectF, drawingStyle.getPaintFill());
                            canvas.drawRect(rectF, drawingStyle.getPaintStroke());
                        }
                    } else if (drawingItem.getMediaType() == EnumDrawingItemMediaType.DIMT_TEXT) {
                        TextDrawingItem textDrawingItem = (TextDrawingItem) drawingItem;
                        PointF drawingPointText = textDrawingItem.amendDrawingPoint(density);
                        int textDrawingWidth = textDrawingItem.amendDrawingWidth(density);
                        int textDrawingHeight = textDrawingItem.amendDrawingHeight(density);
                        textPainter.setPaint(drawingStyle.getPaintText());
                        float l = drawingPointText.x;
                        float t = drawingPointText.y;
                        // The text is laid out with a padding of 10 on each side
                        textHeight = textPainter.layout(textDrawingItem.getText(), textDrawingWidth - 20, textDrawingHeight - 20);
                        // Items on the tip layer (id 999) are drawn without a frame
                        if (id != 999) {
                            // With no fixed height (0 or less), the frame height is the measured
                            // text height. For example, width 200 and height 0 lay text out in 180
                            // and size the frame to that text.
                            RectF rectText = new RectF(drawingPointText.x, drawingPointText.y, drawingPointText.x + textDrawingWidth, drawingPointText.y + (textDrawingHeight > 0 ? textDrawingHeight : textHeight));
                            canvas.drawRect(rectText, drawingStyle.getPaintFill());
                            canvas.drawRect(rectText, drawingStyle.getPaintStroke());
                        }
                        textPainter.draw(canvas, l + 10, t + 10);
                    } else if (drawingItem.getMediaType() == EnumDrawingItemMediaType.DIMT_LINE) {
                        LineDrawingItem lineDrawingItem = (LineDrawingItem) drawingItem;
                        PointF start = lineDrawingItem.amendStartPoint(density);
                        PointF end = lineDrawingItem.amendEndPoint(density);
                        // Lines are drawn with the fill paint only.
                        canvas.drawLine(start.x, start.y, end.x, end.y, drawingStyle.getPaintFill());
                    }
                    // Same condition as the shift above, so every shift is paired with its undo
                    // before the next item.
                    if (transform != null && bounds != null && transform.matrix != null) {
                        translateToBounds(true);
                    }
                }
            }
        }
    }
}

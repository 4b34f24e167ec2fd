/*
 * Draws a round overlay in separate layers onto an Android Canvas. The constructor builds ten
 * layer objects around one anti-aliased fill Paint and the layout config, and setPosition stores
 * the centre and radius they all share. Each draw method hands the canvas, the item and that
 * geometry to one layer. Call setPosition first, because until then the origin and radius stay 0,
 * the default for Java int fields.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;

import layers.ArcLayer;
import layers.BadgeLayer;
import layers.FillLayer;
import layers.GlowLayer;
import layers.GridLayer;
import layers.IconLayer;
import layers.MarkerLayer;
import layers.RingLayer;
import layers.StrokeLayer;
import layers.TextLayer;
import ui.layout.LayoutConfig;
import model.OverlayItem;

public class OverlayRenderer {

    private RingLayer ringLayer;
    private ArcLayer arcLayer;
    private GridLayer gridLayer;
    private FillLayer fillLayer;
    private StrokeLayer strokeLayer;
    private MarkerLayer markerLayer;
    private BadgeLayer badgeLayer;
    private TextLayer textLayer;
    private IconLayer iconLayer;
    private GlowLayer glowLayer;

    /**
     * Geometry shared by every draw call and written only by setPosition, so a new centre or size
     * takes effect on the next draw.
     */
    private int originX, originY, radius;

    public OverlayRenderer(LayoutConfig layoutConfig) {
        // The same Paint object is handed to all ten layers, so any style or colour one layer sets
        // on it stays set for whichever layer draws next.
        Paint sharedPaint = new Paint();
        sharedPaint.setStyle(Paint.Style.FILL);
        sharedPaint.setAntiAlias(true);

        ringLayer   = new RingLayer(sharedPaint, layoutConfig);
        arcLayer    = new ArcLayer(sharedPaint, layoutConfig);
        glowLayer   = new GlowLayer(sharedPaint, layoutConfig);
        gridLayer   = new GridLayer(sharedPaint, layoutConfig);
        fillLayer   = new FillLayer(sharedPaint, layoutConfig);
        strokeLayer = new StrokeLayer(sharedPaint, layoutConfig);
        markerLayer = new MarkerLayer(sharedPaint,layoutConfig);
        badgeLayer  = new BadgeLayer(sharedPaint, layoutConfig);
        textLayer   = new TextLayer(sharedPaint, layoutConfig);
        iconLayer   = new IconLayer(sharedPaint, layoutConfig);
    }

    /**
     * ringFilled is passed straight to the ring layer along with the stored origin and radius.
     */
    public void drawRing(Canvas canvas, boolean ringFilled) {
        if(arcLayer != null)
        {
            ringLayer.draw(canvas, originX, ringFilled,originY, radius);
        }
    }

    public void drawArc(Canvas canvas, OverlayItem item) {
        if(arcLayer != null)
            arcLayer.draw(canvas, item, originX, originY, radius);
    }

    /**
     * The badge layer, like the fill, marker and grid layers, receives originY and radius but not
     * originX.
     */
    public void drawBadge(Canvas canvas, OverlayItem item) {
        if(badgeLayer != null)
            badgeLayer.draw(canvas, item, originY, radius);
    }

    public void drawStroke(Canvas canvas, OverlayItem item) {
        if(strokeLayer != null)
            strokeLayer.draw(canvas, item, originX, originY, radius);
    }

    public void drawGlow(Canvas canvas, OverlayItem item) {
        if(glowLayer != null)
            glowLayer.draw(canvas, item, originX, originY, radius);
    }
    public void drawIcon(Canvas canvas, OverlayItem item) {
        if(iconLayer != null)
            iconLayer.draw(canvas, item, originX, originY, radius);
    }

    public void drawFill(Canvas canvas, OverlayItem item) {
        if(fillLayer != null)
            fillLayer.draw(canvas, item, originY, radius);
    }

    public void drawText(Canvas canvas, OverlayItem item) {
        if(textLayer != null)
            textLayer.draw(canvas, item, originX, originY, radius);
    }

    public void drawMarker(Canvas canvas, OverlayItem item) {
        if(markerLayer != null)
            markerLayer.draw(canvas, item, originY, radius);
    }

    public void drawGrid(Canvas canvas, OverlayItem item) {
        if(gridLayer != null)
            gridLayer.draw(canvas, item, originY, radius);
    }

    /**
     * For example, setPosition(120, 80, 50) makes every later draw use centre (120, 80) and radius
     * 50 until it is called again.
     */
    public void setPosition(int x, int y, int r) {
        originX = x;
        originY = y;
        radius = r;
    }

}

// Stand-in for the capture SDK's DrawingLayer: a set of drawing items drawn over the camera view.
package com.talreren.dce;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawingLayer {
    /** Told when the items of a layer change. */
    public interface DrawingLayerListener {
        void onChanged(CopyOnWriteArrayList<DrawingItem> items, boolean needsRedraw, int layerId);
    }

    private final int id;
    private final ArrayList<DrawingItem> drawingItems = new ArrayList<>();
    private boolean visible = true;
    private DrawingLayerListener listener;
    boolean ifHasListener;

    DrawingLayer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChanged();
    }

    /** A snapshot of the items, safe to walk while the layer changes. */
    public synchronized ArrayList<DrawingItem> getDrawingItems() {
        return new ArrayList<>(drawingItems);
    }

    /** Replaces the items; null clears the layer. */
    public void setDrawingItems(List<? extends DrawingItem> items) {
        synchronized (this) {
            drawingItems.clear();
            if (items != null) {
                for (DrawingItem item : items) {
                    item.setLayerId(id);
                    item.setOnUserDefinedLayer(id > 100 && id != 999);
                    drawingItems.add(item);
                }
            }
        }
        notifyChanged();
    }

    public void clearDrawingItems() {
        setDrawingItems(null);
    }

    void setListener(DrawingLayerListener listener) {
        this.listener = listener;
        this.ifHasListener = listener != null;
    }

    /** Text items use the text style; other items are blue, or green while selected (state 1). */
    public int getDefaultStyleId(int state, int mediaType) {
        if (mediaType == EnumDrawingItemMediaType.DIMT_TEXT) {
            return DrawingStyleManager.STYLE_TEXT;
        }
        return state == 1 ? DrawingStyleManager.STYLE_GREEN_STROKE : DrawingStyleManager.STYLE_BLUE_STROKE;
    }

    private void notifyChanged() {
        DrawingLayerListener current = listener;
        if (current != null) {
            current.onChanged(new CopyOnWriteArrayList<>(getDrawingItems()), true, id);
        }
    }
}

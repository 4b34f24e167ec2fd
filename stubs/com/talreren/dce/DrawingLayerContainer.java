// Stand-in for the capture SDK's DrawingLayerContainer: the drawing layers of a view, by id.
package com.talreren.dce;

import java.util.concurrent.ConcurrentSkipListMap;

class DrawingLayerContainer {
    /** Ids up to 100 are the SDK's own layers; created layers take the ids after 100. */
    final ConcurrentSkipListMap<Integer, DrawingLayer> layers = new ConcurrentSkipListMap<>();
    private int nextUserLayerId = 101;

    synchronized DrawingLayer createLayer() {
        while (layers.containsKey(nextUserLayerId)) {
            nextUserLayerId++;
        }
        DrawingLayer layer = new DrawingLayer(nextUserLayerId++);
        layers.put(layer.getId(), layer);
        return layer;
    }

    /** The layer with the id; the SDK's own layers (ids up to 100, and the tip layer 999) are made on first use. */
    synchronized DrawingLayer getLayer(int id) {
        DrawingLayer layer = layers.get(id);
        if (layer == null && (id <= 100 || id == 999)) {
            layer = new DrawingLayer(id);
            layers.put(id, layer);
        }
        return layer;
    }

    DrawingLayer createDrawingLayer() {
        return createLayer();
    }

    DrawingLayer getDrawingLayer(int id) {
        return getLayer(id);
    }
}

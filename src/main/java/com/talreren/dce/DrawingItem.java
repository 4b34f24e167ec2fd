package com.talreren.dce;

import java.util.HashMap;
import java.util.Map;

/**
 * This is an abstract class that represents the common behaviour of drawing items supported by DCE.
 * A drawing item is an object that can be drawn in DrawingLayer.
 * All drawing items (DrawingItem) belong to DrawingLayer(s).
 * <p>
 * DrawingItem is the base class of the following subclasses:
 * <ul>
 * <li>{@link LineDrawingItem}</li>
 * <li>{@link QuadDrawingItem}</li>
 * <li>{@link RectDrawingItem}</li>
 * <li>{@link TextDrawingItem}</li>
 * </ul>
 */

public abstract class DrawingItem<T> implements Cloneable {
    private int state = 1;
    private int drawingStyleId = -1;
    private HashMap<String, Note> noteMap = new HashMap<>();

    /**
     * The identifier of the DrawingLayer the drawing item belongs to.
     */
    private int layerId;
    /**
     * Determine whether it is on user-defined layer
     */
    private boolean isOnUserDefinedLayer;
    /**
     * The base coordinate system of drawing item components. The default value is 0.
     */
    private int enumCoordinateBase = 0;
    /**
     * Virtual drawing area
     */
    protected T virtualDrawingArea;
    /**
     * View Graph Transformation
     */
    private Transform transform;

    @Override
    protected DrawingItem<T> clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the note map and the transform with the source.
        return (DrawingItem<T>) super.clone();
    }

    /**
     * To add a note to this drawing item. If a note with the same name already exists,
     * it is only replaced when replace is true.
     *
     * @param note    An object of {@link Note}.
     * @param replace If true, to replace the existing note. false: to keep the existing note
     */
    public void addNote(Note note, boolean replace) {
        // Notes are keyed by name, so a later note with the same name only takes over when replace
        // is true.
        Note note2 = noteMap.get(note.getName());
        if (note2 != null) {
            if (replace) {
                noteMap.put(note.getName(), note);
            }
        } else {
            noteMap.put(note.getName(), note);
        }
    }

    /**
     * To clear all notes of this drawing item.
     */
    public void clearNotes() {
        noteMap.clear();
    }

    /**
     * Shares the other item's map rather than copying it, so changes on either item show on both.
     */
    void copyNote(DrawingItem drawingItem) {
        noteMap = drawingItem.noteMap;
    }

    /**
     * To delete specific notes of this drawing item.
     *
     * @param name Specified the name of note that will be deleted.
     */
    public void deleteNote(String name) {
        noteMap.remove(name);
    }

    /**
     * To retrieve all notes of this drawing item.
     * Return an array of {@link Note}, associated to this drawing item.
     */
    public Note[] getAllNotes() {
        // The order follows HashMap iteration, not the order notes were added.
        Note[] notes = new Note[noteMap.size()];
        int j = 0;

        for (Map.Entry<String, Note> entry : noteMap.entrySet()) {
            Note note = entry.getValue();
            notes[j] = note;
            j++;
        }

        return notes;
    }

    /**
     * Get the base coordinate system of drawing item components.
     *
     * @return Returns the base coordinate system of drawing item components.
     */
    public int getCoordinateBase() {
        return enumCoordinateBase;
    }

    /**
     * Get the drawing style id of the drawing item.
     *
     * @return Returns the drawing style id of the drawing item.
     */
    public int getDrawingStyleId() {
        return drawingStyleId;
    }

    int getLayerId() {
        return layerId;
    }

    /**
     * Get the specific subtype of a drawing item.
     *
     * @return Returns the specific subtype of a drawing item.
     * It can be one of these values:
     * <ul>
     * <li>{@link  EnumDrawingItemMediaType#DIMT_LINE}: Line type.</li>
     * <li>{@link  EnumDrawingItemMediaType#DIMT_QUADRILATERAL}: Quadrilateral type.</li>
     * <li>{@link  EnumDrawingItemMediaType#DIMT_RECTANGLE}: Rectangle type.</li>
     * <li>{@link  EnumDrawingItemMediaType#DIMT_TEXT}: Text type.</li>
     * </ul>
     * @see DrawingItem#getCoordinateBase
     * @see DrawingItem#getDrawingStyleId
     * @see DrawingItem#getState
     * @see EnumDrawingItemMediaType
     */
    public abstract int getMediaType();

    /**
     * To retrieve specific note object of this drawing item.
     *
     * @param name Specified the name of note that will be retrieved.
     */
    public Note getNote(String name) {
        return noteMap.get(name);
    }

    /**
     * Get the drawing item state.
     *
     * @return Returns the drawing item state.
     */
    public int getState() {
        return state;
    }

    Transform getTransform() {
        return transform;
    }

    T getVirtualDrawingArea() {
        return virtualDrawingArea;
    }

    /**
     * To check whether a specific note object exists or not in this drawing item.
     * Returns true if it exists; otherwise false.
     *
     * @param name Specified the name of note that will be checked.
     */
    public boolean hasNote(String name) {
        return noteMap.containsKey(name);
    }

    boolean isOnUserDefinedLayer() {
        return isOnUserDefinedLayer;
    }

    /**
     * Set the base coordinate system of drawing item components.
     *
     * @param enumCoordinateBase The base coordinate system of drawing item components.
     */
    public void setCoordinateBase(int enumCoordinateBase) {
        this.enumCoordinateBase = enumCoordinateBase;
    }

    /**
     * Set the drawing style id of the drawing item.
     *
     * @param drawingStyleId The drawing style id of the drawing item.
     */
    public void setDrawingStyleId(int drawingStyleId) {
        this.drawingStyleId = drawingStyleId;
    }

    void setLayerId(int layerId) {
        this.layerId = layerId;
    }

    void setOnUserDefinedLayer(boolean onUserDefinedLayer) {
        this.isOnUserDefinedLayer = onUserDefinedLayer;
    }

    /**
     * @param state  The drawing item state.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Set again by the canvas each time it draws, and by the view's layer listener.
     */
    void setTransform(Transform transform) {
        this.transform = transform;
    }

    void setVirtualDrawingArea(T virtualDrawingArea) {
        this.virtualDrawingArea = virtualDrawingArea;
    }

    /**
     * To update the content of a specific note object in this drawing item.
     *
     * @param name   Specified the name of note object that will be updated.
     * @param value  Specified the new content of note.
     * @param invert If true, to append this value to the note's content; false: to replace the note's content.
     */
    public void updateNote(String name, String value, boolean invert) {
        // A name that is not found is ignored; no note is created.
        Note note2 = noteMap.get(name);
        if (note2 != null) {
            if (invert) {
                // When invert is true the value is appended to the existing content.
                note2.setContent(note2.getContent() + value);
            } else {
                note2.setContent(value);
            }
        }
    }
}

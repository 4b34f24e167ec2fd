/*
 * Describes one bottom-sheet menu entry by its ButtonType and maps that type to an icon code and a
 * string resource for display. The no-argument constructor defaults to WORD_NOTE; the parcel
 * wrapper uses it and then overwrites type.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import org.parceler.Parcel;

import app.StringRes;

@Parcel
public class BottomSheetMenuItem {

    @Parcel
    public enum ButtonType {RECORD_VIDEO, OPEN_GALLERY, TAKE_PHOTO, ATTACH_FILE, ADD_COMMENT, WORD_NOTE}
    ButtonType type;

    public BottomSheetMenuItem() {
        type = ButtonType.WORD_NOTE;
    }

    public BottomSheetMenuItem(ButtonType type) {
        this.type = type;
    }

    public String getIconCode() {
        // type must be non-null here: a switch on a null enum throws NullPointerException.
        switch (type) {
            case WORD_NOTE:  return "e104";
            case ADD_COMMENT:   return "e105";
            case OPEN_GALLERY:  return "e106";
            case TAKE_PHOTO:    return "e107";
            case ATTACH_FILE:   return "e108";
            case RECORD_VIDEO:  return "e109";
        }
        // Every constant has a case, so this fallback only applies to a constant added without
        // one.
        return "e104";
    }

    public int getTextSource() {
        switch (type) {
            case WORD_NOTE:     return StringRes.word_note;
            case ADD_COMMENT:   return StringRes.add_comment;
            case ATTACH_FILE:   return StringRes.attach_file;
            case TAKE_PHOTO:    return StringRes.take_photo;
            case OPEN_GALLERY:  return StringRes.open_gallery;
            case RECORD_VIDEO:  return StringRes.record_video;
        }
        // As in getIconCode, this fallback keeps a new constant from failing and shows the
        // word-note text instead.
        return StringRes.word_note;
    }

    public ButtonType getType() {
        return type;
    }
}

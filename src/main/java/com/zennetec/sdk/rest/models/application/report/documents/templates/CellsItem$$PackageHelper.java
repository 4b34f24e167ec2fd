/*
 * Gives static read and write access to the package-private fields of CellsItem. Each $FG$ method
 * returns a field and each $FS$ method assigns it directly, with no checks.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import org.parceler.ParcelConverter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.parceler.Parcels;
import app.upload2.Identifiable;
import com.google.gson.annotations.SerializedName;

/**
 * Gives the Parcelable classes of other packages access to the package-private fields of
 * CellsItem.
 */
public final class CellsItem$$PackageHelper {

    /**
     * Private, so the class is only reached through its static methods.
     */
    private CellsItem$$PackageHelper() {
    }

    /**
     * Returns the item's own cell list rather than a copy.
     */
    public static List<Cell> accessCellsItem$FG$cells(CellsItem instance) {
        return instance.cells;
    }

    /**
     * Replaces the list reference; a null is stored as given.
     */
    public static void accessCellsItem$FS$cells(CellsItem instance, List<Cell> value) {
        instance.cells = value;
    }

    public static String accessCellsItem$FG$id(CellsItem instance) {
        return instance.id;
    }

    public static void accessCellsItem$FS$id(CellsItem instance, String value) {
        instance.id = value;
    }

    /**
     * Reads the raw flag that CellsItem's restricted-access check works from.
     */
    public static boolean accessCellsItem$FG$restrictedAccess(CellsItem instance) {
        return instance.restrictedAccess;
    }

    public static void accessCellsItem$FS$restrictedAccess(CellsItem instance, boolean value) {
        instance.restrictedAccess = value;
    }

    public static String accessCellsItem$FG$type(CellsItem instance) {
        return instance.type;
    }

    /**
     * Stores the type string unparsed; CellsItemType.parse turns an unknown or null string into
     * BASIC.
     */
    public static void accessCellsItem$FS$type(CellsItem instance, String value) {
        instance.type = value;
    }
}

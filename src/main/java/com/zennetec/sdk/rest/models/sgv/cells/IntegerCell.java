package com.zennetec.sdk.rest.models.sgv.cells;

import org.parceler.Parcel;

/**
 * A number cell holding a whole number.
 */
@Parcel
public class IntegerCell extends NumberCell<Integer> {

    @Override
    public CellType getType() {
        return CellType.INTEGER;
    }
}

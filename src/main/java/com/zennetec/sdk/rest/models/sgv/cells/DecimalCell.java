package com.zennetec.sdk.rest.models.sgv.cells;

import org.parceler.Parcel;

/**
 * A number cell holding a decimal number.
 */
@Parcel
public class DecimalCell extends NumberCell<Double> {

    @Override
    public CellType getType() {
        return CellType.DECIMAL;
    }
}

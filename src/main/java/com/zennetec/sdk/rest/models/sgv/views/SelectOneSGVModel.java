package com.zennetec.sdk.rest.models.sgv.views;

import org.parceler.Parcel;

/**
 * A button rendered as a select-one rating row.
 */
@Parcel
public class SelectOneSGVModel extends ButtonSGVModel {

    @Override
    public SGVType getType() {
        return SGVType.SELECT_ONE;
    }
}

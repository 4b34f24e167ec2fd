package com.zennetec.sdk.rest.models.sgv.views;

import org.parceler.Parcel;

/**
 * A button rendered as the sources view.
 */
@Parcel
public class SourcesSgvModel extends ButtonSGVModel {

    @Override
    public SGVType getType() {
        return SGVType.SOURCES;
    }
}

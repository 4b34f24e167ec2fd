package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

/**
 * A cell whose value is shown as text.
 */
public interface TextValueCell {
    CharSequence getText(Context context);
}

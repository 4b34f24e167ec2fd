package com.zennetec.sdk.rest.models.sgv.cells;

/**
 * A cell that stands for a button, found by the button's id.
 */
public interface IButtonCell {

    String getButtonId();
}

/*
 * Gson-mapped mock entry: RootView and Cells come from JSON keys, and name is set afterwards by
 * MockSgvLoader from the asset file name. It implements SGVDecorationItem by supplying only cells;
 * buttons and override styles always return null, so callers must handle null.
 */
package com.zennetec.sdk.mock;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.List;

public class MockSgvModel implements SGVDecorationItem {

    @com.google.gson.annotations.SerializedName("RootView")
    SGVModel rootView;

    @com.google.gson.annotations.SerializedName("Cells")
    List<Cell> cells;

    String name;

    public String getName() {
        return name;
    }

    public SGVModel getRootView() {
        return rootView;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        return null;
    }

    @Override
    public List<Cell> getCells() {
        return cells;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        return null;
    }
}

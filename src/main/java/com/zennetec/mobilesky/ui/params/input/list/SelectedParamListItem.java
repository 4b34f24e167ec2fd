package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

/**
 * A parameter list entry together with whether the user has it checked. It is the entry itself
 * (id, title, ordinal and type are copied), so listeners that take a ParamListItem accept it.
 */
public class SelectedParamListItem extends ParamListItem {
    private boolean selected;

    public SelectedParamListItem(ParamListItem item, boolean selected) {
        super(item);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The value a filter stores for this entry: its id.
     */
    public String getValue() {
        return getId();
    }

    /**
     * A separate entry with the same fields and selection, so changing one leaves the other alone.
     */
    public SelectedParamListItem copy() {
        return new SelectedParamListItem(this, selected);
    }
}

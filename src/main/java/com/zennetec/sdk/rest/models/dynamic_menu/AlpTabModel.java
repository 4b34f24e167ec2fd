/*
 * Tab model whose content is an alp; it adds that alp to the TabModel fields and uses its id for
 * the screen and analytics ids.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.zennetec.sdk.rest.models.clp.AlpModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AlpTabModel extends TabModel {

    @SerializedName("ALP")
    AlpModel alp;

    public AlpTabModel() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only exact AlpTabModel instances compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AlpTabModel that = (AlpTabModel) o;
        return Objects.equals(alp, that.alp);
    }

    public AlpModel getAlp() {
        return alp;
    }

    @Override
    public String getAnalyticsSysId() {
        // Falls back to TabModel's id when alp or its id is null.
        if (alp != null && alp.getId() != null) {
            return alp.getId();
        }
        return super.getAnalyticsSysId();
    }

    @Override
    public String getScreenId() {
        // Expects alp to be set: it is dereferenced with no check.
        return alp.getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), alp);
    }
}

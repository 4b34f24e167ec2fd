/*
 * Gson- and Parceler-mapped view item holding an id, a root SGVModel and a raw JSON element list.
 */
package com.zennetec.sdk.rest.models.sgv;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * The data of an item view: its id, root view and UI rules.
 */
@Parcel
public class ItemView {
    @SerializedName("Id")
    String id;

    @SerializedName("MisaLio")
    List<JsonElement> misaLio;

    @SerializedName("RootView")
    SGVModel rootView;

    /**
     * The item counts as unusable when either the id or the root view is missing; misaLio is not
     * consulted.
     */
    public boolean isEmpty() {
        return id == null || rootView == null;
    }

    public String getId() {
        return id;
    }

    public SGVModel getRootView() {
        return rootView;
    }

    /**
     * Equality and hashCode use only id and rootView, so two items differing only in misaLio
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemView that = (ItemView) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(rootView, that.rootView);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, rootView);
    }
}

/*
 * Section of a parameter form holding a name, a list of ParamFieldModels and an int ordinal,
 * filled by Gson from the Name, Fields and Ordinal JSON keys.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Model used for serializing and deserializing
 */
@Parcel
public class ParamFormSectionNetworkModel {
    @SerializedName("Name")
    String name;
    @SerializedName("Fields")
    List<ParamFieldModel> fields;
    /**
     * A missing Ordinal key leaves the value 0, since an int cannot be null.
     */
    @SerializedName("Ordinal")
    int ordinal;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamFormSectionNetworkModel that = (ParamFormSectionNetworkModel) o;
        // The ordinal is compared with ==, while name and fields are compared null-safely through
        // Objects.equals.
        return ordinal == that.ordinal &&
                Objects.equals(name, that.name) &&
                Objects.equals(fields, that.fields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, fields, ordinal);
    }

    public String getName() {
        return name;
    }

    public List<ParamFieldModel> getFields() {
        return fields;
    }

    public int getOrdinal() {
        return ordinal;
    }
}

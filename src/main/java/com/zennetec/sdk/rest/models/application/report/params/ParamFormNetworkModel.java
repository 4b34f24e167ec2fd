/*
 * Parameter form described by an id, a Type, a list of sections, policies and a symbol table that
 * maps names to Operands. Gson fills the fields from the JSON keys given by @SerializedName, and
 * the Parceler annotation lets the form travel through an Android Parcel.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Model used for serializing and deserializing
 */
@Parcel
public class ParamFormNetworkModel {
    @SerializedName("Id")
    String id;
    @SerializedName("Type")
    Type type;
    @SerializedName("Sections")
    List<ParamFormSectionNetworkModel> sections;
    @SerializedName("Policies")
    List<PolicyModel> policies;
    /**
     * Read from the JSON key SymbolsTable. Keys are strings and values are Operands, and a missing
     * key leaves the map null.
     */
    @SerializedName("SymbolsTable")
    Map<String, Operand> symbolsMap;

    public enum Type {
        /**
         * Gson maps the JSON values Overlay and Default to these constants.
         */
        @SerializedName("Overlay")
        OVERLAY,
        @SerializedName("Default")
        DEFAULT
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamFormNetworkModel that = (ParamFormNetworkModel) o;
        // Compares every field; type uses == because enum constants are singletons.
        return Objects.equals(id, that.id) &&
                type == that.type &&
                Objects.equals(sections, that.sections) &&
                Objects.equals(policies, that.policies) &&
                Objects.equals(symbolsMap, that.symbolsMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, sections, policies, symbolsMap);
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public List<ParamFormSectionNetworkModel> getSections() {
        return sections;
    }

    public List<PolicyModel> getPolicies() {
        return policies;
    }

    public Map<String, Operand> getSymbolsMap() {
        return symbolsMap;
    }
}

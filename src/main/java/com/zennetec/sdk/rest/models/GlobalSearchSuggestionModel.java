/*
 * Holds one global-search suggestion parsed by Gson, a name plus a kind, with value equality over
 * both fields so suggestions can be compared or kept in hash-based collections.
 */
package com.zennetec.sdk.rest.models;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class GlobalSearchSuggestionModel {
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private Type type;

    public GlobalSearchSuggestionModel(final String name, final Type type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final GlobalSearchSuggestionModel networkModel = (GlobalSearchSuggestionModel) o;

        // Compares the raw type field rather than getType(), so a null type and UNKNOWN are not
        // equal.
        return Objects.equals(name, networkModel.name) && type == networkModel.type;
    }

    public String getName() {
        return this.name;
    }

    public Type getType() {
        // Gson leaves the field null for an unrecognized value, and mapping null to UNKNOWN spares
        // callers a null check.
        return this.type == null ? Type.UNKNOWN : type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    public enum Type {
        @SerializedName("GLOBAL")
        GLOBAL,
        UNKNOWN
    }
}

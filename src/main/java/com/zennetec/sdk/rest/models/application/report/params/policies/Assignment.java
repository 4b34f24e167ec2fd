/*
 * Holds one rule entry: a trigger flag, the property it targets (Mandatory or Visible), and the
 * boolean value to assign. Gson maps it from the JSON keys TriggerValue, Property and Value, and
 * the Parceler annotation pairs it with Assignment$$Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Assignment {
    /**
     * Fields stay package-private so Assignment$$Parcelable can read and set them directly without
     * accessors.
     */
    @SerializedName("TriggerValue")
    boolean triggerValue;

    @SerializedName("Property")
    PropertyType propertyType;

    @SerializedName("Value")
    boolean propertyValue;

    public Assignment(boolean triggerValue, PropertyType propertyType, boolean propertyValue) {
        this.triggerValue = triggerValue;
        this.propertyType = propertyType;
        this.propertyValue = propertyValue;
    }

    /**
     * Assignment$$Parcelable.read calls this no-argument constructor and fills the fields
     * afterwards.
     */
    public Assignment() {

    }

    public enum PropertyType {
        Mandatory,
        Visible
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Assignment that = (Assignment) o;
        return triggerValue == that.triggerValue
                && propertyValue == that.propertyValue
                && propertyType == that.propertyType;
    }

    public PropertyType getPropertyType() {
        return propertyType;
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always produce the
     * same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(triggerValue, propertyType, propertyValue);
    }

    public boolean isPropertyValue() {
        return propertyValue;
    }

    public boolean isTriggerValue() {
        return triggerValue;
    }
}

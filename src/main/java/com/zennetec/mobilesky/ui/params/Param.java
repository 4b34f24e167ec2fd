package com.zennetec.mobilesky.ui.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.Objects;

import org.parceler.Parcel;

import app.upload2.Identifiable;

/**
 * A wrapper class that associates a {@link ParamFieldModel} with a corresponding {@link ParamValue}.
 */
@Parcel
public class Param implements Identifiable {

    ParamFieldModel paramField;
    ParamValue<?> paramValue;
    boolean isMandatory;
    boolean isLoading = false;
    boolean isActive = true;
    /**
     * This flag is not copied by clone() or compared in equals/hashCode, so copies start with the
     * icon hidden.
     */
    ObservableBoolean isCameraIconShown = new ObservableBoolean(false);

    @Override
    public Param clone() {
        Param clone = new Param();
        clone.paramField = this.paramField;
        if (this.paramValue != null) clone.paramValue = this.paramValue.clone();
        clone.isMandatory = this.isMandatory;
        clone.isLoading = this.isLoading;
        clone.isActive = this.isActive;
        return clone;
    }

    public Param() { }

    public Param(ParamFieldModel paramField, ParamValue<?> paramValue) {
        // Mandatory comes from the field model and loading starts off false. A null paramField
        // throws here.
        this(paramField, paramValue, paramField.isMandatory(), false);
    }

    private Param(ParamFieldModel paramField, ParamValue<?> paramValue, boolean isMandatory, boolean isLoading) {
        this.paramField = paramField;
        this.paramValue = paramValue;
        this.isMandatory = isMandatory;
        this.isLoading = isLoading;
    }

    /**
     * Creates a new Param using the provided model and value, handling multi-entry scenarios.
     * @param paramFieldModel the parameter field metadata
     * @param paramValue the parameter value
     * @return a new Param instance with appropriate multi-entry structure
     */
    public static Param create(@NonNull ParamFieldModel paramFieldModel, @Nullable ParamValue<?> paramValue) {
        // The model is always cloned, and the value is cloned when it is non-null.
        ParamFieldModel clonedModel = paramFieldModel.clone();
        ParamValue<?> clonedParamValue = paramValue == null ? null : paramValue.clone();

        ParamValue<?> finalValue;
        if (paramFieldModel.isMultiEntry()) {
            // For a multi-entry field, a stored MultiEntryParamValue is kept with its entries; any
            // other value (the type's default from createDefaultParamValue) or null is replaced by
            // a fresh MultiEntryParamValue built from the field model.
            finalValue = clonedParamValue instanceof MultiEntryParamValue
                    ? clonedParamValue : new MultiEntryParamValue(paramFieldModel);
        } else {
            finalValue = clonedParamValue;
        }
        return new Param(clonedModel, finalValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Param param = (Param) o;
        return isMandatory == param.isMandatory &&
                isLoading == param.isLoading &&
                isActive == param.isActive &&
                Objects.equals(paramField, param.paramField) &&
                Objects.equals(paramValue, param.paramValue);
    }

    @Override
    public String getId() {
        // This throws when paramField is null, as it is after the no-arg constructor until it is
        // set.
        return paramField.getId();
    }

    public ParamFieldModel getParamField() {
        return paramField;
    }

    public ParamValue<?> getParamValue() {
        return paramValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(paramField, paramValue, isMandatory, isLoading, isActive);
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * @return {@code true} if {@code this.paramValue} is either {@code null} or
     * empty; {@code false} otherwise
     */
    public boolean isEmpty() {
        return this.paramValue == null || this.paramValue.isEmpty();
    }

    /**
     * @return {@code true} if this param is marked as loading, {@code false} otherwise.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setIsCameraIconShown(boolean isCameraIconShown) {
        this.isCameraIconShown.set(isCameraIconShown);
    }

    /**
     * Sets (overrides) isMandatory for this param
     * @param isMandatory the new setting
     */
    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    /**
     * Sets this param's paramValue to the provided {@code paramValue}
     *
     * @param paramValue the new value
     */
    public void setParamValue(ParamValue paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public String toString() {
        return this.paramValue != null ? this.paramValue.toString() : "";
    }
}

/*
 * Describes an action that redirects to another destination, bound from JSON keys through Gson and
 * marked for Parceler so the companion $$Parcelable class reads and writes its package-visible
 * fields directly. When the action itself has no name, the name comes from the nested Redirection,
 * and so does the document id. setButtonContext also pushes the context down into that
 * Redirection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class RedirectionActionModel extends BaseActionModel {
    /**
     * Feeds the fallback name, the emptiness check and the document id; isEmpty and
     * setButtonContext both allow it to be null.
     */
    @SerializedName("Redirection")
    Redirection redirection;
    @SerializedName("ParameterData")
    ParameterData parameterData;
    @SerializedName("LocationTracking")
    LocationTracking locationTracking;
    @SerializedName("ParameterDocumentProperties")
    ParameterDocumentProperties parameterDocumentProperties;
    // Whether the current parameter screen should be kept open when redirecting to the next screen.
    @SerializedName("RetainParentParameterScreen")
    boolean retainParentParameterScreen;

    public Redirection getRedirection() {
        return redirection;
    }

    @Override
    public String getName() {
        // A null or empty name falls back to the Redirection title.
        if (name != null && !name.isEmpty()) {
            return name;
        } else {
            return redirection.getTitle();
        }
    }

    @Override
    public boolean isEmpty() {
        // An action counts as empty when it has no Redirection or its Redirection reports no valid
        // destination.
        return redirection == null
                || !redirection.hasValidDestination();
    }

    @Override
    public void setButtonContext(ButtonContext buttonContext) {
        this.buttonContext = buttonContext;
        // The context is also given to the Redirection so both hold the same ButtonContext; with
        // no Redirection only this action keeps it.
        if (redirection != null) {
            redirection.setButtonContext(buttonContext);
        }
    }

    public boolean shouldRetainParentParameterScreen() {
        return retainParentParameterScreen;
    }

    public ParameterData getParameterData() {
        return parameterData;
    }

    public ParameterDocumentProperties getParameterDocumentProperties() {
        return parameterDocumentProperties;
    }

    public LocationTracking getLocationTracking() {
        return locationTracking;
    }

    @Override
    public String getDocumentId() {
        // Returns the destination's document id, or an empty string when the action is empty or
        // that id is null, so callers never receive null.
        return !isEmpty() && Objects.requireNonNull(redirection.getDestination()).getDocumentId() != null ? redirection.getDestination().getDocumentId() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a RedirectionActionModel.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RedirectionActionModel that = (RedirectionActionModel) o;
        return retainParentParameterScreen == that.retainParentParameterScreen && Objects.equals(locationTracking, that.locationTracking) && Objects.equals(redirection, that.redirection) && Objects.equals(parameterData, that.parameterData) && Objects.equals(parameterDocumentProperties, that.parameterDocumentProperties);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus the base hash, so equal models hash
        // alike.
        return Objects.hash(super.hashCode(), locationTracking, redirection, parameterData, parameterDocumentProperties, retainParentParameterScreen);
    }
}

/*
 * Tab model that leads to another screen through a Redirection and carries a flag for offline
 * support; its screen and analytics ids are taken from the redirection's destination.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ScreenTabModel extends TabModel {

    @SerializedName("Redirection")
    Redirection redirection;

    @SerializedName("IsOfflineSupported")
    boolean isOfflineSupported;

    public ScreenTabModel() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match; then the TabModel fields, the offline flag and the
        // redirection must all agree.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ScreenTabModel that = (ScreenTabModel) o;
        return isOfflineSupported == that.isOfflineSupported &&
                Objects.equals(redirection, that.redirection);
    }

    @Override
    public String getAnalyticsSysId() {
        // Requires redirection to be set. TO_ALP and TO_DOCUMENT use their destination id when it
        // is non-null; for example, a TO_ALP with destination alp id x gives x. Other types, or a
        // null destination id, fall back to TabModel's id.
        switch (redirection.getType()) {
            case TO_ALP:
                return redirection.getDestinationAlpId() != null ? redirection.getDestinationAlpId() : super.getAnalyticsSysId();
            case TO_DOCUMENT:
                return redirection.getDestinationDocumentId() != null ? redirection.getDestinationDocumentId() : super.getAnalyticsSysId();
            default:
                return super.getAnalyticsSysId();
        }
    }

    public Redirection getRedirection() {
        return redirection;
    }

    @Override
    public String getScreenId() {
        // Expects redirection to be set.
        return redirection.getDestinationId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), redirection, isOfflineSupported);
    }

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }
}

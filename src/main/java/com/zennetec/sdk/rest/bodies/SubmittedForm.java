/*
 * Holds the field values a user submitted on a form, with an optional search parameter and an
 * offline creation date. Request bodies nest it under keys such as "SubmittedForm" or
 * "DocumentSubmittedForm". Its value-based equals and hashCode treat two forms as equal when their
 * fields, search, date and offline flag match.
 */
package com.zennetec.sdk.rest.bodies;

import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SubmittedForm {

    @SerializedName("CreatedOn")
    private Date createdOnDate;

    /**
     * This class only ever sets it to TRUE or null, through setOfflineCreatedOnDate.
     */
    @SerializedName("Offline")
    private Boolean isOffline;

    @SerializedName("Fields")
    private List<? extends ServerParamValue> params;

    @SerializedName("SearchParameter")
    private SearchParameter searchParameter;

    public SubmittedForm() {
    }

    public SubmittedForm(List<? extends ServerParamValue> params) {
        this(params, null);
    }

    public SubmittedForm(List<? extends ServerParamValue> params, SearchParameter searchParameter) {
        // A null list becomes an empty one, so getFields and serialization see [] instead of null.
        this.params = params == null ? new ArrayList<ServerParamValue>() : params;
        this.searchParameter = searchParameter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SubmittedForm)) {
            return false;
        }

        SubmittedForm submittedForm = (SubmittedForm) obj;

        // Forms are equal only when params, search parameter, creation date and offline flag all
        // match; Objects.equals treats two nulls as equal.
        return !(!Objects.equals(params, submittedForm.params) || !Objects.equals(searchParameter,
                submittedForm.searchParameter) ||
                !Objects.equals(createdOnDate, submittedForm.createdOnDate) ||
                !Objects.equals(isOffline, submittedForm.isOffline));
    }

    public Date getCreatedOnDate() {
        return this.createdOnDate;
    }

    /**
     * Builds a key by joining every field ID in order with no separator: IDs "x" and "y" give
     * "xy", and an empty list gives "".
     */
    public String getFields() {
        String fields = "";
        for (ServerParamValue p : this.params) {
            fields = fields.concat(p.getId());
        }
        return fields;
    }

    public Boolean getOffline() {
        return this.isOffline;
    }

    public List<? extends ServerParamValue> getParams() {
        return params;
    }

    /**
     * Both search getters read through searchParameter, which is null unless the two-argument
     * constructor received one.
     */
    String getSearchParamName() {
        return this.searchParameter.getSearchParamName();
    }

    public String getSearchQuery() {
        return this.searchParameter.getSearchQuery();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal forms produce equal hash
        // codes.
        return Objects.hash(new Object[]{this.params, this.searchParameter, this.createdOnDate, this.isOffline});
    }

    /**
     * Marks the form as created offline at the given date. Passing null clears both values, so the
     * form no longer carries the offline markers.
     */
    public void setOfflineCreatedOnDate(Date createdOnDate) {
        this.createdOnDate = createdOnDate;
        if (createdOnDate != null) {
            this.isOffline = Boolean.TRUE;
        } else {
            this.isOffline = null;
        }
    }

    public void setParams(List<? extends ServerParamValue> params) {
        this.params = params;
    }

    public static class SearchParameter {

        @SerializedName("ParameterName")
        String searchParamName;

        @SerializedName("Value")
        String searchQuery;

        SearchParameter(String searchParamName, String searchQuery) {
            this.searchParamName = searchParamName;
            // Lower-casing here makes two parameters that differ only in the case of the query
            // compare equal, for example "Foo" and "foo".
            this.searchQuery = searchQuery != null ? searchQuery.toLowerCase() : null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof SearchParameter)) {
                return false;
            }

            SearchParameter searchParameter = (SearchParameter) obj;

            return !(!Objects.equals(this.searchParamName, searchParameter.searchParamName) ||
                    !Objects.equals(this.searchQuery, searchParameter.searchQuery));
        }
        String getSearchParamName() {
            return this.searchParamName;
        }

        String getSearchQuery() {
            return this.searchQuery;
        }

        @Override
        public int hashCode() {
            return Objects.hash(new Object[]{this.searchParamName, this.searchQuery});
        }
    }
}

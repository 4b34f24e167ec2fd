/*
 * Pairs a Statement with the list of PolicyAction entries tied to it. It is mapped from the JSON
 * keys Statement and PolicyActions and carried in parcels by PolicyModel$$Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class PolicyModel {
    @SerializedName("Statement")
    Statement statement;

    @SerializedName("PolicyActions")
    List<PolicyAction> policyActions;

    public PolicyModel(Statement statement, List<PolicyAction> policyActions) {
        this.statement = statement;
        this.policyActions = policyActions;
    }

    /**
     * PolicyModel$$Parcelable.read builds the model through this constructor and then sets the
     * package-private fields directly.
     */
    public PolicyModel() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PolicyModel that = (PolicyModel) o;
        return Objects.equals(statement, that.statement)
                && Objects.equals(policyActions, that.policyActions);
    }

    public List<PolicyAction> getPolicyActions() {
        return policyActions;
    }

    public Statement getStatement() {
        return statement;
    }

    /**
     * Built from the same two fields as equals, so it relies on Statement's own hashCode. Null
     * fields are hashed without error through Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(statement, policyActions);
    }
}

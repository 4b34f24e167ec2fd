/*
 * Models a policy statement that combines sub-statements under a LogicalType of Or, And or Not. It
 * declares no constructor, so Gson or CompoundStatement$$Parcelable.read fill its fields.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CompoundStatement extends Statement {

    @SerializedName("LogicalType")
    LogicalType logicalType;

    @SerializedName("SubStatements")
    List<Statement> subStatements;

    public LogicalType getLogicalType() {
        return logicalType;
    }

    public List<Statement> getSubStatements() {
        return subStatements;
    }

    /**
     * Parcels store these constants by name, so renaming one breaks reading older data.
     */
    public enum LogicalType {
        Or,
        And,
        Not;
    }
}

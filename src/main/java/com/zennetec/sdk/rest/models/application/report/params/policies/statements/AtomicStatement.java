/*
 * Models a policy statement that applies one Operation to a source ElementOperand and a
 * destination Operand, inheriting its type string from Statement. Gson maps the fields from the
 * capitalized keys, and AtomicStatement$$Parcelable carries them through parcels.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AtomicStatement extends Statement {

    @SerializedName("Operation")
    Operation operation;

    @SerializedName("SourceOperand")
    ElementOperand sourceOperand;

    @SerializedName("DestinationOperand")
    Operand destinationOperand;

    public AtomicStatement(String type, Operation operation, ElementOperand sourceOperand,
            Operand destinationOperand) {
        super(type);

        this.operation = operation;
        this.sourceOperand = sourceOperand;
        this.destinationOperand = destinationOperand;
    }

    /**
     * AtomicStatement$$Parcelable.read builds instances through this constructor and then assigns
     * every field directly.
     */
    public AtomicStatement() {
        super();
    }

    public Operand getDestinationOperand() {
        return destinationOperand;
    }

    public Operation getOperation() {
        return operation;
    }

    public ElementOperand getSourceOperand() {
        return sourceOperand;
    }

    /**
     * Constants go into parcels by name(), and Gson matches them by name by default, so renaming
     * one breaks reading data that holds the old name.
     */
    public enum Operation {
        Equals,
        EqualsLessThan,
        EqualsGreaterThan,
        LessThan,
        GreaterThan,
        Contains,
        Empty,
        RegEx,
        OneOf,
    }

}

package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.DataOperandType;

import org.parceler.Parcel;

/**
 * An operand holding a literal value; each subclass says which kind of value it holds.
 */
@Parcel
public abstract class DataOperand extends Operand {

    public abstract DataOperandType getDataOperandType();
}

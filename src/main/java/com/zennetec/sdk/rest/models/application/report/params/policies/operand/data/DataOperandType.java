package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;

/**
 * The kind of literal a data operand holds, with the class that holds it. Parcels carry the
 * ordinal, so constants are only ever added at the end.
 */
public enum DataOperandType {
    STRING(StringDataOperand.class),
    BOOLEAN(BooleanDataOperand.class),
    NUMBER(NumberDataOperand.class),
    STRING_LIST(StringListDataOperand.class);

    private final Class<? extends DataOperand> classOf;

    DataOperandType(Class<? extends DataOperand> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends DataOperand> getClassOf() {
        return classOf;
    }
}

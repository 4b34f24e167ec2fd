package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

/**
 * The kind of a policy operand, from its "Type" string.
 */
public enum OperandType {
    DATA,
    ELEMENT,
    SYMBOL,
    UNKNOWN;

    /**
     * Matches the constant name whatever its case, so "Data" and "DATA" both give DATA; any other
     * string, or null, gives UNKNOWN.
     */
    public static OperandType parse(String type) {
        for (OperandType operandType : values()) {
            if (operandType != UNKNOWN && operandType.name().equalsIgnoreCase(type)) {
                return operandType;
            }
        }
        return UNKNOWN;
    }
}

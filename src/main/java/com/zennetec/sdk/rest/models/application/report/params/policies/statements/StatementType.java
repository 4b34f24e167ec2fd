package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

/**
 * The kind of a policy statement, from its "Type" string, with the class that holds it.
 */
public enum StatementType {
    UNSUPPORTED("", Statement.class),
    ATOMIC("Atomic", AtomicStatement.class),
    COMPOUND("Compound", CompoundStatement.class);

    private final String name;
    private final Class<? extends Statement> classOf;

    StatementType(String name, Class<? extends Statement> classOf) {
        this.name = name;
        this.classOf = classOf;
    }

    /**
     * Matches the wire name or the constant name, whatever the case; anything else, null
     * included, gives UNSUPPORTED.
     */
    public static StatementType parse(String type) {
        for (StatementType statementType : values()) {
            if (statementType.name.equalsIgnoreCase(type) || statementType.name().equalsIgnoreCase(type)) {
                return statementType;
            }
        }
        return UNSUPPORTED;
    }

    public Class<? extends Statement> getClassOf() {
        return classOf;
    }

    public String getName() {
        return name;
    }
}

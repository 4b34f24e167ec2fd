package com.zennetec.sdk.rest.models.application.report.params.values;

/**
 * The kind of a param value, as sent in its "Type" field (the constant name), with the class
 * that holds it. Parcels carry the ordinal, so constants are only ever added at the end.
 */
public enum ParamValueType {
    BOOLEAN(BooleanParamValue.class),
    FLOAT(DecimalParamValue.class),
    INTEGER(IntegerParamValue.class),
    FILTER(ListParamFilterValue.class),
    LIST(ListParamValue.class),
    SEARCH_LIST(SearchListParamValue.class),
    DATE(DateParamValue.class),
    STRING(StringParamValue.class),
    IMAGE(ImageParamValue.class),
    LOCATION(LocationParamValue.class),
    GROUPED(GroupedParamValue.class),
    MULTI_ENTRY(MultiEntryParamValue.class);

    private final Class<? extends ParamValue> classOf;

    ParamValueType(Class<? extends ParamValue> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends ParamValue> getClassOf() {
        return classOf;
    }
}

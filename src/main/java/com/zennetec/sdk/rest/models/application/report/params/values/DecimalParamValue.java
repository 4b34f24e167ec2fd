/*
 * Holds one nullable Double as a FLOAT report parameter value. A null value counts as empty and
 * prints as "", and large numbers are printed without exponent notation.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.math.BigDecimal;

import org.parceler.Parcel;

import logging.Logger2;

@Parcel
public class DecimalParamValue extends ParamValue<Double> {

    DecimalParamValue() {
    }

    public DecimalParamValue(String displayValue, Double value) {
        super(displayValue);
        this.value = value;
    }

    @Override
    public ParamValue clone() {
        return new DecimalParamValue(this);
    }

    @Override
    public Double getValue() {
        return value;
    }

    public DecimalParamValue(ParamFieldModel rrpParamTypeModel) {
        super(rrpParamTypeModel);
    }

    private DecimalParamValue(DecimalParamValue paramValue) {
        super(paramValue);
    }

    private String getStandardDecimalFormatInString() {
        if (value != null) {
            try {
                // Double.toString switches to exponent form from 10^7, so larger values go through
                // BigDecimal instead. For example, 12345678.0 prints as "12345678" rather than
                // "1.2345678E7". NaN and infinity also take this branch; BigDecimal rejects them
                // with NumberFormatException, which is logged, and the method returns "".
                return value <= 9999999 ? Double.toString(value) : BigDecimal.valueOf(value).toPlainString();
            } catch (NumberFormatException e) {
                Logger2.error(e);
            }
            return "";
        }
        return "";
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.FLOAT;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public String toString() {
        return value == null ? "" : getStandardDecimalFormatInString();
    }
}

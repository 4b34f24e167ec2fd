/*
 * Keeps a date as epoch milliseconds together with the field's input type, and renders it as UTC
 * text in one of two patterns. toString uses the date-time pattern only for the inline date-time
 * picker, and the date-only pattern for any other input type or a null one.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.parceler.Parcel;

/**
 * Date or date-time report parameter held as epoch milliseconds; inputType tells which picker the
 * field uses, and so whether the time of day is shown.
 */
@Parcel
public class DateParamValue extends ParamValue<Long> {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    Input.InputType inputType;

    DateParamValue() {
    }

    public DateParamValue(ParamFieldModel field) {
        super(field);
        Input input = field.getInput();
        // A field without an input leaves inputType null, which toString then renders as a plain
        // date.
        this.inputType = input == null ? null : input.getInputType();
    }

    public DateParamValue(ParamFieldModel field, long value) {
        this(field);
        // The value is assigned after the field constructor has run.
        this.value = value;
    }

    private DateParamValue(DateParamValue paramValue) {
        super(paramValue);
        // inputType is carried over here, so a clone renders with the same pattern as the
        // original.
        this.inputType = paramValue.inputType;
    }

    public Input.InputType getInputType() {
        return inputType;
    }

    public void setInputType(Input.InputType inputType) {
        this.inputType = inputType;
    }

    public String getDateInUTC() {
        return formatInUTC(DATE_PATTERN);
    }

    public String getDateTimeInUTC() {
        return formatInUTC(DATE_TIME_PATTERN);
    }

    // No value gives empty text.
    private String formatInUTC(String pattern) {
        if (value == null) {
            return "";
        }
        // A new formatter on each call, set to UTC with the US locale, so the text does not depend
        // on the device's zone or locale. For example, value 0 gives "1970-01-01" or "1970-01-01
        // 00:00:00".
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(value));
    }

    @Override
    public DateParamValue clone() {
        return new DateParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.DATE;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public String toString() {
        return inputType == Input.InputType.INLINE_DATE_TIME_PICKER ? getDateTimeInUTC() : getDateInUTC();
    }
}

/*
 * Base model for cells holding one numeric value of type T, read by Gson from "Value" along with
 * an optional "Format". getText renders the value: empty when there is none, plain toString
 * without a format, and otherwise NumberFormatUtil applied with the cell's locale language and
 * country codes. The locale codes are not Gson-mapped and come in through setters. Equality covers
 * the base cell plus value, format and both locale codes.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.sgv.NumberFormatUtil;

import java.util.Objects;

import org.parceler.Parcel;

public class NumberCell<T extends Number> extends Cell implements TextValueCell {

    @SerializedName("Format")
    Format format;
    /**
     * Private with setters only; the parcel wrapper reaches both codes by field name through
     * reflection, so renaming them breaks parceling.
     */
    private String localeCountryCode;
    private String localeLanguageCode;
    @SerializedName("Value")
    T value;

    /**
     * With value 1234 and no format this returns "1234"; with a format, the locale codes are
     * passed as they are, even if null.
     */
    @Override
    public String getText(Context context) {
        if (value != null) {
            if (format != null) {
                return NumberFormatUtil.Companion.format(value, format, localeLanguageCode, localeCountryCode);
            } else {
                return value.toString();
            }
        } else {
            return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so cells of different NumberCell subclasses are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        NumberCell<?> that = (NumberCell<?>) o;
        return Objects.equals(value, that.value) &&
                Objects.equals(format, that.format) &&
                Objects.equals(localeLanguageCode, that.localeLanguageCode) &&
                Objects.equals(localeCountryCode, that.localeCountryCode);
    }

    public Format getFormat() {
        return format;
    }

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value, format, localeLanguageCode, localeCountryCode);
    }

    /**
     * Only a null value is empty; zero counts as a value.
     */
    @Override
    public boolean isEmpty() {
        return value == null;
    }

    public void setLocaleCountryCode(String localeCountryCode) {
        this.localeCountryCode = localeCountryCode;
    }

    public void setLocaleLanguageCode(String localeLanguageCode) {
        this.localeLanguageCode = localeLanguageCode;
    }

    /**
     * Display rules for the number, read by Gson from five string keys; all five decide equality
     * and hash.
     */
    @Parcel
    public static class Format {
        @SerializedName("CurrencyCode")
        String currencyCode;
        @SerializedName("CurrencySymbol")
        String currencySymbol;
        @SerializedName("FormatString")
        String formatString;
        @SerializedName("Prefix")
        String prefix;
        @SerializedName("Suffix")
        String suffix;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getFormatString() {
            return formatString;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getSuffix() {
            return suffix;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Format that = (Format) o;
            return Objects.equals(currencyCode, that.currencyCode) &&
                    Objects.equals(currencySymbol, that.currencySymbol) &&
                    Objects.equals(formatString, that.formatString) &&
                    Objects.equals(prefix, that.prefix) &&
                    Objects.equals(suffix, that.suffix);
        }

        @Override
        public int hashCode() {
            return Objects.hash(currencyCode, currencySymbol, formatString, prefix, suffix);
        }
    }
}

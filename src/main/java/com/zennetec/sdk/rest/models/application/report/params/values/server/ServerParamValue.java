/*
 * Holds one report parameter value in the shape the server expects, with Gson field names set by
 * SerializedName. The value constructors chain from id and type up to the encryption fields and
 * display text. A separate constructor builds a filter-only value with conditions, categories and
 * sortings but no type. The enum paramType is kept beside its string form type but is transient,
 * so only the string reaches JSON. Equality and hashing still use both, with a null paramType
 * matching UNSUPPORTED.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ServerParamValue<T> {
    /**
     * JSON key of the type field, reused in its SerializedName annotation.
     */
    public static final String KEY_TYPE = "Type";

    @SerializedName("Id")
    String id;

    @SerializedName(KEY_TYPE)
    String type;

    /**
     * Gson skips transient fields, so this stays null after deserialization even when type is set;
     * equals and hashCode then treat it as UNSUPPORTED.
     */
    transient ParamFieldModel.ParamType paramType;

    @SerializedName("Value")
    T value;

    @SerializedName("DisplayValue")
    String displayValue;

    @SerializedName("EncryptionTable")
    String encryptionTable;

    @SerializedName("EncryptionField")
    String encryptionField;

    @SerializedName("EncryptionContext")
    JsonElement encryptionContext;

    @SerializedName("FilterConditions")
    ArrayList<ListParamFilterValue.FilterConditions> filterValue;

    @SerializedName("Categories")
    List<String> filterCategories;

    @SerializedName("ItemSortings")
    ArrayList<ListParamFilterValue.ItemSortings> itemSorting;

    /**
     * type must be non-null, since getValue() is called on it; the string and enum forms are set
     * together so they agree.
     */
    public ServerParamValue(String id, ParamFieldModel.ParamType type) {
        this.id = id;
        this.type = type.getValue();
        this.paramType = type;
    }

    public ServerParamValue(String id, ParamFieldModel.ParamType type, T value) {
        this(id, type);
        this.value = value;
    }

    /**
     * Delegates id, type and value to the shorter constructors before setting the rest, so the
     * type string and enum stay in step.
     */
    public ServerParamValue(String id,
                            ParamFieldModel.ParamType type,
                            String encryptionTable,
                            String encryptionField,
                            JsonElement encryptionContext,
                            T value,
                            String displayValue) {
        this(id, type, value);
        this.displayValue = displayValue;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
        this.encryptionContext = encryptionContext;
    }

    public ServerParamValue(String id,
                            ParamFieldModel.ParamType type,
                            String encryptionTable,
                            String encryptionField,
                            JsonElement encryptionContext,
                            T value) {
        this(id, type, encryptionTable, encryptionField, encryptionContext, value, null);
    }

    /**
     * Filter-only form: it leaves type, paramType, value and the encryption fields null, so equals
     * compares its paramType as UNSUPPORTED.
     */
    public ServerParamValue(String id,
                            ArrayList<ListParamFilterValue.FilterConditions> filterValue,
                            List<String> filterCategories,
                            ArrayList<ListParamFilterValue.ItemSortings> itemSorting) {
        this.id = id;
        this.filterValue = filterValue;
        this.filterCategories = filterCategories;
        this.itemSorting = itemSorting;
    }

    // A missing param type is treated the same as UNSUPPORTED.
    private boolean isParamTypeEquals(ParamFieldModel.ParamType newType) {
        return paramType == newType ||
                ((paramType == null) && (newType == ParamFieldModel.ParamType.UNSUPPORTED)) ||
                ((paramType == ParamFieldModel.ParamType.UNSUPPORTED) && (newType == null));
    }

    /**
     * Accepts any ServerParamValue subclass via instanceof, and compares paramType through
     * isParamTypeEquals rather than Objects.equals. For example, two values that differ only by a
     * null versus an UNSUPPORTED paramType are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerParamValue)) return false;
        final ServerParamValue<?> that = (ServerParamValue<?>) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(type, that.type) &&
                Objects.equals(encryptionTable, that.encryptionTable) &&
                Objects.equals(encryptionField, that.encryptionField) &&
                Objects.equals(encryptionContext, that.encryptionContext) &&
                Objects.equals(value, that.value) &&
                Objects.equals(displayValue, that.displayValue) &&
                Objects.equals(filterValue, that.filterValue) &&
                Objects.equals(itemSorting, that.itemSorting) &&
                Objects.equals(filterCategories, that.filterCategories) &&
                isParamTypeEquals(that.paramType);
    }

    public List<String> getFilterCategories() {
        return filterCategories;
    }

    public List<ListParamFilterValue.FilterConditions> getFilterValue() {
        return filterValue;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new single-element list on each call, holding one ListParamFilterValue made from id
     * and the three filter fields.
     */
    public ArrayList<ListParamFilterValue> getListParamFilterValueArrayList() {
        ArrayList<ListParamFilterValue> filters = new ArrayList<>();
        filters.add(new ListParamFilterValue(id, filterValue, filterCategories, itemSorting));
        return filters;
    }

    public ParamFieldModel.ParamType getParamType() {
        return paramType;
    }

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // A null paramType is hashed as UNSUPPORTED, matching how equals treats the two as equal.
        return Objects.hash(id, type, encryptionTable, encryptionField, encryptionContext, value, displayValue,
                filterValue, itemSorting, filterCategories,
                paramType == null ? ParamFieldModel.ParamType.UNSUPPORTED : paramType);
    }
}

/*
 * Holds a report parameter's value: the parameter id, encryption settings taken from its field, a
 * value and a separate filter value of type T, display text, sortings, filter categories and a
 * type string, with JSON names set by Gson annotations. Concrete subclasses give their
 * ParamValueType, emptiness check, clone and text form. For Android parcels, every value goes
 * through writeParcelable and readParcelable. These record a presence byte and the type's ordinal,
 * then nest the subclass's own Parceler wrapper. Lists travel in ParamValueListWrapper through the
 * static wrap and unwrap helpers, and convertForServer hands the value to ServerParamValueFactory.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueFactory;

import app.storage.FileVault2;

import org.parceler.ParcelConverter;

import org.parceler.converter.ArrayListParcelConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

/**
 * The class is abstract and cannot be built directly, so Parceler is routed through
 * writeParcelable and readParcelable, which carry the concrete type along with the data.
 */
@Parcel(converter = ParamValue.ParamValueConverter.class)
public abstract class ParamValue<T> {

    public static final String ID_KEY = "";
    public static final String VALUE_KEY = "Value";

    public static final String KEY_TYPE = "Type";
    public static final String DISPLAY_VALUE_KEY = "DisplayValue";

    /**
     * JSON name of filterValue. It is kept apart from VALUE_KEY so the submitted filter data and
     * the plain value land in separate members.
     */
    public static final String VALUE_KEY_FILTER = "SubmittedOperatorsValues";

    /**
     * These names also serve as the annotations on the encryption fields below, so each JSON name
     * is defined once.
     */
    public static final String ENCRYPTION_CONTEXT = "EncryptionContext";
    public static final String ENCRYPTION_TABLE = "EncryptionTable";
    public static final String ENCRYPTION_FIELD = "EncryptionField";

    @SuppressWarnings("WeakerAccess")
    public static final String SORT_KEY = "ItemSortings";
    
    @SerializedName("Id")
    String id;

    @SerializedName(ENCRYPTION_TABLE)
    String encryptionTable;

    @SerializedName(ENCRYPTION_FIELD)
    String encryptionField;

    @SerializedName(ENCRYPTION_CONTEXT)
    JsonElement encryptionContext;

    @SerializedName(VALUE_KEY)
    T value;

    @SerializedName(VALUE_KEY_FILTER)
    T filterValue;

    @SerializedName(DISPLAY_VALUE_KEY)
    String displayValue;

    @SerializedName(SORT_KEY)
    ArrayList<ListParamFilterValue.ItemSortings> sortingValue;

    @SerializedName("Categories")
    List<String> filterCategories;

    @SerializedName(KEY_TYPE)
    String type;

    /**
     * No-argument constructor for subclasses and for reflective creation, such as by Gson, before
     * the fields are filled.
     */
    ParamValue() {

    }

    public ParamValue(String id) {
        this.id = id;
    }

    /**
     * Copies the id and the three encryption settings from the field; value, display text and
     * filter data stay null. field must not be null, since its getters are called directly.
     */
    public ParamValue(ParamFieldModel field) {
        this(field.getId());
        this.encryptionTable = field.getEncryptionTable();
        this.encryptionField = field.getEncryptionField();
        this.encryptionContext = field.getEncryptionContext();
    }

    public ParamValue(String id, List<String> filterCategories) {
        this.id = id;
        this.filterCategories = filterCategories;
    }

    /**
     * Shallow copy for subclasses: value, encryptionContext and the filterCategories list are
     * shared with the source, not duplicated.
     */
    protected ParamValue(ParamValue<T> paramValue) {
        this.id = paramValue.id;
        this.encryptionTable = paramValue.encryptionTable;
        this.encryptionField = paramValue.encryptionField;
        this.encryptionContext = paramValue.encryptionContext;
        this.value = paramValue.value;
        this.filterValue = paramValue.filterValue;
        this.displayValue = paramValue.displayValue;
        this.filterCategories = paramValue.filterCategories;
    }

    /**
     * Inverse of writeParcelable. A zero byte means null; otherwise the int indexes
     * ParamValueType.values(), and that type's class supplies the class loader for the nested
     * Parcelable, which Parcels.unwrap turns back into the value. The enum's declaration order
     * must therefore match on both sides.
     */
    protected static ParamValue<?> readParcelable(android.os.Parcel in) {
        if (in.readByte() == 1) {
            ParamValueType type = ParamValueType.values()[in.readInt()];
            Parcelable parcelable = in.readParcelable(type.getClassOf().getClassLoader());
            return Parcels.unwrap(parcelable);
        }
        return null;
    }

    /**
     * Returns null when the Parcelable unwraps to null. Otherwise it returns the wrapper's own
     * list, which is itself null if the wrapper was built from a null list.
     */
    public static List<ParamValue<?>> unwrapParcelList(Parcelable parcelable) {
        ParamValueListWrapper listWrapper = Parcels.unwrap(parcelable);
        if (listWrapper == null) {
            return null;
        }
        return listWrapper.getParamValues();
    }

    /**
     * The wrapper copies the list into a new ArrayList, so later changes to the caller's list do
     * not reach the parcel; the elements themselves are shared.
     */
    public static Parcelable wrapParcelList(List<? extends ParamValue<?>> paramValues) {
        return Parcels.wrap(new ParamValueListWrapper(paramValues));
    }

    /**
     * Writes 1 or 0, then for a value the ordinal of getType() and the value wrapped by Parceler.
     * For example, a GroupedSearchListParamValue writes 1, SEARCH_LIST's ordinal and a wrapper
     * made for its own class. The two SEARCH_LIST subclasses are wrapped by their actual class
     * rather than by getClassOf(). On reading, the ordinal only picks the class loader, and the
     * nested Parcelable decides which wrapper rebuilds the value.
     */
    protected static void writeParcelable(ParamValue<?> paramValue, android.os.Parcel dest) {
        dest.writeByte((byte) (paramValue == null ? 0 : 1));
        if (paramValue != null) {
            dest.writeInt(paramValue.getType().ordinal());
            if (paramValue.getType() == ParamValueType.SEARCH_LIST && paramValue instanceof SearchListArrayParamValue) {
                dest.writeParcelable(Parcels.wrap(SearchListArrayParamValue.class, paramValue), 0);
            } else if (paramValue.getType() == ParamValueType.SEARCH_LIST && paramValue instanceof GroupedSearchListParamValue) {
                dest.writeParcelable(Parcels.wrap(GroupedSearchListParamValue.class, paramValue), 0);
            } else {
                dest.writeParcelable(Parcels.wrap(paramValue.getType().getClassOf(), paramValue), 0);
            }
        }
    }

    /**
     * Mapping is left entirely to ServerParamValueFactory; fileVault2 is only passed through to
     * it.
     */
    public ServerParamValue<?> convertForServer(FileVault2 fileVault2) {
        return ServerParamValueFactory.map(this, fileVault2);
    }

    /**
     * Requires the exact same runtime class, so two subclasses with identical fields are unequal.
     * sortingValue and type are left out, matching hashCode, so equal values hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamValue<?> that = (ParamValue<?>) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(encryptionTable, that.encryptionTable) &&
                Objects.equals(encryptionField, that.encryptionField) &&
                Objects.equals(encryptionContext, that.encryptionContext) &&
                Objects.equals(value, that.value) &&
                Objects.equals(filterValue, that.filterValue) &&
                Objects.equals(displayValue, that.displayValue) &&
                Objects.equals(filterCategories, that.filterCategories);
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public JsonElement getEncryptionContext() {
        return encryptionContext;
    }

    public String getEncryptionField() {
        return encryptionField;
    }

    public String getEncryptionTable() {
        return encryptionTable;
    }

    public List<String> getFilterCategories() {
        return filterCategories;
    }

    public T getFilterValue() {
        return filterValue;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ListParamFilterValue.ItemSortings> getSortingValue() {
        return sortingValue;
    }

    /**
     * Must stay fixed for each subclass: writeParcelable stores its ordinal, readParcelable uses
     * it, and ParamValueConverter.toJsonElement chooses the JSON class by it.
     */
    public abstract ParamValueType getType();

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, encryptionTable, encryptionField, encryptionContext, value, filterValue, displayValue, filterCategories);
    }

    public abstract boolean isEmpty();

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setEncryptionContext(JsonElement encryptionContext) {
        this.encryptionContext = encryptionContext;
    }

    public void setEncryptionField(String encryptionField) {
        this.encryptionField = encryptionField;
    }

    public void setEncryptionTable(String encryptionTable) {
        this.encryptionTable = encryptionTable;
    }

    public void setFilterValue(T filterValue) {
        this.filterValue = filterValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the JSON type string, which is separate from getType() and is not read by the parcel
     * code here.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Redeclared public and abstract so each subclass supplies its own copy and callers need no
     * Cloneable handling.
     */
    @Override
    public abstract ParamValue<T> clone();

    @Override
    public abstract String toString();

    /**
     * Holder that lets a list of mixed ParamValue subclasses be parcelled as one object.
     */
    @Parcel
    public static class ParamValueListWrapper {

        List<ParamValue<?>> paramValues;

        /**
         * Used when a wrapper is rebuilt from a parcel, before its list is set.
         */
        ParamValueListWrapper() {

        }

        /**
         * A null argument leaves paramValues null rather than making an empty list.
         */
        public ParamValueListWrapper(List<? extends ParamValue<?>> paramValues) {
            if (paramValues != null) {
                this.paramValues = new ArrayList<>(paramValues);
            }
        }

        public List<ParamValue<?>> getParamValues() {
            return paramValues;
        }
    }

    @SuppressWarnings("unused")
    static class ParamValueListConverter extends ArrayListParcelConverter<ParamValue<?>> {

        @Override
        public ParamValue<?> itemFromParcel(android.os.Parcel in) {
            return readParcelable(in);
        }

        @Override
        public void itemToParcel(ParamValue<?> object, android.os.Parcel dest) {
            writeParcelable(object, dest);
        }
    }

    @SuppressWarnings("unused")
    static class ParamValueConverter implements ParcelConverter<ParamValue<?>> {

        @Override
        public ParamValue<?> fromParcel(android.os.Parcel in) {
            return readParcelable(in);
        }

        @Override
        public void toParcel(ParamValue<?> input, android.os.Parcel dest) {
            writeParcelable(input, dest);
        }
    }
}

/*
 * Holds the filter-type parameter value for a report. It is a list of FilterConditions, each
 * pairing an Id and an optional JSON EncryptionContext with Operations (an operator name and JSON
 * values), plus ItemSortings that give an Id and a direction. The outer class and all three nested
 * ones carry Parceler's @Parcel, and their $$Parcelable wrappers in this package read and write
 * the package-visible fields directly. equals and hashCode on the nested classes cover every
 * field, so lists of them compare by content.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/*
* @brief    ParamValue that hold the updated parameter value for params of value type list.
*/
@Parcel
public class ListParamFilterValue extends ParamValue<ArrayList<ListParamFilterValue.FilterConditions>> {

    /**
     * Used by the parcel reader, which creates an empty instance and then fills its fields.
     */
    ListParamFilterValue()
    {

    }

    /*
    * @brief Creates a filter value from its conditions, categories and sortings
    *
    * @param id id of the param,  value the filter conditions of the param
    */
    public ListParamFilterValue(String id, ArrayList<FilterConditions> value,  List<String> categories  , ArrayList<ItemSortings> itemSortings)
    {
        // id and categories go to ParamValue and the conditions are stored in filterValue; the
        // inherited value field is not assigned here.
        super(id, categories);
        filterValue = value;
        sortingValue = itemSortings;
    }

    @Override
    public ParamValue<ArrayList<FilterConditions>> clone()
    {
        // The new instance receives the same filterValue and sortingValue list references, so
        // changes to those lists show in both.
        return new ListParamFilterValue(id, filterValue, filterCategories, sortingValue);
    }

    @Override
    public ParamValueType getType()
    {
        return ParamValueType.FILTER;
    }

    @Override
    public boolean isEmpty()
    {
        // Either of the two being null counts as empty; an empty but non-null list does not.
        if(value == null || filterValue == null){
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Joins each condition's toString with ", ": two conditions a and b give "a, b", and no
        // conditions give an empty string.
        for (FilterConditions condition:filterValue) {
            if (builder.length() != 0)
                builder.append(", ");

            builder.append(condition.toString());
        }
        return builder.toString();
    }

    @Parcel
    static public class FilterConditions{

        public FilterConditions(String id,String encryptionContext,ArrayList<Operations> operations)
        {
            JsonParser parser = new JsonParser();
            // The string is parsed into a Gson tree; a null string leaves EncryptionContext null
            // without parsing.
            EncryptionContext =  encryptionContext == null ? null : parser.parse(encryptionContext);
            // a JSON null is kept as a plain null
            EncryptionContext= EncryptionContext instanceof JsonNull?null:EncryptionContext;

            Operations = operations;
            Id = id;
        }

        /**
         * These fields are package-visible so the wrapper classes in this package can set them
         * directly when reading.
         */
        String Id;
        JsonElement EncryptionContext;
        ArrayList<Operations> Operations;

        FilterConditions()
        {}

        public String getId() {return Id;}

        public ArrayList<Operations> getOperations() {return Operations;}

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof FilterConditions)) return false;
            FilterConditions that = (FilterConditions) o;
            return Objects.equals(Id, that.Id) &&
                    Objects.equals(EncryptionContext, that.EncryptionContext) &&
                    Objects.equals(Operations, that.Operations);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(Id, EncryptionContext, Operations);
        }
    };

    @Parcel
    static public class Operations {

        String OperatorName;
        List<JsonElement> Value;
        Operations()
        {

        }

        public Operations(String operatorName, List<JsonPrimitive> value)
        {
            OperatorName = operatorName;
            // The values are copied into a new list, widened from JsonPrimitive to JsonElement, so
            // later changes to the caller's list do not reach this one.
            Value = new ArrayList<JsonElement>(value);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof Operations)) return false;
            Operations that = (Operations) o;
            return Objects.equals(OperatorName, that.OperatorName) &&
                    Objects.equals(Value, that.Value);
        }

        public List<JsonElement> getValue()
        {
            return Value;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(OperatorName, Value);
        }
    };

    @Parcel
    static public class ItemSortings {
        String Id;
        boolean IsAscending;

        public ItemSortings() {}

        public ItemSortings(String id, boolean isAscending)
        {
            Id = id;
            IsAscending = isAscending;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ItemSortings)) return false;
            ItemSortings that = (ItemSortings) o;
            return IsAscending == that.IsAscending &&
                    Id.equals(that.Id);
        }

        public String getId() {
            return Id;
        }

        public boolean isAscending() {
            return IsAscending;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal sortings give equal
            // hashes.
            return Objects.hash(Id, IsAscending);
        }
    }
}

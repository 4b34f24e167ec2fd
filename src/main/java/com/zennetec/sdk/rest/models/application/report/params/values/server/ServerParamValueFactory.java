/*
 * Turns client-side ParamValue objects into their ServerParamValue counterparts for sending to the
 * server. map() delegates to mapOrlandoOrLaterParamValue, which switches on the value's type and
 * picks one subclass per case. List and search-list values first pass through getStringItems,
 * which reduces them to a set of item ids. Multi-entry values are flattened into plain values,
 * with grouped entries turned into id-to-value maps by createGroupedMultiEntryValue. The
 * FileVault2 bucket is passed on only for image values.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedSearchListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import app.storage.FileVault2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ServerParamValueFactory {

    /**
     * Maps each child's id to its raw value; a HashMap keeps no order, and a repeated child id
     * keeps only the last value. For example, children (a, 1) and (b, "x") give {a=1, b="x"}.
     */
    private static Map<String, Object> createGroupedMultiEntryValue(GroupedParamValue value) {
        Map<String, Object> groupedValue = new HashMap<>();
        for (ParamValue v : value.getValue()) {
            groupedValue.put(v.getId(), v.getValue());
        }
        return groupedValue;
    }

    // Collects the selected item ids of list-like param values.
    private static Set<String> getStringItems(ParamValue<?> value) {
        // A TreeSet sorts and removes duplicates: list items with param ids b, a, b give [a, b]. A
        // null value, or any other value type, yields the empty set.
        Set<String> stringItems = new TreeSet<>();
        if (value instanceof ListParamValue) {
            if (value.getValue() != null) {
                for (ParamListItem item : ((ListParamValue) value).getValue()) {
                    stringItems.add(item.getParamId());
                }
            }
        } else if(value instanceof GroupedSearchListParamValue && value.getValue() != null) {
            for(SearchListValue searchListValue : ((GroupedSearchListParamValue) value).getValue()) {
                // Null entries and entries with empty itemIds are skipped; ids from all remaining
                // entries merge into one set.
                if (searchListValue != null && !searchListValue.itemIds.isEmpty()) {
                    stringItems.addAll(searchListValue.itemIds);
                }
            }
        }
        else if(value instanceof SearchListArrayParamValue) {
            SearchListArrayParamValue searchItems = (SearchListArrayParamValue) value;
            if (searchItems.getValue() != null) {
                // Replaces the sorted set with the value's own itemIds set, so this branch returns
                // that set itself in whatever order it keeps.
                stringItems = searchItems.getValue().itemIds;
            }
        }
        return stringItems;
    }

    /**
     * Entry point; the result is null for any type the switch below does not handle.
     */
    public static ServerParamValue<?> map(ParamValue<?> paramValue, FileVault2 bucket) {
        return mapOrlandoOrLaterParamValue(paramValue, bucket);
    }

    private static ServerParamValue<?> mapOrlandoOrLaterParamValue(ParamValue<?> paramValue,
                                                                   FileVault2 bucket) {
        ServerParamValue<?> serverParamValue;
        // Each cast relies on getType() matching the concrete class, and a mismatch throws
        // ClassCastException. A null type throws NullPointerException at the switch.
        switch (paramValue.getType()) {
            case BOOLEAN:
                serverParamValue = new BooleanServerParamValue((BooleanParamValue) paramValue);
                break;
            case FLOAT:
                serverParamValue = new DecimalServerParamValue((DecimalParamValue) paramValue);
                break;
            case INTEGER:
                serverParamValue = new IntegerServerParamValue((IntegerParamValue) paramValue);
                break;
            case FILTER:
                serverParamValue = new ListFilterServerParamValue((ListParamFilterValue) paramValue);
                break;
            case LIST:
                // LIST and SEARCH_LIST send only the ids from getStringItems.
                serverParamValue = new ListServerParamValue(paramValue.getId(), getStringItems(paramValue));
                 break;
            case SEARCH_LIST:
                serverParamValue = new SearchListServerParamValue(paramValue.getId(), getStringItems(paramValue));
                break;
            case DATE:
                serverParamValue = new DateServerParamValue((DateParamValue) paramValue);
                break;
            case STRING:
                serverParamValue = new StringServerParamValue((StringParamValue) paramValue);
                break;
            case IMAGE:
                serverParamValue = new ImageServerParamValue((ImageParamValue) paramValue, bucket);
                break;
            case LOCATION:
                serverParamValue = new LocationServerParamValue((LocationParamValue) paramValue);
                break;
            case GROUPED:
                serverParamValue = new GroupedServerParamValue((GroupedParamValue) paramValue);
                break;
            case MULTI_ENTRY:
                // Two passes: first unwrap each ParamValueWrapper, then convert each entry. A
                // GROUPED entry becomes a map of child id to value, and any other entry
                // contributes its raw value, so entries keep their order in the list.
                List<Object> values = new ArrayList<>();
                List<ParamValue> params = new ArrayList<>();
                for (ParamValueWrapper wrapper : ((MultiEntryParamValue) paramValue).getValue()) {
                    params.add(wrapper.getParamValue());
                }
                for (ParamValue param : params) {
                    Object value = param.getType() == ParamValueType.GROUPED ?
                            createGroupedMultiEntryValue((GroupedParamValue) param) :
                            param.getValue();
                    values.add(value);
                }
                serverParamValue = new MultiEntryServerParamValue(paramValue.getId(), values);
                break;
            default:
                // Any type not listed above yields null rather than an exception.
                serverParamValue = null;
        }
        return serverParamValue;
    }
}

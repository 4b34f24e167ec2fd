/*
 * Static helpers that turn a form's parameter field definitions into parameter values and inspect
 * those definitions. buildParamValues walks the fields in order. For each field it reuses a clone
 * of the current value with the same id, found by findValueById, or else falls back to
 * createDefaultParamValue. That method prefers the field's own default and otherwise builds an
 * empty value of the matching class. The has... predicates scan field lists for given input kinds
 * or sources, and mergeParamValues combines two value lists keyed by id. The class holds no state.
 */
package com.zennetec.mobilesky.ui.params;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.navigation3.LocationHelper;

import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamValueUtils {

    /**
     * The field's own default is returned as the same object, not a new one. Otherwise the param
     * type picks the value class: TEXT and RELATIVE_URL share the string value, and SEARCH_LIST
     * and LIST share an empty list value.
     */
    public static ParamValue createDefaultParamValue(Context context, ParamFieldModel param) {
        param.getId();

        final ParamValue defaultValue = param.getDefaultValue();
        if (defaultValue != null) {
            return defaultValue;
        }

        switch (param.getParamType()) {
            case TEXT:
            case RELATIVE_URL:
                return new StringParamValue(param);
            case NUMERIC:
                return new IntegerParamValue(param);
            case DECIMAL:
                return new DecimalParamValue(param);
            case BOOLEAN:
                return new BooleanParamValue(param);
            case DATE:
                // DATE fields need a non-null input here. Only CURRENT_DATE input seeds the value
                // with the current time in epoch milliseconds; any other input gives an unset
                // date.
                if (param.getInput().getInputType() == Input.InputType.CURRENT_DATE) {
                    return new DateParamValue(param, (new Date()).getTime());
                }
                return new DateParamValue(param);
            case SEARCH_LIST:
            case LIST:
                return new ListParamValue(param, new ArrayList<>());
            // The last known location is used only when a context is given and a location is
            // available. Note that longitude is passed before latitude; otherwise an unset
            // location value is built.
            case LOCATION: {
                if (context != null) {
                    final Location lastLocation = LocationHelper.getLastKnownLocation(context);
                    if (lastLocation != null) {
                        return new LocationParamValue(param, lastLocation.getLongitude(), lastLocation.getLatitude());
                    }
                }

                return new LocationParamValue(param);
            }
            case GROUPED:
                return new GroupedParamValue(param, new ArrayList<>());
        }

        // Reached for a param type with no case above, so callers must handle null;
        // buildParamValues skips it.
        return null;
    }

    /**
     * The output follows the order of params, with one entry per field unless its default is null.
     * Current values whose id matches no field are dropped, and null params gives an empty list.
     * Example: fields [a, b] and current values [b'] give [default of a, clone of b'].
     */
    public static List<ParamValue<?>> buildParamValues(Context context, List<ParamFieldModel> params, List<? extends ParamValue> currentValues) {

        final List<ParamValue<?>> paramValues = new ArrayList<>();

        if (params != null) {
            for (ParamFieldModel param : params) {
                final ParamValue existing = ParamValueUtils.findValueById(param.getId(), currentValues);

                final ParamValue<?> paramValue = existing != null ? existing.clone() : createDefaultParamValue(context, param);
                if (paramValue != null) {
                    paramValues.add(paramValue);
                }
            }
        }

        return paramValues;
    }

    /**
     * Linear scan that returns the first match, so with duplicate ids the earlier entry wins. Null
     * entries are skipped. TextUtils.equals treats two nulls as equal, so a null id matches a
     * value whose id is null. Returns null when nothing matches or the list is null.
     */
    public static ParamValue findValueById(String id, List<? extends ParamValue> paramValues) {
        if (paramValues != null) {
            for (ParamValue paramValue : paramValues) {
                if (paramValue != null) {
                    if (TextUtils.equals(paramValue.getId(), id)) {
                        return paramValue;
                    }
                }
            }
        }

        return null;
    }

    /**
     * True if any field takes QR or image-picker input; null fields and fields without an input
     * are skipped.
     */
    public static boolean hasScanInput(List<ParamFieldModel> paramFields) {
        if (paramFields != null) {
            for (ParamFieldModel pm : paramFields) {
                if (pm != null && pm.getInput() != null) {
                    final Input.InputType inputType = pm.getInput().getInputType();
                    if (inputType == Input.InputType.QR || inputType == Input.InputType.IMAGE_PICKER) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike hasScanInput, each field and its input must be non-null here.
     */
    public static boolean hasCurrentLocationInput(List<ParamFieldModel> paramFields) {
        if (paramFields != null) {
            for (ParamFieldModel pm : paramFields) {
                if (pm.getInput().getInputType() == Input.InputType.CURRENT_LOCATION) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null form counts as not an overlay.
     */
    public static boolean isOverlay(ParamFormNetworkModel form) {
        return form != null && form.getType() == ParamFormNetworkModel.Type.OVERLAY;
    }

    /**
     * Same precondition: each field and its input must be non-null.
     */
    public static boolean hasUserSourceInput(List<ParamFieldModel> paramFields) {
        if (paramFields != null) {
            for (ParamFieldModel pm : paramFields) {
                if (pm.getInput().getInputSource() == Input.InputSource.USER) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both lists must be non-null. Within one list a later duplicate id overwrites an earlier one.
     * The result comes from HashMap values, so its order is unspecified. Example: old [a1, b1] and
     * new [b2, c2] give a1, b2 and c2 in any order.
     */
    public static List<ParamValue<?>> mergeParamValues(List<ParamValue<?>> oldParams, List<? extends ParamValue<?>> newParams) {
        Map<String, ParamValue<?>> combinedParamsMap = new HashMap<>();
        List<ParamValue<?>> inputFormParams = new ArrayList<>(oldParams);
        List<ParamValue<?>> inputParams = new ArrayList<>(newParams);
        for (ParamValue<?> inputFormParam : inputFormParams) {
            combinedParamsMap.put(inputFormParam.getId(), inputFormParam);
        }
        // values from newParams replace those with the same id
        for (ParamValue<?> param : inputParams) {
            combinedParamsMap.put(param.getId(), param);
        }
        return new ArrayList<>(combinedParamsMap.values());
    }

}

/*
 * Display types a filter can have, each mapped by Gson from its SerializedName and paired through
 * classOf with the FiltersModel subclass used for it.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

enum class  DisplayType(val classOf: Class<out FiltersModel> = FiltersModel::class.java) {
    @SerializedName(value = "Box")
    BOX_FILTER(classOf = BoxFilter::class.java),

    @SerializedName(value = "Slider")
    SLIDER_FILTER(classOf = SliderFilter::class.java),

    @SerializedName(value = "Text")
    TEXT_FILTER(classOf = TextFilter::class.java),

    @SerializedName(value = "Boolean")
    BOOLEAN_FILTER(classOf = BooleanFilter::class.java),

    @SerializedName(value = "ChoiceList")
    LIST_FILTER(classOf = ListFilter::class.java),

    /**
     * ChoiceList and ReferenceList share ListFilter, and both date pickers share DateFilter;
     * UNKNOWN falls back to FiltersModel itself.
     */
    @SerializedName(value = "ReferenceList")
    REFERENCE_LIST_FILTER(classOf = ListFilter::class.java),

    @SerializedName(value = "DateTimePicker")
    DATE_SINGLE_FILTER(classOf = DateFilter::class.java),

    @SerializedName(value = "DateTimeRangePicker")
    DATE_FILTER(classOf = DateFilter::class.java),

    @SerializedName(value = "DurationPicker")
    DURATION_FILTER(classOf = DurationFilter::class.java),

    UNKNOWN
}

/*
 * Callback through which a changed parameter value is reported; ParamManager implements it.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

public interface ParamValueListener
{
    void onParamValueChanged(ParamValue value);
}

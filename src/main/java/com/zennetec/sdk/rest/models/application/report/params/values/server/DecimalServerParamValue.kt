/*
 * Converts a DecimalParamValue into its server form with type DECIMAL and its id and encryption
 * fields. A present value becomes a one-element list, while a null value is passed on as a null
 * list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue

class DecimalServerParamValue(decimalParamValue: DecimalParamValue) :
        ServerParamValue<List<Double>>(
                decimalParamValue.id,
                ParamFieldModel.ParamType.DECIMAL,
                decimalParamValue.encryptionTable,
                decimalParamValue.encryptionField,
                decimalParamValue.encryptionContext,
                decimalParamValue.value?.let { mutableListOf(it) })

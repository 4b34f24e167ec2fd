/*
 * Converts a BooleanParamValue into its server form with type BOOLEAN, its id and encryption
 * fields, and a value list that always holds exactly one element, isTrue.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

class BooleanServerParamValue(booleanParamValue: BooleanParamValue) :
        ServerParamValue<List<Boolean>>(
                booleanParamValue.id,
                ParamFieldModel.ParamType.BOOLEAN,
                booleanParamValue.encryptionTable,
                booleanParamValue.encryptionField,
                booleanParamValue.encryptionContext,
                mutableListOf(booleanParamValue.isTrue))

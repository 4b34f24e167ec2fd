package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AdditionalInputData

/** Maps an entry to a copy of [AdditionalInputData] with its first property set to null. */
internal object CopyAdditionalInputData : Function2<String, AdditionalInputData, AdditionalInputData> {
    /**
     * The key is unused; only the first constructor property is cleared and the others are copied
     * as they are.
     */
    override fun invoke(key: String, value: AdditionalInputData) = value.copy(null)
}

/*
 * Callback for reporting that an Input's value changed; the value may be null.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

interface InputValueListener {

    fun onValueChanged(input: Input, value: Any?)
}

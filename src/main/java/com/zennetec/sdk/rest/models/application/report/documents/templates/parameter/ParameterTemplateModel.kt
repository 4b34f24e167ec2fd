/*
 * Holds a form template read from JSON through its Gson field names. Its inputs are laid out
 * either as pages of sections or, when both categories and a pagination type are present, as
 * categories. The page helpers walk pages, then sections, then inputs in order, and return at the
 * first match. Parceling goes through the companion Parceler, which turns the whole model into a
 * single JSON string with a shared Gson instance. It therefore depends on the same field-name
 * mapping as network parsing.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.Header
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import core.AppManager
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParameterTemplateModel(
    @SerializedName("PaginationType") var paginationType: PaginationType? = null,
    @SerializedName("TrackInputUpdateTimestamps") val trackInputUpdateTimestamps: Boolean = false,
    @SerializedName("UnsavedChangesConfirmationDialog") val unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo? = null,
    @SerializedName("Resume") val resume: Boolean? = null,
    @SerializedName("Active") val active: Boolean = true,
    @SerializedName("Categories") val categories: List<Categories>? = null,
    @SerializedName("Variables") val variables: List<Variable>? = null,
    @SerializedName("CancelLabel") val cancelLabel: String? = null,
    @SerializedName("PrevLabel") val prevLabel: String? = null,
    @SerializedName("SubmitLabel") val submitLabel: String? = null,
    @SerializedName("NextLabel") val nextLabel: String? = null,
    @SerializedName("MisaLio") val misaLio: JsonElement? = null,
    @SerializedName("ParameterData") private var _parameterData: ParameterData? = null,
    @SerializedName("DescriptiveElementValues") val descriptiveElementValues: ParameterDataValueMap? = ParameterDataValueMap(),
    @SerializedName("Header") val header: Header? = null,
    @SerializedName("HeaderOnlyOnFirstPage") val headerOnlyOnFirstPage: Boolean? = null,
    @SerializedName("Pages") var pages: List<Page>? = null,
    var isModified: Boolean = false,
    @SerializedName("ResetAfterSubmit") val resetAfterSubmit: Boolean = false,
    @SerializedName("TopIcon") var topIcon: ActionButtonModel? = null,
    @SerializedName("Context") var context: JsonElement? = null,
) : BaseTemplateModel(), Parcelable {

    // Created on first access when the payload carried no parameter data
    var parameterData: ParameterData
        get() {
            // The new instance is stored, not just returned, so edits made through the getter
            // persist and are included when the model is written to JSON.
            if (_parameterData == null) {
                _parameterData = ParameterData()
            }
            return _parameterData!!
        }
        set(value) {
            _parameterData = value
        }

    // Matching is by id. Null sections are skipped, and the first page holding a matching input
    // wins.
    fun getPageFromInput(inputArg: Input): Page? {
        pages?.forEach { page ->
            page.sections?.filterNotNull()?.forEach { section ->
                section.inputs?.forEach { input ->
                    if (inputArg.id == input.id) return page
                }
            }
        }
        return null
    }

    fun isFirstInputInPage(inputArg: InputElement): Boolean {
        pages?.forEach { page ->
            // Only sections without hidden inputs are considered
            val validSections = mutableListOf<Section>()
            // A section that has even one hidden input is dropped as a whole. So validSections[0]
            // is the first section on the page with no hidden inputs.
            page.sections?.filterNotNull()?.forEach { section ->
                section.inputs?.toList()?.let { inputs ->
                    if (inputs.filter { it.hidden }.isEmpty()) {
                        validSections.add(section)
                    }
                }
            }

            validSections.forEach { section ->
                section.inputs?.toList()?.let { inputs ->
                    inputs.forEach { input ->
                        if (inputArg.name == input.name) {
                            // The method returns on the first name match. The result is true only
                            // if the input leads its section and that section is the page's first
                            // valid one. Example: section A holds a hidden input and section B
                            // holds [x, y]. A is dropped, so x gives true and y gives false.
                            return (inputs[0].name == inputArg.name &&
                                    section == validSections[0])
                        }
                    }
                }
            }
        }
        return false
    }

    // Returns true or false for the first page where a visible input with this id appears, and
    // null if no page shows it.
    fun isInputAloneInPage(inputArg: InputElement): Boolean? {
        var foundInputInPage = false
        pages?.forEach { page ->
            var numberOfVisibleInputs = 0
            page.sections?.filterNotNull()?.forEach { section ->
                section.inputs?.toList()?.let { inputs ->
                    numberOfVisibleInputs += inputs.filter { !it.hidden }.size
                }
            }

            page.sections?.filterNotNull()?.forEach { section ->
                section.inputs?.toList()?.filter { !it.hidden }?.forEach { input ->
                    if (!foundInputInPage) {
                        // The guard keeps the flag from being reset by later non-matching inputs
                        // on the same page.
                        foundInputInPage = inputArg.id == input.id
                    }
                }
            }

            if (foundInputInPage) {
                return numberOfVisibleInputs == 1
            }
        }
        return null
    }

    // Page-based inputs whose attachment sources visibility flag is set are left out
    fun getAllInputs(): List<Input> {
        // In the category layout, every input is kept and the attachment visibility filter is not
        // applied.
        return if (hasQuebecModels) {
            categories?.flatMap { it.inputs?.toList() ?: emptyList() }
                ?: emptyList<Input>()
        } else {
            // Because the check is written as != true, inputs with null attributes or a null
            // visibility value are kept.
            pages?.flatMap {
                it?.sections
                    ?.flatMap { section ->
                        section?.inputs?.toList()
                            ?.filter { it.attributes?.attachmentSourcesVisibility?.isAllSources() != true }
                            ?: emptyList()
                    } ?: emptyList()
            } ?: emptyList()
        }
    }

    val allValues: Map<String, Any?>
        get() {
            // Reading parameterData here creates an empty ParameterData when none was parsed.
            val parameterInputValues = parameterData.inputValues ?: emptyMap()
            val descriptiveElementValues = descriptiveElementValues ?: emptyMap()
            // With map plus, right-hand entries win on a shared key. If both maps hold "A", the
            // value from the input values is used.
            return descriptiveElementValues + parameterInputValues
        }

    val hasQuebecModels: Boolean
        get() = categories != null && paginationType != null

    companion object : Parceler<ParameterTemplateModel> {

        /**
         * Lazy, so AppManager is only reached on the first parcel write or read.
         */
        val gson by lazy { AppManager.getInstance().component.gson() }

        override fun ParameterTemplateModel.write(parcel: Parcel, flags: Int) {
            // Gson writes fields directly, so the private parameter data field is included under
            // its serialized name.
            parcel.writeString(gson.toJson(this))
        }

        override fun create(parcel: Parcel): ParameterTemplateModel {
            // Returns a newly built instance from the JSON, not the object that was written.
            val paramTemplateModels = gson.fromJson(parcel.readString(), ParameterTemplateModel::class.java)
            return paramTemplateModels
        }
    }
}

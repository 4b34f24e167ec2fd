package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import core.AppManager

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Parameter data of a document.
 */
@Parcelize
data class ParameterData(

  @SerializedName("Id")
  var id: String? = null,

  @SerializedName("InputValues")
  var inputValues: ParameterDataValueMap? = ParameterDataValueMap(),

  @SerializedName("VariableValues")
  var variableValues: ParameterDataValueMap? = ParameterDataValueMap(),

  @SerializedName("Attachments")
  var attachments: Map<String, List<AttachedFile>>? = null,

  /**
   * When set to `true`, this object has already been prepared by [prepareForWritebackAction] and can be used
   * as it is for a Writeback action.
   */
  @Transient
  var isReadyForWriteback: Boolean = false,

  /**
   * Supplementary data of the Inputs, keyed by string.
   */
  @SerializedName("AdditionalInputData")
  var additionalInputData: ConcurrentHashMap<String, AdditionalInputData>? = ConcurrentHashMap(),
) : Parcelable {

  /**
   * Returns a copy of this object whose [ParameterData.inputValues] hold plain values instead of
   * reference selections, choices, dates and numbers.
   *
   * @param allInputs The [Input] objects bound to this document. They are looked up by name to read the
   *   attributes of the Input an entry belongs to.
   */
  private fun copyAndStripReferenceAndChoiceListDisplayValues(
    allInputs: List<@JvmSuppressWildcards Input>?,
  ) = copy(
    inputValues = ParameterDataValueMap().apply {
      // A null inputValues gives an empty map, and a null entry becomes "". That empty string then
      // reaches the String branch, fails to parse as a date and is kept as "".
      inputValues?.entries?.forEach { (key, value) ->
        put(
          key,
          when (val transformedInitialValue = value ?: "") {

            /**
             * A single reference selection is replaced by its value.
             */
            is ReferenceListSelection -> transformedInitialValue.value
            /**
             * A list holding any [ReferenceListSelection] is replaced by the values of its reference selections.
             */
            is List<*> ->
              transformedInitialValue.takeIf { originalValue ->
                originalValue.any { it is ReferenceListSelection }
              }
                ?.filterIsInstance<ReferenceListSelection>()
                ?.map {

                  // Reference selections win over choices. A list holding both keeps only the
                  // reference selection values, and any other elements are dropped.
                  it.value
          
                }

              /**
               * Otherwise a list holding any [Choice] is replaced by the values of its choices.
               */
              ?: transformedInitialValue
                .takeIf { originalValue ->
                  originalValue.any { it is Choice }
                }
                ?.filterIsInstance<Choice>()
                ?.map {

                  // Reached only when the list has no reference selection. Any element that is not
                  // a Choice is dropped.
                  it.value
                }
              ?: transformedInitialValue

            /**
             * A Date is formatted with [SimpleDateFormat]. The `includeTimezone` attribute of the Input with the
             * same name decides whether the timezone is part of the format.
             */
            is Date -> {
              // The first Input whose name equals the key is used. When none matches, the timezone
              // is left out.
              val dateInput = allInputs?.firstOrNull {

                it.name == key
              }

              // A missing Input, missing attributes or a null flag all count as false.
              val includeTimezone = dateInput?.attributes?.includeTimezone == true

              val format = 
              if (includeTimezone)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
              else
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

              // The Date is rendered as wall-clock time in the device timezone.
              format.timeZone = TimeZone.getDefault()

              format.format(transformedInitialValue)
            }

            /**
             * A String holding a UTC date is reformatted in the default timezone, with the timezone included
             * when the Input with the same name asks for it.
             */
            is String -> {

              // The lookup is the same as for Date: the first Input by name, and no timezone when
              // none matches.
              val dateInput = allInputs?.firstOrNull {

                it.name == key
              }

              // Incoming strings are read as UTC wall-clock time in this pattern.
              val utcDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
              }

              val localDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
              try {

                // SimpleDateFormat.parse(String) may stop before the end of the text, so trailing
                // text after a leading date is ignored rather than rejected.
                val date = utcDateFormat.parse(transformedInitialValue)

                // The same formatter is reused for output, now in the device zone. With UTC+2,
                // 10:00 UTC is written as 12:00.
                utcDateFormat.timeZone = TimeZone.getDefault()

                if (dateInput?.attributes?.includeTimezone == true) {
                  // No timezone is set on localDateFormat, so it uses the device default. The
                  // offset is written as in +0200.
                  localDateFormat.format(date)
                }
                else {

                  utcDateFormat.format(date)
                }
              }
              catch (e: ParseException) {
                // Not a date, the value is kept as it is.

                transformedInitialValue
              }
            }

            /**
             * A number is passed through [ParameterNumberItemUtils.getPreciseFloatValue].
             */
            is Number -> {
              // The number goes through its String form, so the result depends on Number.toString
              // of the concrete type.
              ParameterNumberItemUtils.getPreciseFloatValue(
                transformedInitialValue.toString()
              )
            }

            else -> transformedInitialValue
          }
        )
      }
    },
  )

  /**
   * Prepares this [ParameterData] object for a Writeback action: the input values are stripped of their
   * display values, the attachments are dropped and the object is marked as ready for writeback.
   *
   * @return This object when it is already ready for writeback, else a prepared copy of it.
   */
  fun prepareForWritebackAction(
    allInputs: List<@JvmSuppressWildcards Input>?,
  ): ParameterData = if (isReadyForWriteback) this
  else copyAndStripReferenceAndChoiceListDisplayValues(
    allInputs = allInputs,
  ).apply {
    // These assignments apply to the new copy, so the receiver keeps its attachments and flag.
    attachments = null
    isReadyForWriteback = true
  }

  /**
   * A [Parceler] that writes the object to a parcel as a JSON string.
   */
  companion object : Parceler<ParameterData> {

    /**
     * The Gson instance is resolved on first use, so AppManager must be set up before any parcel
     * read or write.
     */
    val gson: Gson by lazy { AppManager.getInstance().component.gson() }

    /**
     * Deserializer of the underlying data for the object.
     *
     * @param parcel the parcel read from
     * @return the assembled [ParameterData] object
     */
    override fun create(parcel: Parcel): ParameterData =
      gson.fromJson(parcel.readString(), ParameterData::class.java)

    /**
     * Serializer of the underlying data for the object.
     *
     * @param dest the parcel to write the JSON of this [ParameterData] into.
     */
    override fun ParameterData.write(dest: Parcel, flags: Int) {
      // isReadyForWriteback is transient and is never written to the JSON. An object rebuilt by
      // create always starts with it false and is prepared again.
      dest.writeString(gson.toJson(this))
    }
  }
}

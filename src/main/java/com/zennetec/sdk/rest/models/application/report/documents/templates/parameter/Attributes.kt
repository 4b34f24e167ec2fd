/*
 * Wraps a map of backend attribute values and exposes typed, read-only views of it. Construction
 * copies every entry into a second map keyed by lowercased names. Every getter goes through get(),
 * which lowercases the requested key, so lookups ignore case while backingMap keeps the original
 * keys. Most getters cast the stored value to String, or parse a String into a Boolean or Int, and
 * fall back to null or a default when the key is missing or holds another type. Parceling uses a
 * hand-written format, so writeToParcel and CREATOR must agree entry by entry, and equality and
 * hashing look only at backingMap.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type
import app.upload.SourceFilter

// Generic holder for backend attributes, looked up case-insensitively.
// Most of these attributes are strings and must be converted by the field consuming them.
class Attributes(
  val backingMap: HashMap<String, Any?> = HashMap(),
) : Parcelable {

    // Keep a map that's lower-case only, for case-insensitive searches.
    @Transient
    private val lowercaseKeyMap: MutableMap<String, Any?> = mutableMapOf()

    /**
     * This map is filled once, here, so entries added to backingMap later are not seen by get().
     * Keys that differ only by case, such as "Field" and "field", collapse into one entry, and
     * which value survives depends on HashMap iteration order.
     */
    init {
        // convert all keys in map to lowercase
        backingMap.entries.forEach {
            lowercaseKeyMap[it.key.lowercase()] = it.value
        }
    }

    /**
     * Returns null both when the key is absent and when the stored value is not a T. For example,
     * a Boolean stored under a key that is read as String yields null rather than an exception.
     */
    private inline fun <reified T> getAs(key: String): T? {
        return get(key) as? T
    }

    /**
     * Example: an array of three elements with one non-CustomMapInput filters to two, and 2 != 3
     * gives null. A List stored under the key also gives null, since only Array values pass the
     * first cast.
     */
    private fun retrieveCustomMapInputs(): List<CustomMapInput>? {
        // The inputs are only returned if every element of the stored array is a CustomMapInput;
        // otherwise (or if there is no array) the result is null.
      return lowercaseKeyMap[CUSTOM_MAP_INPUTS]
          ?.let { it as? Array<*> }
          ?.filterIsInstance<CustomMapInput>()
          ?.takeIf { custom -> custom.size == (lowercaseKeyMap[CUSTOM_MAP_INPUTS] as? Array<*>)?.size }
    }

    /**
     * Null values are removed too, because null fails every is-check, and so is an Array of
     * CustomMapInput, so the copy loses customMapInputs. Example: {a="x", b=3, c=null} copies to
     * {a="x"}. Because the copy is built through the constructor, it gets its own lowercase map.
     */
    fun copyAndStripInvalidBackendAttributes(): Attributes {
        // Only String, Boolean, RenderType and JsonElement attributes are kept in the copy.
        val copy = backingMap.toMutableMap()
        copy.entries.removeIf {
            it.value !is String && it.value !is Boolean && it.value !is RenderType && it.value !is JsonElement
        }
        return Attributes(HashMap(copy))
    }

    /***************************** TOP-LEVEL GETTER METHODS **************************/

    val alternativeText: String? get() = getAs(ALTERNATIVE_TEXT)

    /**
     * When the attribute is missing, the SourceFilter is built from an empty string instead of
     * null.
     */
    val attachmentSourcesVisibility get() = SourceFilter(this.hiddenAttachmentSources ?: "")

    val conditions: String? get() =  getAs(CONDITIONS)

    /**
     * Unlike most flags, this one defaults to true when the attribute is absent or is not a
     * String. skipValidationWhenHidden below defaults to false instead.
     */
    val confirmDeletion: Boolean? get() = getStringAsBoolean(CONFIRM_DELETION, true)

    val contextField: String? get() = getAs(CONTEXT_FIELD)

    val customErrorMessage: String? get() = getAs(CUSTOM_ERROR_MESSAGE)

    val customMapConfigId: String? get() = getAs(CUSTOM_MAP_CONFIG_ID)

    val customMapDefaultProviderId: String? get() = getAs(CUSTOM_MAP_DEFAULT_PROVIDER_ID)

    val customMapInputs: List<CustomMapInput>? get() = retrieveCustomMapInputs()

    val dependentFieldName: String? get() = getAs(DEPENDENT_FIELD_NAME)

    val dependentInputId: String? get() = getAs(DEPENDENT_INPUT_ID)

    val descriptionRenderType: String? get() = getAs(DESCRIPTION_RENDER_TYPE)

    val enableSearch: Boolean? get() = getStringAsBoolean(ENABLE_SEARCH)

    val enforceEmbeddedValues: Boolean? get() = getStringAsBoolean(ENFORCE_EMBEDDED_VALUES)

    val excludeOnSubmit: Boolean? get() = getStringAsBoolean(EXCLUDE_ON_SUBMIT)

    val field: String? get() = getAs(FIELD)

    val getDataFromParent: Boolean? get() = getStringAsBoolean(GET_DATA_FROM_PARENT)

    val hiddenAttachmentSources: String? get() = getAs(HIDDEN_ATTACHMENT_SOURCES)

    val hideSectionIfDescriptiveOnly: Boolean? get() = getStringAsBoolean(HIDE_SECTION_IF_DESCRIPTIVE_ONLY)

    val includeTimezone: Boolean? get() = getStringAsBoolean(INCLUDE_TIMEZONE)

    val inline: Boolean? get() = getStringAsBoolean(INLINE)

    /**
     * Only a String value is parsed. "12" gives 12, while "abc", a missing key or an Int stored
     * directly all give DEFAULT_INLINE_CHOICE_MAX_ITEMS_COUNT, which is 8.
     */
    val inlineChoiceMaxItems: Int
        get() = getAs<String>(INLINE_CHOICE_MAX_ITEMS)?.let { it.toIntOrNull() }
            ?: DEFAULT_INLINE_CHOICE_MAX_ITEMS_COUNT

    val max: String? get() = getAs(MAX)

    val maxEntries: String? get() = getAs(MAX_ENTRIES)

    val maxLength: String? get() = getAs(MAX_LENGTH)

    val maxRangeDays: String? get() = getAs(MAX_RANGE_DAYS)

    val maxRangeHours: String? get() = getAs(MAX_RANGE_HOURS)

    val mediaHeight: String? get() = getAs(MEDIA_HEIGHT)

    val mergeWithNextUIElement: Boolean? get() = getStringAsBoolean(MERGE_WITH_NEXT_UI_ELEMENT)

    val min: String? get() = getAs(MIN)

    val minRangeDays: String? get() = getAs(MIN_RANGE_DAYS)

    val minRangeHours: String? get() = getAs(MIN_RANGE_HOURS)

    val mobileViewId: String? get() = getAs(MOBILE_VIEW_ID)

    val multiSelect: Boolean? get() = getStringAsBoolean(MULTI_SELECT)

    val lanviToComponentId: String? get() = getAs(NOW_ASSIST_COMPONENT_ID)

    val lanviToSkillId: String? get() = getAs(NOW_ASSIST_SKILL_ID)

    /**
     * Returns a value only when the map holds a RenderType object; a raw string under this key
     * casts to null.
     */
    val renderType: RenderType? get() = getAs(RENDER_TYPE)

    val scaling: String? get() = getAs(SCALING)

    val screenId: String? get() = getAs(SCREEN_ID)

    val searchPlaceHolder: String? get() = getAs(SEARCH_PLACE_HOLDER)

    val sectionType: String? get() = getAs(SECTION_TYPE)

    val showDeleteAll: Boolean? get() = getStringAsBoolean(SHOW_DELETE_ALL)

    val skipValidationWhenHidden: Boolean? get() = getStringAsBoolean(SKIP_VALIDATION_WHEN_HIDDEN, false)

    val sourceFieldName: String? get() = getAs(SOURCE_FIELD_NAME)

    val sourceTable: String? get() = getAs(SOURCE_TABLE)

    val table: String? get() = getAs(TABLE)

    val targetTable: String? get() = getAs(TARGET_TABLE)

    val useReferenceQualifier: String? get() = getAs(USE_REFERENCE_QUALIFIER)

    /**
     * Returns a value only when a JsonElement is stored, as happens after a parcel round trip of a
     * JSON value.
     */
    val value: JsonElement? get() = getAs(VALUE)

    val isOverlay: Boolean? get() = getStringAsBoolean(ATTR_IS_OVERLAY)

    /******************************************************************************/

    fun get(key: String): Any? {
        // Lowercasing here is what lets constants with capitals, such as "alternativeText" or
        // "WWNAComponentId", match the keys lowercased in init.
        return lowercaseKeyMap[key.lowercase()]
    }

    fun getStringAsBoolean(key: String, defaultValue: Boolean? = null): Boolean?{
        // String.toBoolean() is true only for "true" in any case, so "yes" or "1" give false, not
        // the default. The default applies only when the key is missing or the value is not a
        // String, so a real Boolean true stored in the map returns defaultValue.
        return getAs<String>(key)?.toBoolean()
            ?: defaultValue
    }

    companion object {
        private const val ALTERNATIVE_TEXT = "alternativeText"
        private const val ATTR_IS_OVERLAY = "isOverlay"
        private const val CONDITIONS = "conditions"
        private const val CONTEXT_FIELD = "contextfield"
        private const val CONFIRM_DELETION = "confirmdeletion"
        private const val CUSTOM_ERROR_MESSAGE = "customerrormessage"
        private const val CUSTOM_MAP_CONFIG_ID = "custommapconfigid"
        private const val CUSTOM_MAP_DEFAULT_PROVIDER_ID = "custommapdefaultproviderid"
        private const val CUSTOM_MAP_INPUTS = "custommapinputs"
        private const val DEPENDENT_FIELD_NAME = "dependentfieldname"
        private const val DEPENDENT_INPUT_ID = "dependentinputid"
        private const val DESCRIPTION_RENDER_TYPE = "descriptionrendertype"
        private const val ENABLE_SEARCH = "enablesearch"
        private const val ENFORCE_EMBEDDED_VALUES = "enforceembeddedvalues"
        private const val EXCLUDE_ON_SUBMIT = "excludeonsubmit"
        private const val FIELD = "field"
        private const val GET_DATA_FROM_PARENT = "getdatafromparent"
        private const val HIDDEN_ATTACHMENT_SOURCES = "hiddenattachmentsources"
        private const val HIDE_SECTION_IF_DESCRIPTIVE_ONLY = "hidesectionifdescriptiveonly"
        private const val INCLUDE_TIMEZONE = "includetimezone"
        private const val INLINE = "inline"
        private const val INLINE_CHOICE_MAX_ITEMS = "inlinemaxitems"
        /**
         * Unlike the key names, this constant is public. inlineChoiceMaxItems returns it whenever
         * no parsable String is stored.
         */
        const val DEFAULT_INLINE_CHOICE_MAX_ITEMS_COUNT = 8
        private const val MAX = "max"
        private const val MAX_ENTRIES = "maxentries"
        private const val MAX_LENGTH = "maxlength"
        private const val MAX_RANGE_DAYS = "maxrangedays"
        private const val MAX_RANGE_HOURS = "maxrangehours"
        private const val MEDIA_HEIGHT = "mediaHeight"
        private const val MERGE_WITH_NEXT_UI_ELEMENT = "mergewithnextuielement"
        private const val MIN = "min"
        private const val MIN_RANGE_DAYS = "minrangedays"
        private const val MIN_RANGE_HOURS = "minrangehours"
        private const val MOBILE_VIEW_ID = "mobileviewid"
        private const val MULTI_SELECT = "multiselect"
        private const val NOW_ASSIST_COMPONENT_ID = "WWNAComponentId"
        private const val NOW_ASSIST_SKILL_ID = "WWNASkillId"
        private const val RENDER_TYPE = "rendertype"
        private const val SCALING = "scaling"
        private const val SCREEN_ID = "screenid"
        private const val SEARCH_PLACE_HOLDER = "searchplaceholder"
        private const val SECTION_TYPE = "sectiontype"
        private const val SHOW_DELETE_ALL = "showdeleteall"
        private const val SOURCE_FIELD_NAME = "sourcefieldname"
        private const val SKIP_VALIDATION_WHEN_HIDDEN = "skipvalidationwhenhidden"
        private const val SOURCE_TABLE = "sourcetable"
        private const val TABLE = "table"
        private const val TARGET_TABLE = "targettable"
        private const val USE_REFERENCE_QUALIFIER = "usereferencequalifier"
        private const val VALUE = "value"

        /**
         * Pairs the three keys whose values are not plain strings with the types they are expected
         * to hold; the getters read every other attribute as a String.
         */
        val attributeTypes: Map<String, Type> = mapOf(
            RENDER_TYPE to RenderType::class.java,
            VALUE to JsonElement::class.java,
            CUSTOM_MAP_INPUTS to Array<CustomMapInput>::class.java
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = object : Parcelable.Creator<Attributes> {
            // Reads exactly the layout writeToParcel writes: a count, then key, JSON flag and value
            // entries in that order.
            override fun createFromParcel(source: Parcel): Attributes {
                // Reads must follow the order used by writeToParcel exactly, because any drift
                // misaligns every later read.
                val size = source.readInt()

                // Manually deserialize backingMap entry by entry.
                val newMap: HashMap<String, Any?> = HashMap(size)
                for (i in 0 until size) {
                    // writeToParcel always writes a non-null key, so a null here means the parcel
                    // does not match that layout, and the !! throws.
                    val key = source.readString()!!
                    val value = if (source.readInt() == 1) {
                        // Flag 1 means the value was written as JSON text, so it is parsed back
                        // into a new JsonElement.
                        JsonParser.parseString(source.readString())
                    } else {
                        // Other values are read with this class's class loader, which must be able
                        // to load any Parcelable type stored in the map.
                        source.readValue(Attributes::class.java.classLoader)
                    }
                    newMap[key] = value
                }

                // Building through the constructor recreates the lowercase lookup map, which is
                // never written to the parcel.
                return Attributes(newMap)
            }

            override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)
        }
    }

     /**
      * No file descriptors are written, so no content flags are reported.
      */
     override fun describeContents(): Int = 0

    // Manually serialize backingMap entry by entry.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many entries to read.
        dest.writeInt(backingMap.size)
        backingMap.forEach { (key, value) ->
            dest.writeString(key)
            // JsonElement values are written as JSON text behind a flag; writeValue only handles
            // types Parcel supports, and a value of another type throws at write time.
            if (value is JsonElement) {
                dest.writeInt(1)
                dest.writeString(value.toString())
            } else {
                dest.writeInt(0)
                dest.writeValue(value)
            }
        }
    }

    /**
     * Equality compares only backingMap, with its original key case. {"Field"="a"} and
     * {"field"="a"} are therefore unequal even though every getter returns the same values for
     * both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Attributes

        if (backingMap != other.backingMap) return false

        return true
    }

    /**
     * Hashes the same map that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return backingMap.hashCode()
    }

}

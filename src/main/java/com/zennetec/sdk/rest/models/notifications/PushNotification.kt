/*
 * Models a push notification payload that Gson builds from JSON or from a flat string map, and
 * that Android can pass between components as a Parcelable. Several fields may arrive either as
 * nested JSON or as strings holding JSON, so custom deserializers (ObjectDeserializer,
 * LayoutJsonDeserializer, SoundJsonDeserializer) accept both forms. Nested types (Aps, Sound,
 * Layout, Details, Style, Actions) each write themselves to a Parcel, and a matching CREATOR reads
 * them back in the same order. A nullable field is written as a 0/1 presence int followed by its
 * value only when present. Derived getters such as volume and isCritical prefer values from
 * aps.sound and fall back to aps.
 */
package com.zennetec.sdk.rest.models.notifications

import android.os.Parcel
import android.os.Parcelable
import app.logging.Logger2
import app.parcel.ActionModelConverter
import app.parcel.RedirectionConverter
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.Redirection
import java.lang.reflect.Type
import java.util.Calendar
import java.util.UUID

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * uses it, and any key missing from the JSON keeps its default, such as a fresh random UUID for
 * mobileRequestId and the current time for updatedDate.
 */
data class PushNotification(

	@SerializedName("mobileRequestId")
	var mobileRequestId: String = UUID.randomUUID().toString(),

	@SerializedName("UpdatedDate")
	var updatedDate: Long = Calendar.getInstance().timeInMillis,

	@SerializedName("Read")
	var isRead: Boolean = false,

	@SerializedName("instance_id")
	var instanceId: String = "",

	@SerializedName("instance_name")
	var instanceName: String = "",

	@SerializedName("message")
	var message: String = "",

	@JsonAdapter(ObjectDeserializer::class)
	@SerializedName("Redirection")
	var redirection: Redirection? = null,

	@SerializedName("Link")
	var link: String? = null,

	@JsonAdapter(Layout.LayoutJsonDeserializer::class)
	@SerializedName("Layout")
	var layout: Layout? = null,

	@JsonAdapter(ObjectDeserializer::class)
	@SerializedName("aps")
	var aps: Aps? = null,

	@JsonAdapter(ObjectDeserializer::class)
	@SerializedName("data")
	var data: PushData? = null,

	@JsonAdapter(ObjectDeserializer::class)
	@SerializedName("type")
	var type: PushNotificationType? = null,

	@SerializedName("android_title")
	var androidTitle: String? = null,

	@SerializedName("ScreenId")
	var screenId: String? = "",

	@SerializedName("PushId")
	var pushId: String = "",

	@SerializedName("actionable")
	var actionable: Boolean = false,

	@SerializedName("Actions")
	@JsonAdapter(ObjectDeserializer::class)
	private var _actions: List<Actions>? = emptyList(),

	@SerializedName("silent")
	var isSilent: Boolean = false
) : Parcelable {

	/**
	 * Gson maps the lowercase wire names to the constants; Parcel storage uses the constant name
	 * instead, read back with valueOf.
	 */
	enum class PushNotificationType {
		@SerializedName("scheduled_download")
		SCHEDULED_DOWNLOAD,

		@SerializedName("incremental_download")
		INCREMENTAL_DOWNLOAD,

		@SerializedName("force_logout")
		FORCE_LOGOUT
	}

	/**
	 * A null redirection counts as invalid, so it never satisfies hasValidData on its own.
	 */
	private fun isValidRedirection(): Boolean {
		return redirection?.hasValidDestination() ?: false
	}

	/**
	 * Gson can set the backing list to null when the JSON holds null or the string cannot be
	 * parsed, so callers get an empty list instead.
	 */
	fun getActions(): List<Actions> {
		return _actions ?: emptyList()
	}

	/**
	 * True only when there is a target to open and the layout is usable. For example, a null
	 * redirection with link "x" and a null layout gives true, while the same link with a layout
	 * whose only Details has a null label gives false.
	 */
	fun hasValidData(): Boolean {
		return (
			isValidRedirection() ||
				!link.isNullOrEmpty()
			) && (
			layout?.isValid() ?: true
		)
	}

	val notificationId: String
		get() = mobileRequestId

	val scheduledDownloadToken: String?
		get() = data?.token

	val sound: String?
		get() = aps?.sound?.name

	/**
	 * Either level can mark the notification critical. With sound.critical = 0 and aps.critical =
	 * 1 the first check fails and the second returns true; any value other than 1 counts as not
	 * critical.
	 */
	fun isCritical(): Boolean {
		if (aps?.sound?.critical == 1) {
			return true
		}
		return aps?.critical == 1
	}

	/**
	 * The volume in the sound object wins; aps.volume is used only when sound or its volume is
	 * null.
	 */
	val volume: Float?
		get() = aps?.sound?.volume ?: aps?.volume

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order here must match the argument order in Creator.createFromParcel exactly,
	 * because a Parcel is read back by position. Adding, removing or reordering a field means
	 * changing both sides.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(mobileRequestId)
		parcel.writeLong(updatedDate)
		parcel.writeInt(if (isRead) 1 else 0)
		parcel.writeString(instanceId)
		parcel.writeString(instanceName)
		parcel.writeString(message)
		// Unlike the other nullable fields there is no presence flag here; RedirectionConverter
		// writes the nullable value itself, and Creator reads it back with
		// RedirectionConverter.create at the same position.
		with(RedirectionConverter) { redirection.write(parcel, flags) }
		parcel.writeString(link)
		layout.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}

		aps.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}

		data.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}

		// The enum is stored by name, so renaming a constant breaks reading of parcels written
		// earlier.
		type.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeString(it.name)
			}
		}

		parcel.writeString(androidTitle)
		parcel.writeString(screenId)
		parcel.writeString(pushId)
		parcel.writeInt(if (actionable) 1 else 0)

		// Layout is a presence flag, then the element count, then each action in order. A null
		// list and an empty list stay distinct: flag 0 versus flag 1 with count 0.
		_actions.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.forEach { actions ->
					actions.writeToParcel(parcel, flags)
				}
			}
		}

		parcel.writeInt(if (isSilent) 1 else 0)
	}

	/**
	 * Carries the sound, criticality and volume settings; critical and volume here are fallbacks
	 * for the same fields in Sound.
	 */
	data class Aps(
		@JsonAdapter(Sound.SoundJsonDeserializer::class)
		@SerializedName("sound")
		var sound: Sound? = null,
		var critical: Int? = null,
		var volume: Float? = null,
		var category: String? = null
	) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Each nullable field is preceded by a 0/1 flag, and CREATOR below reads the fields in
		 * this same order.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			sound.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}

			critical.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(it)
				}
			}

			volume.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeFloat(it)
				}
			}

			parcel.writeString(category)
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<Aps> {
				// The let receivers are unused; each block reads the flag and replaces the default
				// null only when the flag is non-zero.
				override fun createFromParcel(parcel: Parcel): Aps {
					val Aps = Aps()

					Aps.sound.let {
						if (parcel.readInt() != 0) {
							Aps.sound = Sound.CREATOR.createFromParcel(parcel)
						}
					}

					Aps.critical.let {
						if (parcel.readInt() != 0) {
							Aps.critical = parcel.readInt()
						}
					}

					Aps.volume.let {
						if (parcel.readInt() != 0) {
							Aps.volume = parcel.readFloat()
						}
					}

					Aps.category = parcel.readString()

					return Aps
				}

				override fun newArray(size: Int): Array<Aps?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	/**
	 * The name is exposed as PushNotification.sound, and critical and volume take precedence over
	 * the Aps values.
	 */
	data class Sound(
		var name: String? = null,
		var critical: Int? = null,
		var volume: Float? = null
	) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)

			critical.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(it)
				}
			}

			volume.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeFloat(it)
				}
			}
		}

		// A sound is either a full JSON object or just its name as a plain string.
		class SoundJsonDeserializer : JsonDeserializer<Sound> {
			/**
			 * For "sound":"alarm" the primitive branch gives Sound(name = "alarm") with null
			 * critical and volume; an array or JSON null yields null.
			 */
			override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Sound? {
				return when {
					json.isJsonObject -> context.deserialize<Sound>(json.asJsonObject, Sound::class.java)
					json.isJsonPrimitive -> Sound(json.asString)
					else -> null
				}
			}
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<Sound> {
				// The name is read first with no flag, matching writeToParcel, where it is written
				// unconditionally.
				override fun createFromParcel(parcel: Parcel): Sound {
					val Sound = Sound()
					Sound.name = parcel.readString()

					Sound.critical.let {
						if (parcel.readInt() != 0) {
							Sound.critical = parcel.readInt()
						}
					}

					Sound.volume.let {
						if (parcel.readInt() != 0) {
							Sound.volume = parcel.readFloat()
						}
					}
					return Sound
				}

				override fun newArray(size: Int): Array<Sound?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	/**
	 * Holds up to four labelled entries, whose JSON keys are the constants in the companion
	 * object.
	 */
	data class Layout(
		@SerializedName(KEY_STATUS)
		var status: Details? = null,

		@SerializedName(KEY_IDENTIFIER)
		var identifier: Details? = null,

		@SerializedName(KEY_DESCRIPTION)
		var description: Details? = null,

		@SerializedName(KEY_ADDITIONAL_INFO)
		var additionalInfo: Details? = null
	) : Parcelable {
		/**
		 * The loop returns at the first non-null entry, so the result is whether any non-null
		 * entry has a label. If every entry is null, the loop finishes and the layout counts as
		 * valid. For example, status with label "Open" plus identifier with a null label gives
		 * true.
		 */
		fun isValid(): Boolean {
			listOf(status, identifier, description, additionalInfo).forEach {
				if (it == null) {
					return@forEach
				} else {
					return listOf(status, identifier, description, additionalInfo).filterNotNull().any {
						it.isValid()
					}
				}
			}
			return true
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * The order status, identifier, description, additionalInfo matches the argument order in
		 * CREATOR.createFromParcel.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			status.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}

			identifier.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}

			description.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}

			additionalInfo.let {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}

		/**
		 * A single layout entry: a label and an optional colour style.
		 */
		data class Details(
			@SerializedName("Label")
			var label: String? = null,

			@SerializedName("Style")
			var style: Style? = null
		) : Parcelable {
			/**
			 * Only null fails; an empty label still counts as valid.
			 */
			fun isValid(): Boolean {
				return label != null
			}

			data class Style(
				@SerializedName("background_color")
				var backgroundColor: String? = null,
				@SerializedName("font_color")
				var fontColor: String? = null
			) : Parcelable {

				override fun describeContents(): Int {
					return 0
				}

				override fun writeToParcel(parcel: Parcel, flags: Int) {
					parcel.writeString(backgroundColor)
					parcel.writeString(fontColor)
				}

				companion object {
					@JvmField
					val CREATOR = object : Parcelable.Creator<Style> {
						override fun createFromParcel(parcel: Parcel): Style {
							val style = Style()
							style.backgroundColor = parcel.readString()
							style.fontColor = parcel.readString()
							return style
						}

						override fun newArray(size: Int): Array<Style?> {
							return arrayOfNulls(size)
						}
					}
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			/**
			 * The label is written without a flag because writeString and readString already carry
			 * null.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(label)
				style.let {
					if (it == null) {
						parcel.writeInt(0)
					} else {
						parcel.writeInt(1)
						it.writeToParcel(parcel, flags)
					}
				}
			}

			companion object {
				@JvmField
				val CREATOR = object : Parcelable.Creator<Details> {
					// Kotlin evaluates arguments from left to right, so the label is read before
					// the style flag, just as they were written.
					override fun createFromParcel(parcel: Parcel): Details {
						return Details(
							parcel.readString(),
							if (parcel.readInt() == 0) {
								null
							} else {
								Style.CREATOR.createFromParcel(parcel)
							}
						)
					}

					override fun newArray(size: Int): Array<Details?> {
						return arrayOfNulls(size)
					}
				}
			}
		}

		// The layout may arrive as a JSON object or as a string holding JSON; each entry is
		// either a full Details object or just its label.
		@Suppress("RemoveEmptyPrimaryConstructor")
		class LayoutJsonDeserializer : JsonDeserializer<Layout> {
			private val gson = Gson()
			/**
			 * A string primitive is first parsed as JSON text. If that parse returns null, the
			 * original element is used instead, and anything that is not then a JSON object gives
			 * a null layout. For {"Status":"Open","Other":1} only status is set, to
			 * Details("Open", null); unknown keys and values that are neither objects nor
			 * primitives are skipped.
			 */
			override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Layout? {
				val layout = Layout()
				val element: JsonElement = json
				val nestedLayout: JsonObject? = (
					(if (element is JsonPrimitive) gson.fromJson(element.asString, JsonElement::class.java) else null) ?: element
					) as? JsonObject
				nestedLayout?.keySet()?.let { keys ->
					layout.apply {
						keys.forEach { key ->
							val value = nestedLayout.get(key)
							val details = when {
								value.isJsonObject -> context.deserialize<Details>(value, Details::class.java)
								value.isJsonPrimitive -> Details(value.asString, null)
								else -> null
							}
							details?.let {
								when (key) {
									KEY_STATUS -> status = details
									KEY_IDENTIFIER -> identifier = details
									KEY_DESCRIPTION -> description = details
									KEY_ADDITIONAL_INFO -> additionalInfo = details
								}
							}
						}
					}

					// This return leaves deserialize itself and is reached for any JSON object,
					// even an empty one, which yields a Layout with all entries null.
					return layout
				}

				return null
			}
		}

		/**
		 * These keys are shared by the SerializedName annotations and the key switch in
		 * LayoutJsonDeserializer, so both stay in step.
		 */
		companion object {
			const val KEY_STATUS = "Status"
			const val KEY_IDENTIFIER = "Identifier"
			const val KEY_DESCRIPTION = "Description"
			const val KEY_ADDITIONAL_INFO = "AdditionalInfo"

			@JvmField
			val CREATOR = object : Parcelable.Creator<Layout> {
				override fun createFromParcel(parcel: Parcel): Layout {
					// The four flag-and-value reads happen in argument order, matching the four
					// writes in writeToParcel.
					return Layout(
						if (parcel.readInt() == 0) {
							null
						} else {
							Details.CREATOR.createFromParcel(parcel)
						},
						if (parcel.readInt() == 0) {
							null
						} else {
							Details.CREATOR.createFromParcel(parcel)
						},
						if (parcel.readInt() == 0) {
							null
						} else {
							Details.CREATOR.createFromParcel(parcel)
						},
						if (parcel.readInt() == 0) {
							null
						} else {
							Details.CREATOR.createFromParcel(parcel)
						}
					)
				}

				override fun newArray(size: Int): Array<Layout?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	// Accepts a value either as nested JSON or as a string holding JSON; falls back to
	// deserializing JSON null when parsing fails.
	class ObjectDeserializer : JsonDeserializer<Any> {
		val gson: Gson = Gson()

		/**
		 * A string primitive is parsed as JSON text for the requested type, so
		 * "aps":"{\"critical\":1}" yields an Aps with critical 1. Any other element goes through
		 * the calling context. Either way a thrown exception is replaced by the null-input result,
		 * so the field usually ends up null instead of the whole notification failing.
		 */
		override fun deserialize(
			json: JsonElement?,
			typeOfT: Type?,
			context: JsonDeserializationContext?
		): Any? {
			return if (json is JsonPrimitive) {
				try {
					gson.fromJson<Any>(
						json.asString,
						typeOfT
					)
				} catch (e: Exception) {
					gson.fromJson<Any>(
						JsonNull.INSTANCE,
						typeOfT
					)
				}
			} else {
				try {
					context?.deserialize<Any>(
						json,
						typeOfT
					)
				} catch (e: Exception) {
					gson.fromJson<Any>(
						JsonNull.INSTANCE,
						typeOfT
					)
				}
			}
		}
	}

	/**
	 * Describes one notification action button: its label and id, how the response is collected,
	 * and the action to run.
	 */
	data class Actions(

		@SerializedName("PushActionId")
		var pushActionId: String? = null,

		@SerializedName("Label")
		var label: String? = null,

		@SerializedName("ResponseType")
		var responseType: String? = null,

		@SerializedName("Foreground")
		var foreground: Boolean? = null,

		@SerializedName("PlaceHolderText")
		var placeHolderText: String? = null,

		@SerializedName("Context")
		var context: ContextRecord? = null,

		@JsonAdapter(ActionModelDeserializer::class)
		@SerializedName("ButtonAction")
		var actionModel: ActionModel? = null,

		@SerializedName("ActionType")
		var type: String? = null
	) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Foreground needs two ints when present: the presence flag, then 1 or 0 for its value.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(pushActionId)
			dest.writeString(label)
			dest.writeString(responseType)
			foreground.let {
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					dest.writeInt(if (it) 1 else 0)
				}
			}
			dest.writeString(placeHolderText)
			context.let {
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
			// ActionModelConverter writes the nullable model itself, and createFromParcel reads it
			// with ActionModelConverter.create at the same position.
			with(ActionModelConverter) { actionModel.write(dest, flags) }
			dest.writeString(type)
		}

		companion object {

			@JvmField
			val CREATOR = object : Parcelable.Creator<Actions> {
				// Reads fields in exactly the order writeToParcel wrote them; for foreground,
				// flags of 1 and then 0 give false.
				override fun createFromParcel(parcel: Parcel): Actions {
					return Actions().apply {
						this.pushActionId = parcel.readString()
						this.label = parcel.readString()
						this.responseType = parcel.readString()
						this.foreground = if (parcel.readInt() == 0) null else parcel.readInt() != 0
						this.placeHolderText = parcel.readString()
						this.context = if (parcel.readInt() != 0) ContextRecord.CREATOR.createFromParcel(parcel) else null
						this.actionModel = ActionModelConverter.create(parcel)
						this.type = parcel.readString()
					}
				}

				override fun newArray(size: Int): Array<Actions?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	/**
	 * The non-null assertions apply to strings that come from non-null fields, so a parcel written
	 * by writeToParcel always holds them. screenId and the other nullable strings are read without
	 * assertion.
	 */
	class Creator : Parcelable.Creator<PushNotification> {
		override fun createFromParcel(parcel: Parcel): PushNotification? {
			return PushNotification(
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				RedirectionConverter.create(parcel),
				parcel.readString(),
				if (parcel.readInt() == 0) null else Layout.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Aps.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else PushData.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else PushNotificationType.valueOf(parcel.readString()!!),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readInt() != 0,
				if (parcel.readInt() == 0) {
					null
				} else {
					// Reads the count written ahead of the list, then that many Actions.
					val size = parcel.readInt()
					ArrayList<Actions>(size).apply {
						for (i in 0 until size) {
							add(Actions.CREATOR.createFromParcel(parcel))
						}
					}
				},
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<PushNotification?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PushNotification> = Creator()

		/**
		 * Wraps every map value as a JSON string primitive, so object-typed fields depend on
		 * ObjectDeserializer to parse their string JSON. For example,
		 * {"Read":"true","aps":"{\"critical\":1}"} gives isRead = true, because Gson's boolean
		 * adapter accepts string tokens, and aps.critical = 1. Any failure is logged and gives
		 * null instead of throwing.
		 */
		@JvmStatic
		fun buildFromMap(map: Map<String, String?>, gson: Gson): PushNotification? {
			val jsonMap = JsonObject()
			map.forEach {
				jsonMap.add(it.key, JsonPrimitive(it.value ?: ""))
			}

			return try {
				gson.fromJson(jsonMap, PushNotification::class.java)
			} catch (e: java.lang.Exception) {
				Logger2.logException(e, "Failed deserializing push message " + e.message)
				null
			}
		}
	}
}

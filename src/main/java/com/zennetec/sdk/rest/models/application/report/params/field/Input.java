/*
 * Holds an input definition read from JSON: type and source strings plus a raw JsonElement default
 * value. The strings are kept as sent and are parsed into InputType and InputSource on each getter
 * call, so values the enums don't know are kept and map to a fallback constant. Equality and
 * hashing use all three fields.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.JsonElement;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Input {

	@SerializedName("Type")
	String type;

	@SerializedName("DefaultValue")
	JsonElement defaultValue;

	@SerializedName("Source")
	String source;

	public Input() {

	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Input input = (Input) o;
		return Objects.equals(type, input.type) &&
				Objects.equals(defaultValue, input.defaultValue) &&
				Objects.equals(source, input.source);
	}

	/**
	 * This getter is package-private, so only code in this package reads the default value.
	 */
	JsonElement getDefaultValue() {
		return defaultValue;
	}

	public InputSource getInputSource() {
		return InputSource.parse(source);
	}

	public InputType getInputType() {
		return InputType.parse(type);
	}

	public String getSource() {
		return source;
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, defaultValue, source);
	}

	public void setType(String type) {
		this.type = type;
	}

	public enum InputSource {
		USER("User"),
		SYSTEM("System");

		private String value;

		InputSource(String value) {
			this.value = value;
		}

		/**
		 * A null or unmatched source falls back to SYSTEM, not USER; matching is exact and
		 * case-sensitive, so "user" gives SYSTEM.
		 */
		public static InputSource parse(String value) {

			for (InputSource source : InputSource.values()) {
				if (source.value.equals(value)) {
					return source;
				}
			}

			return SYSTEM;
		}
	}

	public enum InputType {
		UNSUPPORTED(""),
		LIST_PICKER("ListPicker"),
		SEARCH_LIST_PICKER("SearchListPicker"),
		INLINE_DATE_PICKER("InlineDatePicker"),
		INLINE_DATE_TIME_PICKER("InlineDateTimePicker"),
		CHECK_BOX("CheckBox"),
		INLINE_TEXT_FIELD("InlineTextField"),
		INLINE_TEXT_VIEW("InlineTextView"),
		TEXT_BOX("TextBox"),
		QR("QR"),
		IMAGE_PICKER("ImagePicker"),
		SIGNATURE_PICKER("SignaturePicker"),
		CURRENT_LOCATION("CurrentLocation"),
		CURRENT_DATE("CurrentDate"),
		SUB_FORM("Subform");

		private String value;

		InputType(String value) { this.value = value; }

		/**
		 * Needs an exact, case-sensitive match on the JSON string, so "Subform" gives SUB_FORM
		 * while "SubForm" or null gives UNSUPPORTED.
		 */
		public static InputType parse(String value) {

			for (InputType type : InputType.values()) {
				if (type.value.equals(value)) {
					return type;
				}
			}

			return UNSUPPORTED;
		}
	}
}

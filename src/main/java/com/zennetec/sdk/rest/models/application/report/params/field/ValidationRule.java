package com.zennetec.sdk.rest.models.application.report.params.field;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * One validation rule of an input field, such as "maxcount" with its value, both kept as the
 * server sent them.
 */
@Parcel
public class ValidationRule {

	@SerializedName("Type")
	String type;

	@SerializedName("Value")
	String value;

	public ValidationRule() {

	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ValidationRule that = (ValidationRule) o;
		return Objects.equals(type, that.type) && Objects.equals(value, that.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, value);
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}

/*
 * Pairs an id with a type string from JSON; equality and hashing use both raw strings, while
 * getType maps the string to an enum on every call.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class FieldDependency {

	@SerializedName("Id")
	String id;

	@SerializedName("Type")
	String type;

	public FieldDependency() {

	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		FieldDependency that = (FieldDependency) o;
		return Objects.equals(id, that.id) && Objects.equals(type, that.type);
	}

	public String getId() {
		return id;
	}

	public Type getType() {
		return Type.parse(type);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type);
	}

	public enum Type {
		FIELD("field"),
		UNSUPPORTED("");

		private String value;

		Type(String value) {
			this.value = value;
		}

		/**
		 * Needs an exact, case-sensitive match; null or any unmatched value falls back to
		 * UNSUPPORTED instead of throwing, so "Field" gives UNSUPPORTED.
		 */
		public static Type parse(String value) {

			for (Type type : Type.values()) {
				if (type.value.equals(value)) {
					return type;
				}
			}
			return UNSUPPORTED;
		}
	}
}

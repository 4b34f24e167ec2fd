/*
 * Holds an id, a message, an item list and three counters read from JSON through the
 * SerializedName keys. It is marked for Parceler so ParamList$$Parcelable can copy its
 * package-private fields directly.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ParamList {

	@SerializedName("Id")
	String id;

	@SerializedName("Items")
	List<ParamListItem> items;

	@SerializedName("Message")
	String message;

	@SerializedName("TotalAvailable")
	int totalCount;

	@SerializedName("CountSent")
	int countSent;

	@SerializedName("IsDefaultValueExist")
	boolean defaultValueExists;

	@SerializedName("InaccessibleCount")
	int inaccessibleCount;

	public ParamList() {

	}

	@Override
	public ParamList clone() {
		ParamList clone = new ParamList();

		clone.id = this.id;
		// The list is copied, so adding or removing items on the clone leaves this one alone, but
		// the ParamListItem elements themselves are shared.
		clone.items = (this.items == null ? null : new ArrayList<>(this.items));
		clone.message = this.message;
		clone.totalCount = this.totalCount;
		clone.countSent = this.countSent;
		clone.defaultValueExists = this.defaultValueExists;
		clone.inaccessibleCount = this.inaccessibleCount;

		return clone;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ParamList paramList = (ParamList) o;
		// Equality compares five fields and leaves out id and inaccessibleCount, and hashCode uses
		// the same five, so the two stay consistent.
		return totalCount == paramList.totalCount &&
				countSent == paramList.countSent &&
				defaultValueExists == paramList.defaultValueExists &&
				Objects.equals(message, paramList.message) &&
				Objects.equals(items, paramList.items);
	}

	public int getCountSent() {
		return countSent;
	}

	public String getId() {
		return id;
	}

	public int getInaccessibleCount() {
		return inaccessibleCount;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
	 */
	public List<ParamListItem> getItems() {
		return items;
	}

	public String getMessage() {
		return message;
	}

	public int getTotalCount() {
		return totalCount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(message, items, totalCount, countSent, defaultValueExists);
	}

	public boolean isEmpty() {
		// A null list counts as empty, the same as a list with no elements.
		return (items == null || items.isEmpty());
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItems(List<ParamListItem> items) {
		this.items = items;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

/*
 * Models a checklist cell: a list of items, the ids of the fields that hold its value and its list
 * item id, a modification timestamp, and a transient observable flag for whether the cell is
 * fulfilled. Gson fills the annotated fields from JSON, and the Parcelable wrappers copy the same
 * fields but leave the live flag out. Equality and hashing cover the inherited cell fields and the
 * three content fields, but not the timestamp or the flag.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import app.upload2.Timestamped;

import com.google.gson.annotations.SerializedName;

/**
 * Cell model containing the information for the checklist cell type.
 * <p>
 * The cell model contains the cell ID and value ID.
 * <p>
 * It also contains the checklist item ID and collection of checklist items ({@link Item}).
 */
@Parcel
public class ChecklistCell extends Cell implements ConditionCell, Timestamped {

    @SerializedName("ChecklistItems")
    List<Item> items;

    @SerializedName("ValueFieldId")
    String valueFieldId;

    @SerializedName("ListItemIdFieldId")
    String listItemIdFieldId;

    // Indicates whether the cell payload has been fulfilled (valid)
    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(false);

    /**
     * Has no serialized name and is read and set through the Timestamped methods getTimestamp and
     * setTimestamp.
     */
    long modified;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ChecklistCell that = (ChecklistCell) o;
        return Objects.equals(valueFieldId, that.valueFieldId) &&
                Objects.equals(listItemIdFieldId, that.listItemIdFieldId) &&
                Objects.equals(items, that.items);
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    public List<Item> getItems() {
        // A null list yields a new empty list on each call, so anything added to that result is
        // not stored on the cell.
        return items == null ? new ArrayList<>() : items;
    }

    public String getListItemIdFieldId() {
        return listItemIdFieldId;
    }

    @Override
    public long getTimestamp() {
        return modified;
    }

    @Override
    public CellType getType() {
        // Always reports CHECKLIST rather than parsing the inherited type string.
        return CellType.CHECKLIST;
    }

    public String getValueFieldId() {
        return valueFieldId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), valueFieldId, listItemIdFieldId, items);
    }

    @Override
    public boolean isEmpty() {
        // Empty means there are no items at all; whether any item is checked plays no part.
        return items == null || items.isEmpty();
    }

    @Override
    public void setFulfilled(boolean isFulfilled) {
        // LiveData.setValue must be called on the main thread; observers of getIsFulfilledLiveData
        // receive the new value.
        isFulfilledLiveData.setValue(isFulfilled);
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.modified = timestamp;
    }

    /**
     * Model for a checklist item. Includes the item ID, title, and whether it's been checked off.
     */
    @Parcel
    public static class Item {

        @SerializedName("Id")
        String id;

        @SerializedName("Title")
        String title;

        @SerializedName("Checked")
        boolean checked;

        /**
         * Defaults to true, so an item built with the no-argument constructor allows its state to
         * change until a value is set.
         */
        @SerializedName("AllowChangeState")
        boolean isAllowChangeState = true;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses instanceof, so subclasses of Item can compare equal, unlike the exact class
            // check in the cell's equals.
            if (!(o instanceof Item)) return false;
            Item item = (Item) o;
            return checked == item.checked &&
                    isAllowChangeState == item.isAllowChangeState &&
                    Objects.equals(id, item.id) &&
                    Objects.equals(title, item.title);
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, title, checked, isAllowChangeState);
        }

        public boolean isAllowChangeState() {
            return isAllowChangeState;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

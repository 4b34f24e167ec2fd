/*
 * Attachment cell model whose attachments, edit and remove data come from JSON and travel through
 * Parceler, plus a transient LiveData flag that observers use to follow whether the cell is
 * fulfilled.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Edit;
import com.zennetec.sdk.rest.models.general.Remove;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Data model for attachment cell
 */
@Parcel
public class AttachmentCell extends Cell implements ConditionCell {

    @SerializedName("Remove")
    Remove remove;

    @SerializedName("Edit")
    Edit edit;

    /**
     * Null means the Attachments key was absent; isEmpty and the parcel wrapper both keep null
     * distinct from an empty list.
     */
    @SerializedName("Attachments")
    public List<Attachment> attachments = null;

    /**
     * Being transient keeps this out of Gson, and the parcel wrapper does not write it; every new
     * instance, including one rebuilt from a parcel, starts at false.
     */
    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(false);

    @Override
    public boolean isEmpty() {
        return attachments == null;
    }

    public Edit getEdit() {
        return edit;
    }

    @Override
    public CellType getType() {
        return CellType.ATTACHMENT;
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    @Override
    public void setFulfilled(boolean fulfilled) {
        // LiveData.setValue requires the main thread and notifies active observers immediately.
        isFulfilledLiveData.setValue(fulfilled);
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public Remove getRemove() {
        return remove;
    }

    /**
     * The fulfilled flag is left out, so cells with the same data compare equal whatever its
     * state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) return false;
        AttachmentCell that = (AttachmentCell) o;
        return Objects.equals(attachments, that.attachments) &&
                Objects.equals(remove, that.remove) &&
                Objects.equals(edit, that.edit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), attachments, remove, edit);
    }

}

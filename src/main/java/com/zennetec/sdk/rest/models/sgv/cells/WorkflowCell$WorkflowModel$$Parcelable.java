/*
 * Writes one workflow step (icon, label, order and status) into an Android Parcel and reads it
 * back. The static write and read take the IdentityCollection of the enclosing cell's write or
 * read. A step referenced twice is therefore stored once and restored as one shared instance.
 * Fields go out in the order icon, label, order, status, and read expects that same order.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class WorkflowCell$WorkflowModel$$Parcelable implements Parcelable, ParcelWrapper<WorkflowCell.WorkflowModel> {

  private WorkflowCell.WorkflowModel workflowModel;

  public WorkflowCell$WorkflowModel$$Parcelable(WorkflowCell.WorkflowModel workflowModel) {
    this.workflowModel = workflowModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    IdentityCollection parcelContext = new IdentityCollection();
    // Used alone, the step gets its own fresh identity context.
    write(workflowModel, parcel, flags, parcelContext);
  }

  public static void write(WorkflowCell.WorkflowModel workflowModel, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // -1 means this step has not been written yet. Otherwise only its existing identity is
    // written, and read resolves it back to the earlier instance.
    int identity = parcelContext.getKey(workflowModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(workflowModel);
      parcel.writeInt(identity);
      // icon precedes label here even though the class declares label first. Changing the order on
      // only one side would put the icon text into label.
      parcel.writeString(workflowModel.icon);
      parcel.writeString(workflowModel.label);
      parcel.writeInt(workflowModel.order);
      parcel.writeString(workflowModel.status);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public WorkflowCell.WorkflowModel getParcel() {
    return workflowModel;
  }

  public static final Parcelable.Creator<WorkflowCell$WorkflowModel$$Parcelable> CREATOR = new Parcelable.Creator<WorkflowCell$WorkflowModel$$Parcelable>() {
    @Override
    public WorkflowCell$WorkflowModel$$Parcelable createFromParcel(Parcel parcel) {
      // A standalone unparcel starts from an empty IdentityCollection.
      return new WorkflowCell$WorkflowModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WorkflowCell$WorkflowModel$$Parcelable[] newArray(int size) {
      return new WorkflowCell$WorkflowModel$$Parcelable[size];
    }
  };

  public static WorkflowCell.WorkflowModel read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A reserved identity means the step is still mid-construction, so an error is thrown rather
    // than returning a partly read step.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WorkflowCell.WorkflowModel)parcelContext.get(identity);
    }
    int reservedIdentity = parcelContext.reserve();
    WorkflowCell.WorkflowModel workflowModel = new WorkflowCell.WorkflowModel();
    // The empty step is placed in the collection before its fields are read.
    parcelContext.put(reservedIdentity, workflowModel);
    workflowModel.icon = parcel.readString();
    workflowModel.label = parcel.readString();
    workflowModel.order = parcel.readInt();
    workflowModel.status = parcel.readString();
    // Stores the step under the identity number from the parcel for any later reference.
    parcelContext.put(identity, workflowModel);
    return workflowModel;
  }
}
